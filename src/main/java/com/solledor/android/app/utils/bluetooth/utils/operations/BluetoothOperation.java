package com.solledor.android.app.utils.bluetooth.utils.operations;

import android.bluetooth.BluetoothGatt;

/**
 * Parent class for operations on a {@link BluetoothGatt}.
 */
public class BluetoothOperation {

    /**
     * Stays null until setGatt is called; setGatt stores the reference without any check.
     */
    protected BluetoothGatt gatt;

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }
}
