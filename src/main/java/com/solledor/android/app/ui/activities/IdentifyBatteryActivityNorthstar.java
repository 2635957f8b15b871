/*
 * Runs battery identification step by step: a fragment reports each step change through
 * OnStepChanged, and the activity passes it to an IdentifyBatteryActivityViewModel with the
 * battery extras. Forward steps record the latest extras so a backward step can give the view
 * model both the stored and the new ones. The back key does not close the screen; it posts an
 * event on the data bus for subscribers to handle.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.bus.events.BackButtonFromBatteryIdentificationEvent;
import com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.IdentifyBatteryFragment;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel;

import io.fabric.sdk.android.Fabric;

/**
 * Activity to identify a battery step by step.
 */

public class IdentifyBatteryActivityNorthstar extends BaseActivity implements IdentifyBatteryFragment.OnStepChanged {

    private ActivityIdentifyBatteryBinding mBinding;

    private IdentifyBatteryActivityViewModel mViewmodel;

    /**
     * Extras from the last forward step; null until onNextStepSelected first runs.
     */
    private Bundle mCurrentBatteryExtras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_identify_battery);

        mViewmodel = new IdentifyBatteryActivityViewModel(this, mBinding, getIntent().getExtras());
        mBinding.setIdentifyBatteryActivity(mViewmodel);

        initSupportActionBar();
    }

    public void setToolbarTitle(String title) {
        mViewmodel.setToolbarTitle(title);
    }

    private void initSupportActionBar() {
        setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty action bar title leaves the text to the view model, which setToolbarTitle
        // updates.
        getSupportActionBar().setTitle("");
    }

    private void notifySubscribersAboutLeavingThisScreen() {
        mDataBus.post(new BackButtonFromBatteryIdentificationEvent());
    }

    @Override
    protected void onResume() {
        mViewmodel.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mViewmodel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless a subscriber to
        // BackButtonFromBatteryIdentificationEvent acts.
        notifySubscribersAboutLeavingThisScreen();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_identify_battery);
    }

    @Override
    public void onNextStepSelected(int step, Bundle batteryExtras) {
        mCurrentBatteryExtras = batteryExtras;

        mViewmodel.onNextStep(step, batteryExtras);
    }

    @Override
    public void onPreviousStepSelected(int step, Bundle batteryExtras) {
        mViewmodel.onBackPressed(step, mCurrentBatteryExtras, batteryExtras);
    }
}
