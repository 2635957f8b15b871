package com.solledor.android.app.utils.bluetooth.utils.operations;

/**
 * Operation for writing a characteristic.
 */
public class WriteCharacteristicOperation extends BluetoothOperation {
}
