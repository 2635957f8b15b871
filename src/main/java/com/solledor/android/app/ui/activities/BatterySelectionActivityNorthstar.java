/*
 * Shows battery selection for one vehicle, titled with the vehicle's name, with a
 * BatterySelectionActivityViewModel built from the intent's vehicle and battery doing the work.
 * The view model is refreshed on every resume and receives pause, destroy and back-press calls, so
 * leaving the screen is up to it.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatterySelectionBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel;
import com.solledor.android.app.utils.UtilsMain;

import io.fabric.sdk.android.Fabric;

/**
 * Battery select Activity class for 24V and 48V.
 */
public class BatterySelectionActivityNorthstar extends BaseActivity {

    private ActivityBatterySelectionBinding mBinding;

    private BatterySelectionActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_battery_selection);

        // The "mVehicle" extra is required: if it is absent, vehicle is null and getName throws
        // below.
        Vehicle vehicle = (Vehicle) getIntent().getSerializableExtra("mVehicle");
        Battery battery = (Battery) getIntent().getSerializableExtra("battery");

        // The title is set on the included toolbar layout, which is why the action bar's own title
        // is hidden in initSupportActionBar.
        mBinding.toolbarIncluded.setTitle(vehicle.getName());

        mViewModel = new BatterySelectionActivityViewModel(this, mBinding, vehicle, battery);
        mBinding.setViewModel(mViewModel);

        initSupportActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshView runs after super.onResume on every return to the screen, not only the first.
        mViewModel.refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.onPause();
    }

    private void initSupportActionBar() {
        setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity finishes only if the view model
        // makes it; the keyboard is hidden first.
        UtilsMain.hideSoftKeyboard(this);
        mViewModel.onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_summary_view_for_24V_48V);
    }
}
