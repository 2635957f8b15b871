/*
 * A step of the battery identification flow. newInstance adds a previous-attempt flag to the
 * caller's bundle and uses it as arguments; onCreateView gives the view model the activity, this
 * fragment, the binding and those arguments, and then wires the host activity in as the step
 * callback. onResume forwards to the view model, and onActivityResult passes QR scan results to
 * it. The host activity must implement OnStepChanged.
 */
package com.solledor.android.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel;

public class IdentifyBatteryFragment extends BaseFragment {

    /**
     * Set in onAttach and never cleared afterwards.
     */
    private boolean mIsFragmentAttached = false;

    /**
     * Request code matched in onActivityResult; results with any other code go to the superclass.
     */
    public static final int QR_CODE_REQUEST_CODE = 77;

    public static IdentifyBatteryFragment newInstance(@NonNull Bundle data, boolean previousAttempt) {
        IdentifyBatteryFragment fragment = new IdentifyBatteryFragment();
        // The flag is written into the caller's bundle itself, which then becomes the arguments,
        // so the caller sees the added key.
        data.putBoolean("battery_previous_data", previousAttempt);
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentIdentifyBatteryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_identify_battery, container, false);
        mViewModel = new IdentifyBatteryFragmentViewModel((BaseActivity) getActivity(), this, binding, getArguments());

        // onAttach runs before onCreateView, so this is true whenever the fragment is in the
        // normal attached lifecycle.
        if (mIsFragmentAttached) {
            try {
                ((IdentifyBatteryFragmentViewModel) mViewModel).setStepperCallback((OnStepChanged) getActivity());
            } catch (ClassCastException e){
                // Rethrown with a message naming the activity, so the failure points to the
                // interface it lacks.
                throw new ClassCastException(getActivity().toString() + " must implement OnStepChanged");
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((IdentifyBatteryFragmentViewModel) mViewModel).onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mIsFragmentAttached = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == QR_CODE_REQUEST_CODE){
            // Only a successful result is passed on; a cancelled scan is ignored. Missing extras
            // reach the view model as null.
            if (resultCode == Activity.RESULT_OK) {
                ((IdentifyBatteryFragmentViewModel) mViewModel).setQrReadData(data.getStringExtra("mac_address"), data.getStringExtra("serial_number"));
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Implemented by the host activity so the view model can move the flow forward or back,
     * handing over the target step and a bundle of data.
     */
    public interface OnStepChanged {
        /**
         * Called when the user navigates one step ahead and
         * triggers the next step.
         */
        void onNextStepSelected(int nextStep, @NonNull Bundle data);

        /**
         * Called when the user navigates one step back and
         * triggers the previous step.
         */
        void onPreviousStepSelected(int previousStep, @NonNull Bundle data);
    }
}
