/*
 * Shows the warranty page for one battery. newInstance packs the battery, the vehicle and the
 * Bluetooth results into the fragment arguments. onCreateView unpacks them into a warranty view
 * model that shares one header view model with the included header binding. getViewModel exposes
 * that model once the view has been created.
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
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentWarrantyBinding;
import com.solledor.android.app.ui.fragments.base.BaseDetailFragment;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.WarrantyFragmentViewModel;

/**
 * Create this fragment through newInstance, because onCreateView reads its three values from the
 * arguments and would fail if none were set.
 */
public class WarrantyFragment extends BaseDetailFragment {

    /**
     * Assigned in onCreateView and null until then.
     */
    private WarrantyFragmentViewModel viewModel;

    public static WarrantyFragment newInstance(Battery battery, Vehicle vehicle, DetailBluetoothData bluetoothData) {
        WarrantyFragment fragment = new WarrantyFragment();
        Bundle args = new Bundle();
        // These keys must match the getSerializable calls in onCreateView, and a missing key
        // yields null there.
        args.putSerializable("battery", battery);
        args.putSerializable("mVehicle", vehicle);
        args.putSerializable("BLUETOOTH_RESULTS", bluetoothData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWarrantyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warranty, container, false);
        // One header view model goes both to the warranty view model and to the header binding, so
        // both work on the same object.
        BatteryDetailHeaderViewModel headerViewModel = new BatteryDetailHeaderViewModel();

        viewModel = new WarrantyFragmentViewModel(getBaseActivity(), binding,
                (Battery) getArguments().getSerializable("battery"), (Vehicle) getArguments().getSerializable("mVehicle"),
                (DetailBluetoothData) getArguments().getSerializable("BLUETOOTH_RESULTS"), headerViewModel);

        binding.setWarranty(viewModel);
        // Set after setWarranty; the header binding displays the shared header model.
        binding.fragmentWarrantyHeader.setBatteryDetailHeader(headerViewModel);
        return binding.getRoot();
    }

    @Override
    public WarrantyFragmentViewModel getViewModel() {
        return viewModel;
    }
}
