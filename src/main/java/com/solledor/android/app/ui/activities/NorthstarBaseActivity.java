/*
 * Injects a permissions controller, navigation controller and event bus, registers the activity on
 * the bus for its lifetime and offers analytics logging to subclasses. Subclasses must override
 * getScreenName, because onResume calls it and the default throws. Permission results for
 * PERMISSIONS_REQUEST_CODE are passed one by one to the permissions controller.
 */
package com.solledor.android.app.ui.activities;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v13.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;

import javax.inject.Inject;

public class NorthstarBaseActivity extends AppCompatActivity {

    /**
     * Permission requests must use this code for their results to reach the permissions controller
     * below.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 42;

    @Inject
    protected PermissionsController mPermissionsController;

    @Inject
    protected NavigationController mNavigationController;

    @Inject
    protected BusProvider mDataBus;

    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since mDataBus is null until it runs and is registered on the
        // next line.
        NorthStarApplication.getComponent(this).inject(this);
        mDataBus.register(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation controller holds the most recently resumed
        // activity.
        mNavigationController.setActivity(this);
        if (getScreenName() != null) {
            setScreen(getScreenName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the register in onCreate.
        mDataBus.unregister(this);
    }

    protected String getScreenName() {
        throw new RuntimeException("screen name not implemented");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // Results are paired with permissions by index; for example grantResults {GRANTED,
                // DENIED} reports the first permission as true and the second as false.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        mPermissionsController.notifyPermissionInfo(permissions[i], true);
                    } else if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        mPermissionsController.notifyPermissionInfo(permissions[i], false);
                    }
                }
                break;
            default:
                break;
        }
    }

    protected void setScreen(String screenName) {
    }

    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void logEvent(@StringRes int stringId){
        // The string resource text becomes the event name, and the parameters Bundle is empty.
        mFirebaseAnalytics.logEvent(getString(stringId), new Bundle());

    }

}
