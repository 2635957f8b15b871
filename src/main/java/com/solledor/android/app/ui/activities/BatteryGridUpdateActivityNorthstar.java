/*
 * Shows the battery module grid for a software update by handing the intent's vehicle, update
 * parameters and mode flag to a NewActivityBatteryGridUpdateViewModel bound to the layout. Resume,
 * pause and destroy are forwarded to that view model. Leaving the screen logs analytics events,
 * and toolbar Up picks its event from the vehicle's voltage system.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ActivityBatteryGridUpdateBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

/**
 * Activity to display the battery modules grid for a software update.
 */

public class BatteryGridUpdateActivityNorthstar extends BaseActivity {

    private ActivityBatteryGridUpdateBinding mBinding;

    private NewActivityBatteryGridUpdateViewModel mViewmodel;

    /**
     * Kept after onCreate so sendGackEvent can choose the back event by voltage system; null when
     * the intent has no "mVehicle" extra.
     */
    private Vehicle mVehicle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_battery_grid_update);

        // A missing "mVehicle" extra leaves null here, and an extra of another type throws
        // ClassCastException at the cast.
        mVehicle = (Vehicle) getIntent().getSerializableExtra("mVehicle");
        // If "BATTERY_PARAMS_UPDATE" is present, it must hold a HashMap<String, UpdateType>, or
        // this unchecked cast fails with ClassCastException. A missing extra passes null, and a
        // missing UPDATE_MODE means false.
        mViewmodel = new NewActivityBatteryGridUpdateViewModel(this, mBinding,
                mVehicle, (HashMap<String, UpdateType>) getIntent().getSerializableExtra("BATTERY_PARAMS_UPDATE"),
                 getIntent().getBooleanExtra("UPDATE_MODE", false));
        mBinding.setBatteryGridUpdate(mViewmodel);

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        getSupportActionBar().setTitle(R.string.software_check_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        // The view model resumes before the superclass and pauses before it, but in onDestroy it
        // is torn down after super.onDestroy.
        mViewmodel.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mViewmodel.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewmodel.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logEvent(R.string.ga_event_back_button);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The isFinishing check stops a repeated Up tap from logging and finishing twice; the
            // item still reaches the superclass either way.
            if (!isFinishing()) {
                sendGackEvent();
                UtilsMain.hideSoftKeyboard(this);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the 24V or 48V details-back event when mVehicle's voltage system equals
     * VoltageSystem.V24 or V48, so a V24 vehicle logs the 24V event; a vehicle with any other
     * voltage logs nothing, and a null vehicle logs the generic back event.
     */
    private void sendGackEvent(){
        if (mVehicle!=null){
            if(mVehicle.getVoltSystem()==VoltageSystem.V24.getVolt())
                logEvent(R.string.ga_event_softwareUpdate24VDetailsBack);

            else if (mVehicle.getVoltSystem()==VoltageSystem.V48.getVolt())
                logEvent(R.string.ga_event_softwareUpdate48VDetailsBack);
        }
        else logEvent(R.string.ga_event_back_button);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_software_update);
    }
}
