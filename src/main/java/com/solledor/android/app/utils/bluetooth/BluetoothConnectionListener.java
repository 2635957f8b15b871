/*
 * Callback contract through which the connection code reports to its client. It covers the
 * connection lifecycle (connected, finished, errors, hard disconnect), fetched battery data such
 * as event and data logs, voltages, crank matrix and state of charge, discovered versions, and
 * update outcomes. Errors and statuses arrive wrapped in RxJava Single values.
 * BattByteVersionComparator implements it and acts only on version discovery and connection
 * errors.
 */
package com.solledor.android.app.utils.bluetooth;

import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.List;

public interface BluetoothConnectionListener {

    void updateBatteryMatrix(List<Long> updatedMatrixList);

    void connectionFinished();

    void getResults(Battery mBattery);

    void onUpdateProcessCompleted(boolean params);

    void hardDisconnect();

    void bluetoothError(Single<Throwable> error);

    /**
     * The status comes as a Single; implementers read it, as BattByteVersionComparator does with
     * blockingGet.
     */
    void connectionError(Battery battery, Single<Integer> status, int attempts);

    void finishingDate(Date finishingDate);

    void batteryIsConnected(String macAddress);

    /**
     * The implementer hands back a subject for disconnect signals; BattByteVersionComparator
     * returns null here.
     */
    BehaviorSubject<Boolean> disconnectNotification();

    void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo);

    void onEventLogFetch(List<EventLogData> eventLogData);

    void onDataLogFetch(List<DataLog> dataLog);

    void onAverageVoltagesFetch(AverageVoltages averageVoltages);

    void onCrankMatrixFetch(CrankMatrix crankMatrix);

    void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge);

    void onStateOfChargeHistoryFetch(StateOfChargeHistory stateOfChargeHistory);

    void onUpdateParamsSuccessBeforeFirmware();
}
