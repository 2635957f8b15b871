/*
 * Drives a battery software update screen: it fills a fixed 24-slot grid with one item view model
 * per slot, waits for the flow manager to finish decrypting, then starts the update batteries
 * manager and mirrors its configuration states into one observable screen state. A property
 * callback turns each integer state into a title, description, text colour, keep-screen-on flag
 * and, where needed, a finish button or retry click. The constructor must build the grid and
 * register that callback before the first state is set, or the decrypting text never appears.
 * Battery taps either retry one battery or open a per-battery list screen, depending on the
 * vehicle's voltage system.
 */
package com.solledor.android.app.ui.viewmodel.update;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ActivityBatteryGridUpdateBinding;
import com.solledor.android.app.databinding.ItemBatteryUpgradeBinding;
import com.solledor.android.app.ui.activities.BatteryListUpdateActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.ui.viewmodel.interfaces.OnBatterySelectedListener;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class NewActivityBatteryGridUpdateViewModel extends BaseViewModel implements OnBatterySelectedListener {

    /**
     * Screen state read by the switch in setStateListener: 3 decrypting, 0 updating, 1 success, 2
     * failure; any other value changes nothing.
     */
    final ObservableInt mScreenState = new ObservableInt();
    final ObservableField<String> mUpdateTitle = new ObservableField<>("");
    final ObservableField<String> mUpdateDescription = new ObservableField<>("");
    final ObservableInt mUpdateTextColor = new ObservableInt();
    final ObservableField<Boolean> mIsFinishButtonVisible = new ObservableField<>(false);

    private final Vehicle mVehicle;
    final ActivityBatteryGridUpdateBinding mBinding;
    private final SparseArray<ItemBatteryUpgradeViewModel> mBatteryViewModels = new SparseArray<>();
    /**
     * Running counter shared by every getBatteriesForPosition call, so batteries get one sequence
     * of string positions across the whole grid.
     */
    private int mBatteryInString = 0;
    private final boolean mIsDowngradeMode;


    public NewActivityBatteryGridUpdateViewModel(@NonNull BaseActivity baseActivity,
                                                 ActivityBatteryGridUpdateBinding binding,
                                                 Vehicle vehicle,
                                                 HashMap<String, UpdateType> versionsWithModuleType,
                                                 boolean isDowngradeMode) {
        setActivity(baseActivity);
        mBinding = binding;
        mVehicle = vehicle;
        mIsDowngradeMode = isDowngradeMode;

        generateGrid();
        // ObservableInt only notifies when the value changes; it starts at 0, so the following set
        // to 3 fires this callback, while an initial 0 would not.
        setStateListener();

        //initialize screen state to decrypting
        setScreenState(3);

        // Results are moved to the main thread because the state callback touches window flags and
        // views.
        mDisposableObservables.add(mFlowManager.waitUntilDataFinishDecrypting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(decryptState -> {
                    setScreenState(decryptState);
                    // Only state 0 starts the batteries manager; any other emitted state is just
                    // shown.
                    if (decryptState == 0) {
                        //after decrypting start upgrade process
                        mUpdateBatteriesManager.initUpdateBatteriesManager(vehicle,
                                baseActivity,
                                versionsWithModuleType,
                                isDowngradeMode);
                        // Its disposable is kept in mDisposableObservables through the onSubscribe
                        // argument; errors are only printed and leave the screen state unchanged.
                        mUpdateBatteriesManager.configurationUpdateState
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(screenState -> setScreenState(screenState),
                                        Throwable::printStackTrace,
                                        () -> {
                                        },
                                        disposable -> mDisposableObservables.add(disposable));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A decryption error shows the failure state, which also arms the retry click
                    // on the information area.
                    setScreenState(2);
                }));

        mUpdateBatteriesManager.batteryUpdateState
                .subscribe(batteryStatePair -> {
                    // When a battery reports state 2, the manager's whole accumulated
                    // mUpdatedBatteriesToSave list is sent for the vehicle, not only that battery.
                    if (batteryStatePair.second == 2) {
                        mFlowManager.sendUpdatedBatteries(mUpdateBatteriesManager.mUpdatedBatteriesToSave, vehicle);
                    }
                });
    }

    public void generateGrid() {
        mBinding.gridLayout.bringToFront();

        // The loop index is the grid position; slots with no matching battery get an empty list.
        for (int i = 0; i < 24; i++) {
            // Inflating with attachToParent true adds each item to gridLayout in loop order, so
            // item i is slot i.
            ItemBatteryUpgradeBinding batteryItemView = DataBindingUtil.inflate(LayoutInflater.from(mBaseActivity), R.layout.item_battery_upgrade, mBinding.gridLayout, true);
            ItemBatteryUpgradeViewModel viewModel = new ItemBatteryUpgradeViewModel(mBaseActivity,
                    batteryItemView,
                    getBatteriesForPosition(i),
                    this,
                    mVehicle.getVoltSystem());

            // Keyed 0 to 23, which lets onDestroy walk the array with get(i).
            mBatteryViewModels.put(i, viewModel);
            batteryItemView.setItemBattery(viewModel);
        }

        // The image's width is only known after layout; the listener waits for a nonzero width,
        // removes itself so it runs once, then sizes the container to that width.
        mBinding.vehicleImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mBinding.vehicleImage.getMeasuredWidth() > 0) {
                    mBinding.vehicleImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.LayoutParams containerLayoutParams = mBinding.vehicleImageContainer.getLayoutParams();
                    containerLayoutParams.width = mBinding.vehicleImage.getMeasuredWidth();
                    mBinding.vehicleImageContainer.setLayoutParams(containerLayoutParams);
                }
            }
        });
    }

    /**
     * Numbering happens inside the filter, so it follows grid order and then battery list order.
     * Example: two batteries at position 0 and one at position 1 get string positions 0, 1 and 2.
     */
    private List<Battery> getBatteriesForPosition(int position) {
        return StreamSupport.stream(mVehicle.getBatteryList())
                .filter(battery -> {
                    if (battery.getPosition() == position) {
                        battery.setPositionInString(mBatteryInString);
                        mBatteryInString++;
                        return true;
                    }
                    return false;
                })
                .collect(Collectors.toList());
    }

    public void setScreenState(int screenState) {
        mScreenState.set(screenState);
    }

    private void setStateListener() {
        // Clears any retry listener; one is set only when the state becomes 2.
        mBinding.batteryGridUpdateStateInformation.setOnClickListener(null);
        mScreenState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (mScreenState.get()) {
                    case 3:
                        // Keep the screen on while decrypting or updating
                        mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mUpdateTitle.set(getString(R.string.decrypting));
                        mUpdateDescription.set(getString(R.string.decrypting_description));
                        mUpdateTextColor.set(getColor(R.color.veryDarkBlue));
                        break;

                    case 0:
                        // Updating keeps the screen on, as decrypting does.
                        mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mUpdateTitle.set(getString(R.string.updating));
                        mUpdateDescription.set(getString(R.string.updating_description));
                        mUpdateTextColor.set(getColor(R.color.veryDarkBlue));
                        break;

                    case 1:
                        // Success and failure drop the keep-screen-on flag set during decrypting
                        // and updating.
                        mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mUpdateTitle.set(getString(R.string.update_success));
                        mUpdateDescription.set(getString(R.string.update_success_description));
                        mUpdateTextColor.set(getColor(R.color.battery_update_finished));
                        mIsFinishButtonVisible.set(true);
                        // Posted so the scroll runs after the finish button has become visible and
                        // been laid out.
                        mBinding.finishButton.post(() -> mBinding.gridUpdateScroll.fullScroll(View.FOCUS_DOWN));
                        break;

                    case 2:
                        mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mUpdateTitle.set(getString(R.string.update_failure));
                        mUpdateDescription.set(getString(R.string.update_failure_description));
                        mUpdateTextColor.set(getColor(R.color.battery_update_error));
                        // In the failure state a tap on the information area asks the manager to
                        // retry the configuration.
                        mBinding.batteryGridUpdateStateInformation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateBatteriesManager.retryClickedOnConfigurationScreen();
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBatteryClicked(Battery battery) {

        // A 12 V vehicle retries the tapped battery in place; the event is logged whether or not
        // an update is running.
        if (mVehicle.getVoltSystem() == VoltageSystem.V12.getVolt()) {
            // ask for confirmation if an update is in progress
            logEvent(R.string.ga_event_softwareUpdateGridRetry);

            // While an update is in progress the retry needs confirmation; OK retries that battery
            // and Cancel only closes the dialog.
            if (mUpdateBatteriesManager.isInProgress()) {
                AlertDialog.Builder builder
                        = new AlertDialog.Builder(mBaseActivity, R.style.DialogStyle);
                builder.setTitle(R.string.update_retry_title);
                builder.setMessage(R.string.update_retry_description);
                builder.setPositiveButton(R.string.ok, (dialog, which) -> mUpdateBatteriesManager.retryClickedOnSingleBattery(battery));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            } else {
                mUpdateBatteriesManager.retryClickedOnSingleBattery(battery);
            }
        } else {
            // Any other voltage opens the list screen with the vehicle, the battery and the
            // downgrade flag, the last under the "UPDATE_MODE" key.
            Bundle bundle = new Bundle();
            bundle.putSerializable("mVehicle", mVehicle);
            bundle.putSerializable("battery", battery);
            bundle.putSerializable("UPDATE_MODE", mIsDowngradeMode);
            mNavigationController.startActivityWithExtras(BatteryListUpdateActivityNorthstar.class, false, bundle);
        }

    }


    /**
     * Logs the finish event and closes the hosting activity.
     */
    public void onFinishedClicked(View view) {
        logEvent(R.string.ga_event_finish_button);
        mBaseActivity.finish();
    }


    public ObservableInt getScreenState() {
        return mScreenState;
    }

    public ObservableField<String> getUpdateTitle() {
        return mUpdateTitle;
    }

    public ObservableField<String> getUpdateDescription() {
        return mUpdateDescription;
    }

    public ObservableInt getUpdateTextColor() {
        return mUpdateTextColor;
    }

    /**
     * Getter for the flag that success sets to true.
     */
    public ObservableField<Boolean> getmIsFinishButtonVisible() {
        return mIsFinishButtonVisible;
    }

    /**
     * The vehicle drawable comes from UtilsMain for the current vehicle.
     */
    public Drawable getVehicleType() {
        return UtilsMain.getVehicleType(mVehicle, mBaseActivity);
    }

    @Override
    public void onDestroy() {
        // The manager is torn down first, then each grid item view model, then the base view
        // model.
        mUpdateBatteriesManager.onDestroy();
        for (int i = 0; i < mBatteryViewModels.size(); i++) {
            mBatteryViewModels.get(i).onDestroy();
        }
        super.onDestroy();
    }

    /**
     * No pause handling; subscriptions keep running until onDestroy.
     */
    public void onPause() {
    }

    /**
     * No resume handling; the screen state stays as last set.
     */
    public void onResume() {
    }
}
