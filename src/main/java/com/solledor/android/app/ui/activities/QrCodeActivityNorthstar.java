/*
 * Hosts the QR code screen: onCreate starts Crashlytics, binds the layout and builds a view model
 * from the binding and the launching intent's extras, then sets a translucent window and a toolbar
 * with an up arrow. onResume, onPause and onDestroy each forward to the view model after the
 * superclass call, so the view model follows the activity's lifecycle. Pressing up hides the
 * keyboard and closes the screen.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityQrCodeBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.QrCodeActivityViewModel;
import com.solledor.android.app.utils.UtilsMain;

import io.fabric.sdk.android.Fabric;

public class QrCodeActivityNorthstar extends BaseActivity {

    private ActivityQrCodeBinding mBinding;
    private QrCodeActivityViewModel mViewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        // getExtras() is passed as is, so the view model receives null when the activity was
        // started without extras.
        mViewmodel = new QrCodeActivityViewModel(this, mBinding, getIntent().getExtras());
        mBinding.setQrCodeActivity(mViewmodel);

        // Use a translucent window format.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Make status bar transparent.
        setStatusBarTranslucent(true);

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.toolbar_qr_code));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BaseActivity.onResume runs first, so this activity is already registered as permission
        // handler when the view model resumes.
        mViewmodel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewmodel.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewmodel.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The isFinishing check stops a second up press during shutdown from calling
                // finish again; the item still reaches the superclass handler below.
                if (!isFinishing()) {
                    // hide soft keyboard if open.
                    UtilsMain.hideSoftKeyboard(this);
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_qr_code);
    }
}
