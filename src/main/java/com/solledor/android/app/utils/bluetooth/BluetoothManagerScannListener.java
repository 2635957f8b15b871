/*
 * Callback contract for the BLE scanner: found batteries, listener setup, scanning state and
 * errors.
 */
package com.solledor.android.app.utils.bluetooth;

import com.solledor.android.app.data.model.Battery;

public interface BluetoothManagerScannListener {
    /**
     * PERIPHERAL is the only error kind, used for every advertising failure.
     */
    enum ErrorType {
        PERIPHERAL
    }

    void addBatteryToList(Battery battery);

    void initListener();

    void handleError(BluetoothManagerScannListener.ErrorType errorType);

    boolean isScanning();
}
