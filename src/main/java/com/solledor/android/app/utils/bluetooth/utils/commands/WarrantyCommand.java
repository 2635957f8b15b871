/*
 * Requests the battery matrix and collects it as a list of unsigned 32-bit values. execute enables
 * notifications on the custom characteristic. writeDescriptor then writes the one-byte matrix
 * request. Each notification is split into 4-byte values that are appended to
 * batteryMatrixIntValue. A 20-byte all-0xFF chunk delivers the list to the listener and finishes
 * the operation.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

public class WarrantyCommand extends BluetoothCommand {

  private static final byte[] GET_BATTERY_MATRIX = new byte[]{0x7};

  /**
   * Grows across notifications and is never cleared. The terminator chunk itself is not added.
   */
  private final List<Long> batteryMatrixIntValue = new ArrayList<>();
  private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

  @Override
  public void execute() {
    Optional<BluetoothGattService> service = findService(gatt.getServices(),
        "00000100-a67b-40a4-956b-06bd578dbb65");

    if (service.isPresent()) {
      setGetCharacteristic = findCharacteristic(service, "00000104-a67b-40a4-956b-06bd578dbb65");

      if (setGetCharacteristic.isPresent()) {

        setCharacteristicNotification(gatt, setGetCharacteristic.get(), true, setGetCharacteristic.get()
            .getDescriptors()
            .get(0)
            .getUuid());
      }
    }
  }

  @Override
  public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

  }

  @Override
  public void readDescriptor(BluetoothGatt gatt,
                             BluetoothGattDescriptor descriptor) {

  }

  @Override
  public void writeDescriptor(BluetoothGatt gatt,
                              BluetoothGattDescriptor descriptor) {

    Optional<BluetoothGattService> service = findService(gatt.getServices(),
        "00000100-a67b-40a4-956b-06bd578dbb65");

    if (service.isPresent()) {
      Optional<BluetoothGattCharacteristic> characteristic =
          findCharacteristic(service, "00000104-a67b-40a4-956b-06bd578dbb65");

      if (characteristic.isPresent()) {
        characteristic.get()
            .setValue(GET_BATTERY_MATRIX);

        gatt.writeCharacteristic(characteristic.get());
      }
    }
  }

  @Override
  public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    // Every notification is handled here, whatever its UUID.
    byte[] chunk = characteristic.getValue();
    // A full chunk consisting only of 0xFF marks the end of the matrix
    boolean isLastChunk = true;
    for (byte byteInChunk : chunk) {
      if (byteInChunk != (byte) 0xFF) {
        isLastChunk = false;
      }
    }

    // Only an exactly 20-byte all-0xFF chunk ends the transfer. An empty chunk counts as data and
    // adds no values.
    if (characteristic.getValue().length == 20 && isLastChunk) {

      mOnBluetoothOperationEvent.batteryMatrix(batteryMatrixIntValue);
      mOnBluetoothOperationEvent.operationFinished(this);
    } else {
      // Trailing bytes beyond a multiple of four are dropped. An 18-byte chunk gives four values
      // and ignores its last two bytes.
      int matrixParts = characteristic.getValue().length / 4;

      for (int i = 0; i < matrixParts; i++) {
        byte[] valueToParse = new byte[4];
        for (int j = 0; j < 4; j++) {
          valueToParse[j] = characteristic.getValue()[(i * 4) + j];
        }
        batteryMatrixIntValue.add((unsignedIntToLong(valueToParse)));
      }

    }
  }

  @Override
  public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

  }

  @Override
  public void finish() {

  }

  @Override
  public int getCommandType() {
    return 11;
  }
}
