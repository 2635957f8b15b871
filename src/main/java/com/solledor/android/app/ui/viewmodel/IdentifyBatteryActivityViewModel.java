/*
 * Drives a step-by-step battery identification flow inside one activity, with each step shown as
 * an IdentifyBatteryFragment. onNextStep records the current battery and its MAC address and moves
 * forward, and onBackPressed undoes the last recorded step. The batteries and the saved address
 * list grow and shrink together, while a sparse array keeps the data the user left on steps they
 * backed out of. Once enough batteries for the vehicle's voltage system are recorded, the list
 * goes to the flow manager and the activity finishes.
 */
package com.solledor.android.app.ui.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.IdentifyBatteryFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.UtilsMain;

import java.util.ArrayList;
import java.util.List;

public class IdentifyBatteryActivityViewModel extends BaseViewModel {

    private final Vehicle mVehicle;
    private final ArrayList<String> mSavedBatteries;
    private final ActivityIdentifyBatteryBinding identifyBatteryBinding;

    private final List<Battery> mListOfBatteriesToAdd = new ArrayList<>();
    /**
     * Battery data the user left when stepping back, keyed by the stepper position they went back
     * from, so that entering that step again can pre-fill it.
     */
    private final SparseArray<Battery> mListOfBatteriesUserGetBackFrom = new SparseArray<>();

    public IdentifyBatteryActivityViewModel(@NonNull BaseActivity activity,
                                            @NonNull ActivityIdentifyBatteryBinding identifyBatteryBinding, Bundle savedInstanceState) {
        NorthStarApplication.getComponent(activity).inject(this);
        setActivity(activity);
        this.identifyBatteryBinding = identifyBatteryBinding;

        // The bundle must be non-null. If the battery list key is absent, the list is null, and
        // the first next or back step throws NullPointerException.
        mVehicle = (Vehicle) savedInstanceState.getSerializable("mVehicle");
        mSavedBatteries = (ArrayList<String>) savedInstanceState.getSerializable("SAVE_BATTERY_LIST");

        mNavigationController.replaceFragment(IdentifyBatteryFragment.newInstance(savedInstanceState, false));
    }

    public void onBackPressed(int stepperPosition, Bundle extras, Bundle bundle) {
        // Position 1 closes the screen. Going back from step 3 keeps the battery being edited
        // under key 3 and sets the position to 2. It then drops the last address and battery,
        // which are the ones added when leaving step 2, and shows step 2 again with that battery.
        // With nothing recorded yet, the removals throw IndexOutOfBoundsException.
        if (stepperPosition == 1) {
            closeActivity();
        } else {

            Battery batteryToEdit = (Battery) bundle.getSerializable("battery");

            mListOfBatteriesUserGetBackFrom.put(stepperPosition, batteryToEdit);

            extras.putInt("current-position-in-stepper", extras.getInt("current-position-in-stepper") - 1);

            mSavedBatteries.remove(mSavedBatteries.size() - 1);
            Battery battery = mListOfBatteriesToAdd.get(mListOfBatteriesToAdd.size() - 1);

            mListOfBatteriesToAdd.remove(mListOfBatteriesToAdd.size() - 1);

            extras.putSerializable("battery", battery);
            mNavigationController.replaceFragmentWithAnimation(IdentifyBatteryFragment.newInstance(extras, true), true);
        }
    }

    private void closeActivity() {
        UtilsMain.hideSoftKeyboard(mBaseActivity);
        mBaseActivity.finish();
    }

    public void onNextStep(int stepperPosition, Bundle extras) {
        int oneMorePosition = stepperPosition + 1;
        extras.putInt("current-position-in-stepper", oneMorePosition);
        extras.putSerializable("mVehicle", mVehicle);

        Battery battery = (Battery) extras.getSerializable("battery");

        // This is null unless the user earlier went back from the step being entered. Following
        // the trace above, leaving step 2 again finds the battery stored under key 3.
        Battery edittedBattery = mListOfBatteriesUserGetBackFrom.get(oneMorePosition);
        extras.putSerializable("battery_filled_partially", edittedBattery);
        mListOfBatteriesToAdd.add(battery);
        // The battery and its address are added together, so both lists stay the same length for
        // onBackPressed to trim.
        mSavedBatteries.add(battery.getMacAddress());
        extras.putSerializable("SAVE_BATTERY_LIST", mSavedBatteries);
        mNavigationController.replaceFragmentWithAnimation(IdentifyBatteryFragment.newInstance(extras, false), false);

        // The check uses the step just completed, and it runs after the next fragment was already
        // requested.
        if (shouldCloseBatteriesAddScreen(stepperPosition)) {
            mFlowManager.onIdentifyFinishClicked(mNavigationController, mListOfBatteriesToAdd);
            mBaseActivity.finish();
        }
    }

    /**
     * Check that user filled enough batteries on current view,
     * based on the position of the stepper.
     *
     * @param stepperPosition position of stepper in the flow.
     * @return boolean True if bank of batteries is complete.
     */
    private boolean shouldCloseBatteriesAddScreen(int stepperPosition) {
        // V12 completes after any step, V24 after even steps such as 2 or 4, and V48 after steps
        // 4, 8 and so on. Position 0 never completes V24 or V48 because of the positive check.
        return (mVehicle.getVoltSystem() == VoltageSystem.V12.getVolt()) ||
                (mVehicle.getVoltSystem() == VoltageSystem.V24.getVolt() &&
                        stepperPosition % 2 == 0 && stepperPosition > 0) ||
                (mVehicle.getVoltSystem() == VoltageSystem.V48.getVolt() &&
                        stepperPosition % 4 == 0 && stepperPosition > 0);
    }

    public void setToolbarTitle(String title) {
        this.identifyBatteryBinding.toolbarIncluded.setTitle(title);
    }

    public void onResume() {
    }
}
