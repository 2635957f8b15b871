/*
 * Runs battery software updates one battery at a time and publishes per-battery, per-system and
 * overall states through Rx subjects. initUpdateBatteriesManager stores the vehicle and the update
 * map keyed by MAC address. It marks every battery with no entry in that map as already
 * successful, then starts the first pending battery through UpdateSoftwareHelper. The helper
 * reports back through the UpdateSoftwareListener callbacks. Each result callback records the
 * state and starts the next pending battery in TreeMap order; once none is left, it emits the
 * overall state. The retry methods move chosen batteries back to waiting and restart from the
 * first position.
 */
package com.solledor.android.app.utils.update;

import android.util.Pair;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.data.model.rest.UpdateBattery;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareHelper;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareListener;
import com.solledor.android.app.utils.bluetooth.UpdateType;
import com.solledor.android.app.utils.bluetooth.update.UpdateMode;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class UpdateBatteriesManager implements UpdateSoftwareListener {
    private Vehicle mVehicle;
    private boolean mIsDownloadMode;
    /**
     * Update type per battery MAC address, as passed in; a battery of the vehicle with no entry
     * here needs no update.
     */
    private HashMap<String, UpdateType> mBatteryParamsUpdate;
    /**
     * Batteries that need an update, mapped to their update type; the TreeMap order is the
     * processing order, and nextPosition indexes into it.
     */
    private TreeMap<Battery, UpdateType> mBatteriesToUpdate;
    /**
     * Index into mBatteriesToUpdate of the next battery to try; getValidBatteryToUpdate moves it
     * past every position it inspects.
     */
    private int nextPosition = 0;
    // Configuration and system states: 0 unfinished, 1 success, 2 error
    private int configurationState = 0;
    /**
     * Created lazily on the first start and set to null in onDestroy; retryClicked uses it without
     * a null check, so a retry needs a started update.
     */
    private UpdateSoftwareHelper updateSoftwareHelper;
    // Battery states: 0 waiting, 1 in progress, 2 success, 3 error, 4 out of range
    private final HashMap<String, Integer> mUpdatedBatteries = new HashMap<>();

    public PublishSubject<Pair<Battery, Integer>> batteryUpdateState = PublishSubject.create();
    /**
     * A BehaviorSubject, so a subscriber that joins late still receives the latest overall state
     * (0, 1 or 2).
     */
    public BehaviorSubject<Integer> configurationUpdateState = BehaviorSubject.create();
    /**
     * State of the system holding the last finished battery, using the configuration codes 0, 1
     * and 2.
     */
    public PublishSubject<Integer> batteriesSystemUpdateState = PublishSubject.create();
    /**
     * Relays the helper's raw progress value without the battery it belongs to.
     */
    public PublishSubject<Integer> updateProgress = PublishSubject.create();
    public List<UpdateBattery> mUpdatedBatteriesToSave = new ArrayList<>();

    private NorthstarBaseActivity mNorthstarBaseActivity;

    /**
     * The helper always gets the V24 value from VoltageSystem; the vehicle is not consulted for
     * it.
     */
    private void createUpdateSoftwareHelperIfneeded() {
        if (updateSoftwareHelper == null) {
            updateSoftwareHelper = new UpdateSoftwareHelper(mNorthstarBaseActivity, this, VoltageSystem.V24.getVolt());
        }
    }

    /**
     * Must run before any retry, callback or onDestroy, since it sets the vehicle and builds
     * mBatteriesToUpdate; if no battery has an entry in batteryParamsUpdate, only the
     * already-updated states are emitted.
     */
    public void initUpdateBatteriesManager(final Vehicle vehicle, NorthstarBaseActivity northstarBaseActivity,
                                           final HashMap<String, UpdateType> batteryParamsUpdate,
                                           boolean isDownloadMode) {
        this.mBatteryParamsUpdate = batteryParamsUpdate;
        this.mIsDownloadMode = isDownloadMode;
        this.mNorthstarBaseActivity = northstarBaseActivity;
        this.mVehicle = vehicle;
        initUpdateProcess();
    }

    private void initUpdateProcess() {
        if (checkIfAnyBatteryNeedsUpdate(mVehicle)) {
            createUpdateSoftwareHelperIfneeded();
            Battery battery = getValidBatteryToUpdate(nextPosition);
            updateSoftwareHelper.startBatteryUpgrade(battery, mBatteriesToUpdate.get(battery), mIsDownloadMode);
        }
    }

    /**
     * Rebuilds mBatteriesToUpdate from the vehicle's battery list; map entries whose MAC matches
     * no battery of the vehicle are ignored.
     */
    private boolean checkIfAnyBatteryNeedsUpdate(Vehicle vehicle) {
        final List<String> batteriesMac = new ArrayList<>();
        batteriesMac.addAll(mBatteryParamsUpdate.keySet());

        mBatteriesToUpdate = new TreeMap<>();
        StreamSupport.stream(vehicle.getBatteryList()).forEach(battery -> {
            if (mBatteryParamsUpdate.containsKey(battery.getMacAddress())) {
                mBatteriesToUpdate.put(battery, mBatteryParamsUpdate.get(battery.getMacAddress()));
            } else {
                //Success because is updated.
                mUpdatedBatteries.put(battery.getMacAddress(), 2);
                batteryUpdateState.onNext(new Pair<>(battery, 2));
            }

        });

        return !mBatteriesToUpdate.isEmpty();
    }

    /**
     * Shared tail of the three result callbacks: records the final state, publishes the system
     * state, then starts the next pending battery or, when none is left, publishes the overall
     * state.
     */
    private void getNextBatteryIfExist(final Battery batteryAux, int state) {
        mUpdatedBatteries.put(batteryAux.getMacAddress(), state);
        // Interim value from this battery alone; calculateConfigurationState replaces it once no
        // battery remains.
        setConfigurationState(state);
        checkIfSystemFinish(batteryAux);

        Battery battery = getValidBatteryToUpdate(nextPosition);
        if (battery != null) {
            updateSoftwareHelper.startBatteryUpgrade(battery, mBatteriesToUpdate.get(battery), mIsDownloadMode);
        } else {
            // For example, recorded states {2, 2, 4} give 2 and {2, 2} give 1.
            configurationState = calculateConfigurationState();
            configurationUpdateState.onNext(configurationState);
        }
    }

    /**
     * Returns the first battery at or after position whose MAC has no state or state 0, recursing
     * past finished ones, and null past the end. Example: with three batteries where index 1 holds
     * 2, a call with 1 skips to index 2 and leaves nextPosition at 3.
     */
    private Battery getValidBatteryToUpdate(int position) {
        if (position < mBatteriesToUpdate.size()) {
            nextPosition = position + 1;
            // The key set is copied to an array on every call to reach the position-th battery in
            // sort order.
            Battery battery = (Battery) mBatteriesToUpdate.keySet().toArray()[position];
            if (!mUpdatedBatteries.containsKey(battery.getMacAddress()) || // are not find
                    mUpdatedBatteries.containsKey(battery.getMacAddress()) && mUpdatedBatteries.get(battery.getMacAddress()) ==
                            0) { // or find with waiting state
                return battery;
            } else { // this position dont need update and also dont need show
                return getValidBatteryToUpdate(nextPosition);
            }
        }
        return null;
    }

    /**
     * Covers every recorded state, including batteries marked 2 because they needed no update: 2
     * if any is 3 or 4, otherwise 1.
     */
    private int calculateConfigurationState() {
        List<Integer> result = new ArrayList<>(mUpdatedBatteries.values());
        return StreamSupport.stream(result)
                .filter(integer -> integer == 3 || integer == 4)
                .findFirst().isPresent() ? 2 : 1;
    }

    /**
     * Uses the batteries UtilsMain returns for this battery's position: 0 while any has no state
     * or is in progress, otherwise 2 if any ended in 3 or 4, else 1. Example: {2, 3} gives 2, {2,
     * 1} gives 0.
     */
    public void checkIfSystemFinish(Battery battery) {
        List<Battery> batteries = UtilsMain.getBatteriesFromSystem(mVehicle, battery.getPosition());
        List<Integer> list = StreamSupport.stream(batteries).filter(batteryFilter -> mUpdatedBatteries.containsKey(batteryFilter.getMacAddress()) &&
                mUpdatedBatteries.get(batteryFilter.getMacAddress()) != 1).map(batteryMap -> mUpdatedBatteries.get(batteryMap
                .getMacAddress())).collect(Collectors.toList());
        int state = list.size() == batteries.size() ?
                StreamSupport.stream(list).filter(integer -> integer == 3 || integer == 4).findAny().isPresent()
                        ? 2 : 1 : 0;

        batteriesSystemUpdateState.onNext(state);
    }

    private void setConfigurationState(int state) {
        if (state == 4 || state == 3) {
            configurationState = 2;
        } else {
            configurationState = 1;
        }
    }

    /**
     * A battery with no entry reads as 0, waiting.
     */
    public int getStateForBattery(Battery battery) {
        return mUpdatedBatteries.containsKey(battery.getMacAddress()) ? mUpdatedBatteries.get(battery.getMacAddress()) : 0;
    }

    /**
     * Keeps batteries in error (3), out of range (4) or in progress (1).
     */
    private List<Battery> getFailAndInProgressBatteries(List<Battery> list) {
        return StreamSupport.stream(list).filter(battery -> getStateForBattery(battery) == 3 ||
                getStateForBattery(battery) == 4 || getStateForBattery(battery) == 1).collect
                (Collectors.toList());
    }

    /**
     * Removing the entry instead of storing 0 makes getStateForBattery report waiting and lets
     * getValidBatteryToUpdate pick the battery again.
     */
    private void changeStateToWaiting(List<Battery> list) {
        StreamSupport.stream(list).forEach(battery -> {
            batteryUpdateState.onNext(new Pair<>(battery, 0));
            mUpdatedBatteries.remove(battery.getMacAddress());
        });
    }

    /**
     * Searches in the vehicle's list order for the battery with state 1.
     */
    private Optional<Battery> findCurrentUpdatingBattery() {
        return StreamSupport.stream(mVehicle.getBatteryList()).filter(battery -> mUpdatedBatteries.containsKey(battery.getMacAddress()) &&
                mUpdatedBatteries.get(battery.getMacAddress()) == 1).findFirst();
    }

    /**
     * Resets the failed or in-progress batteries of the touched battery's system, plus the battery
     * currently updating anywhere on the vehicle, then restarts with the first of them.
     */
    public void retryClickedOnSystemScreen(Battery battery) {
        List<Battery> list = getFailAndInProgressBatteries(UtilsMain.getBatteriesFromSystem(mVehicle, battery.getPosition()));
        Optional<Battery> batteryOptional = findCurrentUpdatingBattery();
        if (batteryOptional.isPresent()) {
            list.add(batteryOptional.get());
        }

        changeStateToWaiting(list);
        retryClicked(list.get(0));
    }

    /**
     * With no recorded states, nothing is reset or restarted.
     */
    public void retryClickedOnConfigurationScreen() {
        List<Battery> result = new ArrayList<>();
        if (!mUpdatedBatteries.isEmpty()) {
            result = getFailAndInProgressBatteries(mVehicle.getBatteryList());
        }

        changeStateToWaiting(result);
        if (!result.isEmpty()) {
            retryClicked(result.get(0));
        }
    }

    /**
     * Moves the currently updating battery back to waiting; the given battery keeps its recorded
     * state until the helper reports a start.
     */
    public void retryClickedOnSingleBattery(Battery battery) {
        Optional<Battery> batteryOptional = findCurrentUpdatingBattery();
        if (batteryOptional.isPresent()) {
            batteryUpdateState.onNext(new Pair<>(batteryOptional.get(), 0));
            mUpdatedBatteries.remove(batteryOptional.get().getMacAddress());
        }

        retryClicked(battery);
    }

    /**
     * Drops existing connections, sets the system and overall states to unfinished, and rewinds
     * nextPosition. After this battery finishes, the scan then starts again at position 0 and
     * picks up every battery reset to waiting.
     */
    private void retryClicked(Battery battery) {
        updateSoftwareHelper.disconnectAndRemoveConnetions();
        configurationState = 0;
        batteriesSystemUpdateState.onNext(0);
        configurationUpdateState.onNext(0);
        nextPosition = 0;

        updateSoftwareHelper.startBatteryUpgrade(battery, mBatteriesToUpdate.get(battery), mIsDownloadMode);
    }

    /**
     * Releases the helper and clears all progress, so a later initUpdateBatteriesManager builds a
     * new helper.
     */
    public void onDestroy() {
        if (updateSoftwareHelper != null) {
            updateSoftwareHelper.onDestroy();
            updateSoftwareHelper = null;
        }
        mBatteriesToUpdate.clear();
        mUpdatedBatteries.clear();
        nextPosition = 0;
        configurationState = 0;
        configurationUpdateState.onNext(0);
    }

    public boolean isInProgress() {
        return findCurrentUpdatingBattery().isPresent();
    }


    /**
     * Marks the battery as in progress (1); findCurrentUpdatingBattery and isInProgress look for
     * this state.
     */
    @Override
    public void startUpdateProcess(Battery battery) {
        mUpdatedBatteries.put(battery.getMacAddress(), 1);
        batteryUpdateState.onNext(new Pair<>(battery, 1));
    }


    @Override
    public void updateParamsSuccess(Battery battery) {
        batteryUpdateState.onNext(new Pair<>(battery, 2));
        getNextBatteryIfExist(battery, 2);
    }

    @Override
    public void updateFirmwareFail(Battery battery) {
        batteryUpdateState.onNext(new Pair<>(battery, 3));
        getNextBatteryIfExist(battery, 3);
    }

    @Override
    public void outOfRange(Battery battery) {
        batteryUpdateState.onNext(new Pair<>(battery, 4));
        getNextBatteryIfExist(battery, 4);
    }

    @Override
    public void updateProgress(Battery battery, int progress) {
        updateProgress.onNext(progress);
    }

    /**
     * PARAMS adds the parameter version, FIRMWARE the firmware version and ALL both, each read
     * from updateMode.
     */
    @Override
    public void addUpdateBattery(UpdateType updateType, Battery battery, UpdateMode updateMode) {
        UpdateBattery updatedBattery = new UpdateBattery(battery.getBatteryId());
        if (updateType == UpdateType.PARAMS || updateType == UpdateType.ALL) {
            updatedBattery.setBatteryParamVersion(updateMode.getParamsVersion(battery));
        }
        if (updateType == UpdateType.FIRMWARE || updateType == UpdateType.ALL) {
            updatedBattery.setFwVersion(updateMode.getFirmwareVersion(battery));
        }
        //normally it shouldn't be a case where the battery appears twice, but who knows
        if (!mUpdatedBatteriesToSave.contains(updatedBattery)) {
            mUpdatedBatteriesToSave.add(updatedBattery);
        }
    }

    /**
     * Connection errors, version reads and downgrade completion are ignored by this manager.
     */
    @Override
    public void bluetoothConnectionError(String macAddress) {
    }

    @Override
    public void readBatteryVersion(DeviceVersionInfo deviceVersionInfo) {
    }

    @Override
    public void downgradeFinished() {
    }
}
