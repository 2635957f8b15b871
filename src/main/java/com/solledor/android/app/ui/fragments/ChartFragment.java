/*
 * Shows the chart page for one battery and vehicle. newInstance stores both as serializable
 * arguments; onCreateView reads them back, creates a header view model and a ChartViewModel
 * sharing it, and binds the chart view model to the layout and the header view model to the
 * included header. getViewModel hands that view model to callers of the base class; it is assigned
 * only in onCreateView.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentChartBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.base.BaseDetailFragment;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.ChartViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;

public class ChartFragment extends BaseDetailFragment {

    public static ChartFragment newInstance(Battery battery, Vehicle vehicle) {
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("battery", battery);
        // The key "mVehicle" must match the key read in onCreateView.
        args.putSerializable("mVehicle", vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentChartBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart, container, false);
        BatteryDetailHeaderViewModel headerViewModel = new BatteryDetailHeaderViewModel();
        // The hosting activity must be a BaseActivity or the cast throws, and the arguments must
        // have been set through newInstance.
        mViewModel = new ChartViewModel((BaseActivity) getActivity(), binding, headerViewModel, (Battery) getArguments().getSerializable("battery"), (Vehicle)getArguments().getSerializable("mVehicle"));
        binding.setChartFragment((ChartViewModel) mViewModel);
        // The same header view model instance given to ChartViewModel is bound here to the
        // included header layout.
        binding.fragmentDetailsHeader.setBatteryDetailHeader(headerViewModel);
        return binding.getRoot();
    }

    @Override
    public BaseDetailViewModel getViewModel() {
        // Cast to ChartViewModel, although the declared return type is the wider
        // BaseDetailViewModel.
        return (ChartViewModel) mViewModel;
    }
}
