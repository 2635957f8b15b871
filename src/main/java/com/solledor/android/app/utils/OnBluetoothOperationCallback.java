/*
 * Callback contract mirroring BluetoothGatt events: descriptor writes, characteristic writes,
 * reads and change notifications, each given the gatt and the affected descriptor or
 * characteristic, plus a parameterless disconnect().
 */
package com.solledor.android.app.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface OnBluetoothOperationCallback {

    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor);

    void onWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onChangeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onReadCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void disconnect();
}
