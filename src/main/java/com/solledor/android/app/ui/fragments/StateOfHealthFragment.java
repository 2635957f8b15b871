/*
 * Shows the state-of-health page for one battery and vehicle. newInstance stores both as
 * serializable arguments; onCreateView reads them back, builds a StateOfHealthViewModel that
 * shares a header view model with the included header layout, and binds both. setUserVisibleHint
 * also passes visibility changes to the view model once it exists.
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
import com.solledor.android.app.databinding.FragmentStateOfHealthBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.base.BaseDetailFragment;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;

public class StateOfHealthFragment extends BaseDetailFragment {

    public static StateOfHealthFragment newInstance(Battery battery, Vehicle vehicle) {
        StateOfHealthFragment fragment = new StateOfHealthFragment();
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
        FragmentStateOfHealthBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_state_of_health, container, false);
        BatteryDetailHeaderViewModel headerViewModel = new BatteryDetailHeaderViewModel();
        // The hosting activity must be a BaseActivity or the cast throws, and the arguments must
        // have come from newInstance.
        mViewModel = new StateOfHealthViewModel((BaseActivity) getActivity(), binding, headerViewModel, (Battery) getArguments().getSerializable("battery"), (Vehicle)getArguments().getSerializable("mVehicle"));
        binding.setStateOfHealthFragment((StateOfHealthViewModel) mViewModel);
        // The header view model bound here is the same instance passed to StateOfHealthViewModel.
        binding.fragmentDetailsHeader.setBatteryDetailHeader(headerViewModel);
        return binding.getRoot();
    }

    @Override
    public BaseDetailViewModel getViewModel() {
        // Cast to StateOfHealthViewModel, though the declared return type is the wider
        // BaseDetailViewModel.
        return (StateOfHealthViewModel) mViewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before the view model exists are dropped, so it only sees later visibility
        // changes.
        if (mViewModel != null) {
            ((StateOfHealthViewModel) mViewModel).onFragmentVisibilityChanged(isVisibleToUser);
        }
    }
}
