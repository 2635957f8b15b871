/*
 * Backs one row in a battery-update list: it keeps the row's batteries, a state code for each of
 * them, a progress value, a clickable flag, and the colour of the row's background. The
 * constructor sets every battery to 0, shows -1 when the list is empty and 0 otherwise, then
 * subscribes to two streams on mUpdateBatteriesManager. Pairs from batteryUpdateState that name
 * one of this row's batteries are passed to setState, and each integer from updateProgress is
 * passed to setProgress. setState has two modes, chosen by whether mVoltageSystem equals the 12V
 * value. In 12V mode it shows each incoming code as is; in any other mode it shows a combined code
 * once no battery is still at 0 or 1.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.util.Pair;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ItemBatteryUpgradeBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.ui.viewmodel.interfaces.OnBatterySelectedListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import java8.util.stream.StreamSupport;

public class ItemBatteryUpgradeViewModel extends BaseViewModel implements Serializable {
    private final ItemBatteryUpgradeBinding mBinding;
    private final List<Battery> mBatteries;
    private final OnBatterySelectedListener mOnBatterySelectedListener;
    /**
     * Starts true and is rewritten by every setState call: in 12V mode it is true only for codes 4
     * or 3, otherwise it is true for any code except -1.
     */
    private final ObservableBoolean mClickable = new ObservableBoolean(true);
    /**
     * Set from the updateProgress stream, and reset to 0 by each setState call in 12V mode.
     */
    private final ObservableInt mProgress = new ObservableInt(0);
    private final int mVoltageSystem;
    private final ObservableBoolean horizontalProgressVisible=new ObservableBoolean();

    /**
     * Current update state shown by this item.
     */
    public ObservableField<Integer> observableState = new ObservableField<>();
    /**
     * A TreeMap without a comparator, so Battery keys must be Comparable. Iteration follows key
     * order, and getState depends on that order because its first match wins.
     */
    public SortedMap<Battery, Integer> batteriesStateList = new TreeMap<>();
    /**
     * True for 12V batteries.
     */
    public ObservableBoolean showCellFor12V = new ObservableBoolean();

    public ItemBatteryUpgradeViewModel(@NonNull final BaseActivity activity, ItemBatteryUpgradeBinding binding, final List<Battery> batteries, OnBatterySelectedListener listener, int voltageSystem) {
        setActivity(activity);
        this.mBinding = binding;

        this.mVoltageSystem = voltageSystem;
        this.mBatteries = batteries;

        // Runs after mVoltageSystem and mBinding are assigned, because it reads both.
        showProgress();

        // Seeding makes the map non-empty, so later setState calls that name a battery can store
        // that battery's code. Batteries that compare as equal collapse into a single entry.
        StreamSupport.stream(mBatteries).forEach(battery -> batteriesStateList.put(battery, 0));
        mOnBatterySelectedListener = listener;

        showCellFor12V.set(this.mVoltageSystem == VoltageSystem.V12.getVolt());
        horizontalProgressVisible.set(this.mVoltageSystem== VoltageSystem.V12.getVolt());

        // Passes a null battery, so the map is not touched and the code is shown directly: -1 for
        // an empty list (transparent background, and not clickable outside 12V mode), 0 otherwise.
        setState(batteries.isEmpty() ? -1 : 0, null);

        // Moved to the main thread because setState changes views through the @UiThread method
        // setBatteryBackground.
        mUpdateBatteriesManager.batteryUpdateState.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Pair<Battery, Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited mDisposableObservables together with the progress
                // subscription.
                mDisposableObservables.add(d);
            }

            @Override
            public void onNext(Pair<Battery, Integer> pair) {
                // contains uses equals, so pairs for batteries in other rows are dropped.
                if (batteries.contains(pair.first)) {
                    setState(pair.second, pair.first);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        mUpdateBatteriesManager.updateProgress.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableObservables.add(d);
            }

            @Override
            public void onNext(Integer integer) {
                setProgress(integer);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Exactly one of the two progress views is visible: the horizontal bar in 12V mode, the other
     * bar in any other mode.
     */
    private void showProgress() {
        if (mVoltageSystem == VoltageSystem.V12.getVolt()) {
            mBinding.itemBatteryProgress.setVisibility(View.GONE);
            mBinding.itemBatteryHorizontalProgress.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemBatteryProgress.setVisibility(View.VISIBLE);
            mBinding.itemBatteryHorizontalProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null or empty list. onClicked calls get(0) without this check, so it
     * needs at least one battery.
     */
    public Battery getBattery() {
        Battery battery = null;
        if (mBatteries != null && !mBatteries.isEmpty()) {
            battery = mBatteries.get(0);
        }
        return battery;
    }

    public List<Battery> getmBatteries() {
        return mBatteries;
    }

    public void onClicked(View view) {
        mOnBatterySelectedListener.onBatteryClicked(mBatteries.get(0));
    }

    /**
     * With an empty map, both loops are skipped and -1 is returned.
     */
    public int getState() {
        int batteryState = -1;

        for (Map.Entry<Battery, Integer> item : batteriesStateList.entrySet()) {
            // Any battery still at 0 or 1 decides the result at once; for example {A:2, B:1}
            // returns 1.
            if (item.getValue() == 0 || item.getValue() == 1) {
                batteryState = item.getValue();
                return batteryState;
            }
        }
        // A 4 stops the scan, a 2 cannot replace a 3, and any other code replaces the previous
        // one. For example {A:3, B:2} gives 3, {A:2, B:3} gives 3, and {A:3, B:4} gives 4.
        for (Map.Entry<Battery, Integer> item : batteriesStateList.entrySet()) {
            // Out of range wins over every other state
            if (item.getValue() == 4) {
                batteryState = item.getValue();
                break;
            }
            // if we already seen an error, we shouldn't mark as success again
            if (item.getValue() == 2 && batteryState == 3) {
                batteryState = 3; // error
                continue;
            }
            batteryState = item.getValue();
        }
        return batteryState;
    }

    public void setState(int updateState, Battery battery) {
        if (mVoltageSystem == VoltageSystem.V12.getVolt()) {
            // In 12V mode every change of state clears the progress bar.
            setProgress(0);

            observableState.set(updateState);
            // ObservableField.set notifies only when the value changes, so notifyChange forces
            // bound views to refresh even when the same code arrives twice.
            observableState.notifyChange();
            setBatteryBackground(updateState);

            if (!batteriesStateList.isEmpty() && battery != null) {
                batteriesStateList.put(battery, updateState);
            }
            if (mVoltageSystem == VoltageSystem.V12.getVolt()) {
                mClickable.set(updateState == 4 || updateState == 3);
            }
        } else {
            // Uses the incoming code, not the combined code worked out below.
            mClickable.set(updateState != -1);

            if (!batteriesStateList.isEmpty() && battery != null) {
                batteriesStateList.put(battery, updateState);
                // The default when every battery has left 0 and 1 and none is at 3 or 4.
                int state = 2;
                // Example: with {A:2, B:3}, B's update gives 3. With {A:1, B:2}, A is still at 1,
                // so the incoming 2 is shown as is.
                if (isUpdateInCellFinished()) {
                    for (int item : batteriesStateList.values()) {
                        if (item == 4) {
                            state = 4;
                            break;
                        } else if (item == 3) {
                            state = 3;
                        }
                    }
                } else {
                    state = updateState;
                }
                observableState.set(state);
                observableState.notifyChange();
                setBatteryBackground(state);
            } else {
                observableState.set(updateState);
                observableState.notifyChange();
                setBatteryBackground(updateState);
            }
        }
    }

    /**
     * Returns true when no stored code is 0 or 1, which includes the empty map.
     */
    private boolean isUpdateInCellFinished() {
        for (int item : batteriesStateList.values()) {
            if (item == 0 || item == 1) {
                return false;
            }
        }
        return true;
    }


    public ObservableInt getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress.set(progress);
        // ObservableInt.set notifies only when the value changes; notifyChange makes repeated
        // values, such as two zeros, refresh the view anyway.
        mProgress.notifyChange();
    }


    public ObservableBoolean isClickable() {
        return mClickable;
    }

    /**
     * The background of mBinding.background must be a GradientDrawable, or the cast fails. Codes
     * outside -1 to 4 leave the colour unchanged.
     */
    @UiThread
    private void setBatteryBackground(int updateState) {
        GradientDrawable mGradientDrawable = ((GradientDrawable) mBinding.background.getBackground());
        switch (updateState) {
            case -1:
                mGradientDrawable.setColor(getColor(android.R.color.transparent));
                break;
            case 0:
                mGradientDrawable.setColor(getColor(R.color.battery_update_waiting));
                break;
            case 1:
                mGradientDrawable.setColor(getColor(R.color.battery_update_updating));
                break;
            case 2:
                mGradientDrawable.setColor(getColor(R.color.battery_update_finished));
                break;
            case 3:
                mGradientDrawable.setColor(getColor(R.color.battery_update_error));
                break;
            case 4:
                mGradientDrawable.setColor(getColor(R.color.battery_update_out_of_range));
                break;
        }

    }

    public ObservableBoolean getShowCellFor12V() {
        return showCellFor12V;
    }

    public int getmVoltageSystem() {
        return mVoltageSystem;
    }

    public ObservableBoolean getHorizontalProgressVisible() {
        return horizontalProgressVisible;
    }
}
