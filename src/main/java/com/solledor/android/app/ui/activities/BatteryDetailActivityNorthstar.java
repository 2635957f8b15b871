/*
 * Hosts a battery's detail pages in a view pager with tabs. onCreate reads the battery, the
 * vehicle and the page list from the launching intent, builds the detail view model around the
 * binding, and wires the pager, the tabs and the toolbar. The view model then receives onResume,
 * onPause and onDestroy from the matching lifecycle callbacks.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatteryDetailBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel;

import io.fabric.sdk.android.Fabric;

/**
 * The detail of one battery, one tab for each page named in the extra DETAILS_FRAGMENT_TO_OPEN.
 */
public class BatteryDetailActivityNorthstar extends BaseActivity {

    private ActivityBatteryDetailBinding mBinding;
    private BatteryDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before the layout is set, so failures during the rest of setup
        // are reported too.
        Fabric.with(this, new Crashlytics());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_battery_detail);

        // The keys "battery" and "mVehicle" are the same ones WarrantyFragment.newInstance puts in
        // its arguments.
        Battery battery = (Battery) getIntent().getSerializableExtra("battery");
        Vehicle vehicle = (Vehicle) getIntent().getSerializableExtra("mVehicle");
        // The extra must be present, because its length is read below and a null array would throw
        // there.
        int[] fragments = getIntent().getIntArrayExtra("DETAILS_FRAGMENT_TO_OPEN");

        mViewModel = new BatteryDetailViewModel(this, mBinding, battery, vehicle, fragments);
        mBinding.setBatteryDetail(mViewModel);
        // The adapter comes from the view model, which was built from the page list passed in.
        mBinding.viewPager.setAdapter(mViewModel.getAdapter());
        // Every page stays alive, because updateValueInChildFragment reaches all of them.
        mBinding.viewPager.setOffscreenPageLimit(fragments.length);
        // setupWithViewPager takes the tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        mBinding.viewPagerTab.setupWithViewPager(mBinding.viewPager);

        setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public BatteryDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before super.onDestroy, while the activity is still fully
        // alive.
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
