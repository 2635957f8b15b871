/*
 * Shows the splash screen: onCreate starts Crashlytics, binds the layout and creates a view model
 * from the activity and binding, without setting it on the binding. onPause and onResume forward
 * to the view model after the superclass call, which in BaseActivity also removes or adds this
 * activity as permission handler.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivitySplashScreenBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.SplashScreenActivityViewModel;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivityNorthstar extends BaseActivity {

    private SplashScreenActivityViewModel mViewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        // The binding stays local; only the view model receives it.
        ActivitySplashScreenBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        mViewmodel = new SplashScreenActivityViewModel(this, binding);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewmodel.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewmodel.onResume();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_splash);
    }
}
