/*
 * Listener for the outcomes of battery Bluetooth operations. Each data method delivers one kind of
 * parsed device data: the battery result, average voltages, battery and crank matrices, version
 * info, event and data logs, state-of-charge history and present value, and the finishing date.
 * authorizationFailed and operationFinished (with the last BluetoothCommand) report flow state.
 * The two error callbacks also receive a Single, and startDFUController hands over a prepared
 * DfuServiceInitiator for a firmware update.
 */
package com.solledor.android.app.utils;

import android.support.annotation.IntDef;

import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.bluetooth.utils.commands.BluetoothCommand;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public interface OnBluetoothOperationEvent {

    void authorizationFailed();

    void result(Battery battery);

    void averageVoltages(AverageVoltages averageVoltages);

    void batteryMatrix(List<Long> batteryMatrixArray);

    void deviceVersionInfo(DeviceVersionInfo deviceVersionInfo);

    void eventData(List<EventLogData> eventLogData);

    void crankMatrix(CrankMatrix crankMatrix);

    void logData(List<DataLog> dataLog);

    void operationFinished(BluetoothCommand lastCommand);

    void connectionError(int error, Single<Integer> retryObservable);

    void bluetoothError(Single<Throwable> retryObservable);

    void stateOfChargeHistory(StateOfChargeHistory stateOfChargeHistory);

    void startDFUController(DfuServiceInitiator starter);

    void finishingDate(Date dateFinished);

    void presentStateOfCharge(PresentStateOfCharge presentStateOfCharge);

    /**
     * Source-retained IntDef, so only lint checks that values annotated with ERROR are TIMEOUT (0)
     * or INVALID_DATA (1); nothing is enforced at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ERROR.TIMEOUT, ERROR.INVALID_DATA})
    @interface ERROR {
        int TIMEOUT = 0x0;
        int INVALID_DATA = 0x1;
    }
}
