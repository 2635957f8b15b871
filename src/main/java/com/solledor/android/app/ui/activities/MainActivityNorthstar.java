/*
 * Sets up the main wrapper screen: binds a MainActivityViewModel to the main layout, colours the
 * status bar and installs the included toolbar with an empty title. Pause and resume reach the
 * view model after the superclass, and destroy reaches it before.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityMainBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.MainActivityViewModel;

import io.fabric.sdk.android.Fabric;

/**
 * Create the wrapper activity to hold all fragments.
 */

public class MainActivityNorthstar extends BaseActivity {

    private ActivityMainBinding mBinding;

    private MainActivityViewModel mViewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mViewmodel = new MainActivityViewModel(this, mBinding);
        mBinding.setMainActivity(mViewmodel);
        getWindow().setStatusBarColor(getResources().getColor(R.color.bottomNavigationbackground));
        initSupportActionBar();

    }

    private void initSupportActionBar(){
        setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        // Only the title is cleared; no Up button is enabled, unlike the other toolbar screens in
        // this package.
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewmodel.onPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewmodel.onResume();
    }

    @Override
    protected void onDestroy() {
        mViewmodel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
