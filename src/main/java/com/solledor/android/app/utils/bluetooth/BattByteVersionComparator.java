/*
 * Walks a list of batteries one at a time, asks BetterConnectionManager to connect to each, and
 * collects one BatteryVersionValue per battery. The list is then emitted once on
 * versionInfoObservable, and the subject completes. batteryCounter is the shared cursor.
 * onVersionDiscovered records the versions and advances it. connectionError, for the
 * connection-error status, records a placeholder entry and shows a dialog whose button advances
 * it. Of the listener callbacks, only these two act; the others are empty.
 */
package com.solledor.android.app.utils.bluetooth;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.DialogHandler;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryVersionValue;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.utils.BetterConnectionManager;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BattByteVersionComparator implements BluetoothConnectionListener {

    /**
     * Batteries to visit, read by index through batteryCounter; the list is held, not copied.
     */
    private List<Battery> mBatteryList;
    private Context mContext;
    private BetterConnectionManager mBetterConnectionManager;
    /**
     * Index of the battery now being queried; only onVersionDiscovered and the error dialog's
     * button advance it.
     */
    private int batteryCounter = 0;
    public PublishSubject<List<BatteryVersionValue>> versionInfoObservable;
    /**
     * Filled in visiting order and emitted as this same instance, so getResultsList returns the
     * list the subscriber receives.
     */
    private List<BatteryVersionValue> resultsList = new ArrayList<>();

    public BattByteVersionComparator(Context context, List<Battery> batteryList) {

        mBetterConnectionManager = new BetterConnectionManager(context, this);
        mContext = context;
        mBatteryList = batteryList;
        versionInfoObservable = PublishSubject.create();

        // Connecting is posted to the main looper, so a caller that subscribes right after
        // construction still receives the list, even when the battery list is empty.
        new Handler(Looper.getMainLooper()).post(this::getNextBattery);

    }

    /**
     * Connects to the battery at batteryCounter, or emits and completes once it has passed the
     * end. Example with 3 batteries where the second fails: the results are status 2, then 4, then
     * 2, and onNext carries 3 entries.
     */
    private void getNextBattery() {
        if (batteryCounter < mBatteryList.size()) {
            // Nothing further happens here; the next step only runs when a callback below advances
            // the counter and calls back into this method.
            mBetterConnectionManager.connectWithDeviceByMacAddress(mBatteryList.get(batteryCounter), 5, false, null);
        } else {
            versionInfoObservable.onNext(resultsList);
            /*
             * status 2 - version discovered
             * status 4 - not able to connect
             */

            versionInfoObservable.onComplete();
        }
    }

    @Override
    public void updateBatteryMatrix(List<Long> updatedMatrixList) {

    }

    @Override
    public void connectionFinished() {

    }

    @Override
    public void getResults(Battery battery) {

    }

    @Override
    public void onUpdateProcessCompleted(boolean updated) {

    }

    @Override
    public void hardDisconnect() {

    }

    @Override
    public void bluetoothError(Single<Throwable> error) {

    }

    @Override
    public void connectionError(Battery battery, Single<Integer> status, int attempts) {

        // blockingGet waits on the calling thread for the status; any other status leaves the
        // cursor on the current battery.
        if (status.blockingGet() == AppConst.BL_CONNECTION_ERROR) {
            // mContext must be a BaseActivity or the cast throws ClassCastException; the dialog
            // only moves on when the user presses its button.
            DialogHandler.getAlertDialogWithButton(
                    (BaseActivity) mContext,
                    mContext.getResources().getString(R.string.north_star_ble_error_title),
                    mContext.getResources().getString(R.string.north_star_ble_error_msg),
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        batteryCounter++;
                        getNextBattery();
                    }).show();
            // Runs right after show(), before the button is pressed, so the placeholder is
            // recorded for the battery that failed, before the counter moves.
            if (batteryCounter < mBatteryList.size()) {
                resultsList.add(new BatteryVersionValue(mBatteryList.get(batteryCounter).getSerialNumber(),
                        mBatteryList.get(batteryCounter).getMacAddress(), "-", "-", mBatteryList.get(batteryCounter).getBatteryId(), 4, "-"));
            }
        }

    }

    @Override
    public void finishingDate(Date finishingDate) {

    }

    @Override
    public void batteryIsConnected(String macAddress) {

    }

    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        return null;
    }

    @Override
    public void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo) {

        // A null firmware or parameter version is stored as "0", while the bootloader version is
        // passed through as it is.
        resultsList.add(new BatteryVersionValue(
                mBatteryList.get(batteryCounter).getSerialNumber(),
                mBatteryList.get(batteryCounter).getMacAddress(),
                (deviceVersionInfo.getFwVersion() != null) ? deviceVersionInfo.getFwVersion() : "0",
                (deviceVersionInfo.getBatteryParamVersion() != null) ? deviceVersionInfo.getBatteryParamVersion().toString() : "0",
                mBatteryList.get(batteryCounter).getBatteryId(),
                2,
                deviceVersionInfo.getBootloaderVersion()
        ));

        batteryCounter++;
        getNextBattery();
    }

    @Override
    public void onEventLogFetch(List<EventLogData> eventLogData) {

    }

    @Override
    public void onDataLogFetch(List<DataLog> dataLog) {

    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {

    }

    @Override
    public void onCrankMatrixFetch(CrankMatrix crankMatrix) {

    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge) {

    }

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory stateOfChargeHistory) {

    }

    public void unregisterBroadcast() {
        mBetterConnectionManager.unregisterBroadcastIfNeeded();
    }

    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {

    }

    public List<BatteryVersionValue> getResultsList() {
        return resultsList;
    }
}
