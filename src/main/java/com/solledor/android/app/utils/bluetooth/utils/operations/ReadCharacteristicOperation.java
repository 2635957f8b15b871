package com.solledor.android.app.utils.bluetooth.utils.operations;

/**
 * Operation for reading a characteristic.
 */
public class ReadCharacteristicOperation extends BluetoothOperation {
}
