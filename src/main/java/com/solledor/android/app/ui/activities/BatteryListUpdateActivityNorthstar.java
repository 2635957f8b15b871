/*
 * Shows the list of batteries for a software update through a
 * NewActivityBatteryListUpdateViewModel built from four intent extras and bound to the layout.
 * Lifecycle calls reach the view model before the superclass, and both the back key and toolbar Up
 * log the same back event.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatteryListUpdateBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel;
import com.solledor.android.app.utils.UtilsMain;

import io.fabric.sdk.android.Fabric;

/**
 * Activity to display the list of batteries for a software update.
 */

public class BatteryListUpdateActivityNorthstar extends BaseActivity {

    private ActivityBatteryListUpdateBinding mBinding;

    private NewActivityBatteryListUpdateViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_battery_list_update);

        // Missing "mVehicle" or "battery" extras give null, and missing UPDATE_MODE or
        // STAND_ALONE_UPDATE_LIST flags give false; an extra of the wrong type throws
        // ClassCastException at its cast.
        mViewModel = new NewActivityBatteryListUpdateViewModel(this, mBinding,
                (Vehicle) getIntent().getSerializableExtra("mVehicle"),
                (Battery) getIntent().getSerializableExtra("battery"),
                getIntent().getBooleanExtra("UPDATE_MODE", false),
                getIntent().getBooleanExtra("STAND_ALONE_UPDATE_LIST", false));
        mBinding.setBatteryListUpdate(mViewModel);

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        // Here the toolbar is a direct child of this binding, not inside an included layout as on
        // the grid screen.
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle(R.string.update_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        mViewModel.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mViewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The event is logged after the superclass has handled back.
        super.onBackPressed();
        logEvent(R.string.ga_event_back_button);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Guarding on isFinishing keeps repeated Up taps from logging and finishing more than
            // once; the superclass still sees the item.
            if (!isFinishing()) {
                logEvent(R.string.ga_event_back_button);
                UtilsMain.hideSoftKeyboard(this);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_update_view_for_24V_48V);
    }
}
