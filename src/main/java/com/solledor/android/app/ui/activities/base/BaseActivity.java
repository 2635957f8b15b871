/*
 * Supplies shared behavior for the app's screens: a toolbar overflow menu with settings, help and
 * terms entries, up navigation mapped to back, and permission requests gated on the resumed state.
 * Menu taps start OverflowMenuActivity with the name of the fragment class to show, or
 * TermsActivityNorthstar flagged as opened from the overflow, through the inherited navigation
 * controller. onResume and onPause set mIsResumed and register or unregister this activity with
 * the permissions controller, so handleRequestForPermission only asks the system while the screen
 * is in front.
 */
package com.solledor.android.app.ui.activities.base;

import android.os.Bundle;
import android.support.v13.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.activities.BatteryListUpdateActivityNorthstar;
import com.solledor.android.app.ui.activities.GenerateReportActivity;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.ui.activities.OverflowMenuActivity;
import com.solledor.android.app.ui.activities.QrCodeActivityNorthstar;
import com.solledor.android.app.ui.activities.ReleaseNotesActivity;
import com.solledor.android.app.ui.activities.TermsActivityNorthstar;
import com.solledor.android.app.ui.fragments.HelpFragment;
import com.solledor.android.app.ui.fragments.SettingsFragment;

public class BaseActivity extends NorthstarBaseActivity {

    /**
     * True between onResume and onPause; handleRequestForPermission ignores requests while it is
     * false.
     */
    private boolean mIsResumed = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!isOverflowMenuDisabled()) {
            getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        }
        // Returns true whether or not items were inflated; on the excluded screens the menu is
        // simply empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                openOverflowMenuActivity(SettingsFragment.class.getName());
                break;
            case R.id.action_help:
                openOverflowMenuActivity(HelpFragment.class.getName());
                break;
            case R.id.action_terms_and_conditions:
                openTermsAndConditionsActivity();
                break;
        }

        // Each item, matched or not, is still passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private void openTermsAndConditionsActivity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("openFromOverflow", true);
        mNavigationController.startActivityWithExtras(TermsActivityNorthstar.class, false, bundle);
    }

    private void openOverflowMenuActivity(String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", fragmentName);
        mNavigationController.startActivityWithExtras(OverflowMenuActivity.class, false, bundle);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
        mPermissionsController.unRegisterMeAsPermissionHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        mPermissionsController.registerMeAsPermissionHandler(this);
    }

    public void handleRequestForPermission(String[] permissions) {
        if(mIsResumed){
            // All permission requests share this one fixed request code.
            ActivityCompat.requestPermissions(this,
                    permissions,
                    42);
        }
    }

    private boolean isOverflowMenuDisabled(){
        // Screens listed here get no overflow menu; a new screen that should hide it has to be
        // added to this check.
        return (this instanceof QrCodeActivityNorthstar) ||
                (this instanceof ReleaseNotesActivity) ||
                (this instanceof GenerateReportActivity) ||
                (this instanceof BatteryListUpdateActivityNorthstar) ||
                (this instanceof OverflowMenuActivity)||((this instanceof TermsActivityNorthstar));
    }
}
