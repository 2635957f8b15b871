/*
 * Shows the details page for a battery, its vehicle and collected Bluetooth data. newInstance
 * packs all three as serializable arguments; onCreateView creates header and charging view models,
 * passes them with the arguments to a DetailsFragmentViewModel, and binds each view model to its
 * part of the layout. onResume forwards to that view model. The fragment keeps it in its own typed
 * field and does not assign the inherited mViewModel.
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
import com.solledor.android.app.databinding.FragmentDetailsBinding;
import com.solledor.android.app.ui.fragments.base.BaseDetailFragment;
import com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel;

public class DetailsFragment extends BaseDetailFragment {

    /**
     * Typed field so getViewModel can return the concrete DetailsFragmentViewModel without a cast.
     */
    private DetailsFragmentViewModel viewModel;

    public static DetailsFragment newInstance(Battery battery, Vehicle vehicle, DetailBluetoothData bluetoothData) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("battery", battery);
        args.putSerializable("mVehicle", vehicle);
        // Each key must match the key read back in onCreateView.
        args.putSerializable("BLUETOOTH_RESULTS", bluetoothData);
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
        FragmentDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false);
        BatteryDetailHeaderViewModel headerViewModel = new BatteryDetailHeaderViewModel();
        BatteryChargingViewModel chargingViewModel = new BatteryChargingViewModel();

        // getBaseActivity supplies the host activity, where the other detail fragments cast
        // getActivity directly.
        viewModel = new DetailsFragmentViewModel(getBaseActivity(), binding, headerViewModel, chargingViewModel,
                (Battery) getArguments().getSerializable("battery"), (Vehicle)getArguments().getSerializable("mVehicle"), (DetailBluetoothData)getArguments().getSerializable("BLUETOOTH_RESULTS"));

        binding.setDetailsViewModel(viewModel);
        binding.fragmentDetailsHeader.setBatteryDetailHeader(headerViewModel);
        // The charging view model given to DetailsFragmentViewModel is the same instance bound to
        // the included charging view.
        binding.batteryChargingView.setBatteryCharging(chargingViewModel);
        return binding.getRoot();
    }

    @Override
    public DetailsFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume in the fragment lifecycle, so viewModel is set by the
        // time this call is made.
        viewModel.onResume();
    }
}
