/*
 * View model for a screen that lists batteries during an update and shows an overall result. The
 * constructor can first set up the shared update manager for the whole vehicle. It then registers
 * a callback on mScreenState and subscribes to two manager streams. After that it builds one
 * adapter item per battery from each battery's current state. The system-wide stream feeds
 * mScreenState, whose callback sets the title, description, color and keep-screen-on flag. The
 * per-battery stream feeds rows in the adapter. onPause drops both subscriptions and onResume
 * recreates them.
 */
package com.solledor.android.app.ui.viewmodel.update;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatteryListUpdateBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * Implements the adapter's row callback, so retry clicks on a single battery row are handled here.
 */
public class NewActivityBatteryListUpdateViewModel extends BaseViewModel implements BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent {
    /**
     * Battery whose position selects which vehicle batteries are listed; it is also the argument
     * for the system-level finish check and retry calls.
     */
    final Battery mBattery;
    final ActivityBatteryListUpdateBinding mBinding;
    /**
     * Bound visibility of the finish button; the screen-state callback sets it to false in states
     * 0 and 2.
     */
    final ObservableField<Boolean> mIsFinishButtonVisible = new ObservableField<>(false);
    final ObservableField<String> screenStateTitle = new ObservableField<>();
    final ObservableField<String> screenStateDescription = new ObservableField<>("");
    /**
     * Holds a resolved color value from getColor, not a resource id.
     */
    final ObservableField<Integer> screenStateTextColor = new ObservableField<>();
    /**
     * Receives each value from batteriesSystemUpdateState. ObservableInt notifies only when the
     * value actually changes, so a repeated state does not rerun the callback.
     */
    final ObservableInt mScreenState = new ObservableInt();
    private final BatteryListUpdateAdapter mBatteryListUpdateAdapter;
    private final Vehicle mVehicle;
    /**
     * When true, this view model sets up the update manager in the constructor and tears it down
     * in onDestroy.
     */
    private boolean mStandAloneUpdateList;
    /**
     * Numbering for list items. It starts at 1 and rises once per listed battery, so three
     * batteries get 1, 2 and 3.
     */
    private int mCounter;

    public NewActivityBatteryListUpdateViewModel(@NonNull BaseActivity activity, ActivityBatteryListUpdateBinding binding, Vehicle vehicle, Battery targetForUpdate, boolean fwVersionCheckNeeded, boolean standAloneUpdateList) {
        this.mCounter = 1;
        mBinding = binding;
        mBattery = targetForUpdate;
        mVehicle = vehicle;

        // Runs before the listener, adapter and layout-manager setup, which read mBaseActivity.
        setActivity(activity);

        mStandAloneUpdateList = standAloneUpdateList;

        if (mStandAloneUpdateList) {
            HashMap<String, UpdateType> batteriesUpdateTypesMap = new HashMap<>();

            // Every vehicle battery gets its index as its string position and UpdateType.ALL keyed
            // by MAC address; two batteries sharing a MAC would leave one map entry.
            for (int i = 0; i < mVehicle.getBatteryList().size(); i++) {
                Battery b = mVehicle.getBatteryList().get(i);
                b.setPositionInString(i);
                batteriesUpdateTypesMap.put(b.getMacAddress(), UpdateType.ALL);
            }

            mUpdateBatteriesManager.initUpdateBatteriesManager(mVehicle, activity,
                    batteriesUpdateTypesMap, false);
        }

        // The callback is registered before subscribing, so the first state that arrives is
        // already rendered into the bound fields.
        setScreenStateListener();

        subscribeToUpdateStates();

        // Both streams are subscribed at this point, so whatever the manager reports in response
        // reaches this view model.
        mUpdateBatteriesManager.checkIfSystemFinish(mBattery);

        mBatteryListUpdateAdapter = new BatteryListUpdateAdapter(this);

        List<BatteryUpdateItem> batteryUpdateItems = new ArrayList<>();

        // Each item's type and flags come from the manager's current state for that battery. For
        // example, state 3 gives type 1 with out-of-range false, and state 4 gives type 1 with
        // out-of-range true. In case 0 the connecting flag keeps the item's default.
        StreamSupport.stream(getBatteriesFromSystem(mBattery.getPosition()))
                .forEach(b -> {
                    BatteryUpdateItem batteryUpdateItem;

                    switch (mUpdateBatteriesManager.getStateForBattery(b)) {
                        case 0:
                            batteryUpdateItem = new BatteryUpdateItem(0, mCounter, b
                            );
                            break;
                        case 1:
                            batteryUpdateItem = new BatteryUpdateItem(0, mCounter, b
                            );

                            batteryUpdateItem.setConnecting(false);
                            break;
                        case 2:
                            batteryUpdateItem = new BatteryUpdateItem(2, mCounter, b
                            );

                            batteryUpdateItem.setConnecting(false);
                            break;
                        case 3:
                            batteryUpdateItem = new BatteryUpdateItem(1, mCounter, b
                            );

                            batteryUpdateItem.setOutOfRange(false);
                            batteryUpdateItem.setConnecting(false);
                            break;
                        case 4:
                            batteryUpdateItem = new BatteryUpdateItem(1, mCounter, b);

                            batteryUpdateItem.setOutOfRange(true);
                            batteryUpdateItem.setConnecting(false);
                            break;
                        default:
                            batteryUpdateItem = null;
                            break;
                    }
                    // Runs for every battery whatever case matched, so numbering follows list
                    // order.
                    mCounter++;
                    batteryUpdateItems.add(batteryUpdateItem);
                });

        // Rows later change through updateBattery, which matches them by battery.
        mBatteryListUpdateAdapter.setNewData(batteryUpdateItems);

        // Plain vertical list using the activity as context.
        mBinding.listBatteriesInfo.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mBinding.listBatteriesInfo.setAdapter(mBatteryListUpdateAdapter);

        // Obtain battery state when the view model is created
        mUpdateBatteriesManager.checkIfSystemFinish(mBattery);
    }

    /**
     * Clears any click listener on the description first. Only state 2 installs a new one.
     */
    public void setScreenStateListener() {
        mBinding.txtBatteryUpdateResultDescription.setOnClickListener(null);

        mScreenState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // States 0 and 3 keep the screen on, and states 1 and 2 release that flag. Any
                // other value changes nothing.
                switch (mScreenState.get()) {
                    case 1:
                        // The window flag is touched only when an activity and its window exist.
                        if (mBaseActivity != null && mBaseActivity.getWindow() != null) {
                            // Permite el resetear la pantalla
                            mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }

                        // Update OK
                        screenStateTitle.set(getString(R.string.update_success));
                        screenStateDescription.set(getString(R.string.update_success_description));
                        screenStateTextColor.set(getColor(R.color.battery_update_finished));
                        break;
                    case 2:
                        if (mBaseActivity != null && mBaseActivity.getWindow() != null) {
                            // Permite el resetear la pantalla
                            mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }

                        // Update error. Has to trigger the retry mechanism when the user clicks the description.

                        screenStateTitle.set(getString(R.string.update_failure));
                        screenStateDescription.set(getString(R.string.update_failure_description));
                        screenStateTextColor.set(getColor(R.color.battery_update_error));

                        // Clicking the failure description retries the whole system for mBattery
                        // rather than one battery.
                        mBinding.txtBatteryUpdateResultDescription.setOnClickListener(view -> {
                            mUpdateBatteriesManager.retryClickedOnSystemScreen(mBattery);
                        });

                        mIsFinishButtonVisible.set(false);
                        break;
                    case 3:
                        if (mBaseActivity != null && mBaseActivity.getWindow() != null) {
                            mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        // Decrypting

                        screenStateTitle.set(getString(R.string.decrypting));
                        screenStateDescription.set(getString(R.string.decrypting_description));
                        screenStateTextColor.set(getColor(R.color.veryDarkBlue));
                        break;
                    case 0:
                        if (mBaseActivity != null && mBaseActivity.getWindow() != null) {
                            mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        screenStateTitle.set("");
                        screenStateDescription.set("");
                        screenStateTextColor.set(getColor(R.color.veryDarkBlue));
                        mIsFinishButtonVisible.set(false);
                        break;
                }
            }
        });
    }

    /**
     * Delegates to UtilsMain with this vehicle and the given position.
     */
    private List<Battery> getBatteriesFromSystem(int position) {
        return UtilsMain.getBatteriesFromSystem(mVehicle, position);
    }

    /**
     * Maps each state to updateBattery(battery, type, outOfRange, connecting): 0 gives (0, false,
     * true), 1 gives (0, false, false), 2 gives (2, false, false), 3 gives (1, false, false) and 4
     * gives (1, true, false). Other states leave the row unchanged. This matches the constructor's
     * initial items.
     */
    private void parseBatteryUpgradeStateToBatteryUpdateItem(Battery battery, int state) {
        switch (state) {
            case 0:
                mBatteryListUpdateAdapter.updateBattery(battery,
                        0, false, true);
                break;
            case 1:
                mBatteryListUpdateAdapter.updateBattery(battery,
                        0, false, false);
                break;
            case 2:
                mBatteryListUpdateAdapter.updateBattery(battery,
                        2, false, false);
                break;
            case 3:
                mBatteryListUpdateAdapter.updateBattery(battery,
                        1, false, false);
                break;
            case 4:
                mBatteryListUpdateAdapter.updateBattery(battery,
                        1, true, false);
                break;
        }
    }

    /**
     * Finishing just performs the activity's back action.
     */
    public void onFinishedClicked(View view) {
        mBaseActivity.onBackPressed();
    }

    public ObservableField<Boolean> getIsFinishButtonVisible() {
        return mIsFinishButtonVisible;
    }

    public ObservableField<String> getScreenStateTitle() {
        return screenStateTitle;
    }

    public ObservableField<String> getScreenStateDescription() {
        return screenStateDescription;
    }

    public ObservableField<Integer> getScreenStateTextColor() {
        return screenStateTextColor;
    }

    /**
     * A row's retry targets only that battery, unlike the description click in state 2, which
     * retries the system.
     */
    @Override
    public void onRetryClick(View v, Battery battery) {
        mUpdateBatteriesManager.retryClickedOnSingleBattery(battery);
    }

    @Override
    public void onDestroy() {
        // The manager is shut down only when this view model initialized it.
        if (mStandAloneUpdateList) {
            mUpdateBatteriesManager.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Both streams are observed on the Android main thread, which delivers emissions as posted
     * messages. Each disposable is collected through the onSubscribe callback so onPause can
     * cancel them. An error is only printed, and it ends that subscription.
     */
    private void subscribeToUpdateStates() {
        mUpdateBatteriesManager.batteriesSystemUpdateState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                            mScreenState.set(integer);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        },
                        () -> {
                            // do nothing
                        },
                        disposable -> {
                            mDisposableObservables.add(disposable);
                        }
                );

        // Each emission pairs a battery (first) with its state (second).
        mUpdateBatteriesManager.batteryUpdateState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                            parseBatteryUpgradeStateToBatteryUpdateItem(pair.first, pair.second);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        },
                        () -> {
                            // do nothing
                        },
                        disposable -> {
                            mDisposableObservables.add(disposable);
                        }
                );
    }

    /**
     * Disposing the composite cancels both subscriptions and leaves it unusable, which onResume
     * detects through isDisposed.
     */
    public void onPause() {
        mDisposableObservables.dispose();
    }

    public void onResume() {
        // A disposed CompositeDisposable immediately disposes anything added to it later, so a
        // fresh one is needed before the subscriptions are made again.
        if (mDisposableObservables.isDisposed()){
            // The isDisposed guard means a resume without an earlier pause keeps the existing
            // subscriptions instead of adding a second set.
            mDisposableObservables = new CompositeDisposable();
            subscribeToUpdateStates();
        }
    }

    /**
     * Exposes the raw state so bindings can react to it directly.
     */
    public ObservableInt getScreenState() {
        return mScreenState;
    }
}
