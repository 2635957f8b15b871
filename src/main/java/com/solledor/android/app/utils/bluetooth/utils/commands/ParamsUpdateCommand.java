/*
 * Uploads a battery's system parameters over the custom GATT characteristic in 20-byte chunks.
 * execute picks the hex parameter string for the battery and enables notifications.
 * writeDescriptor then sends a remove command. Each writeCharacteristic completion sends the next
 * chunk via update until all bytes are sent. The package is then marked as parameters-updated and
 * the operation finishes.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.utils.UtilsMain;

import java.nio.ByteBuffer;

import java8.util.Optional;

public class ParamsUpdateCommand extends BluetoothCommand {

  private static final byte[] SYSTEM_PARAMETERS_UPDATE_PREFIX = new byte[]{0x0A};
  /**
   * Written once, from writeDescriptor, before any data chunk. Its completion triggers the first
   * update.
   */
  private static final byte[] SYSTEM_PARAMETERS_REMOVE = new byte[]{0xA, (byte) 0xFF};

  private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

  private final FirmwarePackage firmwarePackage;
  private final Battery battery;

  /**
   * Index of the next parameter byte to send. Reaching byteParameters.length ends the upload.
   */
  private int systemParamsPosition;
  private byte[] byteParameters;
  /**
   * A per-chunk counter sent in every chunk, starting at 0. Being a byte, its value wraps after
   * 256 chunks.
   */
  private byte address;

  private Integer parametersLength;
  private boolean isAfterSystemParameter = false;

  public ParamsUpdateCommand(FirmwarePackage firmwarePackage, Battery battery) {
    this.firmwarePackage = firmwarePackage;
    this.battery = battery;
  }

  @Override
  public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

    // Called on each write completion, including the one for the remove command, which is why the
    // first data chunk follows it.
    if (systemParamsPosition < byteParameters.length) {
      update();
    } else {
      firmwarePackage.setParametersUpdated(true);
      if (firmwarePackage.getFirmwarePath() != null) {
        isAfterSystemParameter = true;
        finish();
      } else {
        finish();
      }
    }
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

        byteTransferLogger(true, SYSTEM_PARAMETERS_REMOVE);

        characteristic.get().setValue(SYSTEM_PARAMETERS_REMOVE);

        gatt.writeCharacteristic(characteristic.get());
      }
    }
  }

  @Override
  public void execute() {

      updateSystemParameters(this.gatt);
  }

  @Override
  public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

  }

  @Override
  public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

  }

  @Override
  public void handleBootloaderMode() {

  }

  @Override
  public void finish() {

    mOnBluetoothOperationEvent.operationFinished(this);
  }

  private void updateSystemParameters(BluetoothGatt gatt) {

    // The key is the first two characters of the battery serial number. A serial number shorter
    // than two characters makes substring throw.
    String encodedFullParameters = firmwarePackage.getSystemParameters()
        .get(battery.getSerialNumber()
            .substring(0, 2));

    if (encodedFullParameters == null) {
      finish();
    } else {
      // Two hex characters make one byte, so an 80-character string gives 40.
      parametersLength = encodedFullParameters.length() / 2; // quantity of bytes in full string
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

        // Set only when the service is found. update and writeCharacteristic rely on these values.
        byteParameters = UtilsMain.hexToBytes(encodedFullParameters);
        address = 0;
        systemParamsPosition = 0;
      }
    }
  }

  private void update() {

    // Always 20 bytes, zero-filled by allocate, so the last chunk is padded with zeros after its
    // data.
    ByteBuffer buffer = ByteBuffer.allocate(20);
    buffer.put(SYSTEM_PARAMETERS_UPDATE_PREFIX);

    // The first chunk also carries the total length of the parameters
    if (systemParamsPosition == 0) {
      buffer.put(UtilsMain.intAsUnsignedShort(parametersLength));
      buffer.put(address);
    } else {
      buffer.put(address);
    }

    // Later chunks carry 18 data bytes (20 minus the prefix and address). The first carries fewer
    // because of the length field.
    while (buffer.remaining() > 0 && systemParamsPosition < byteParameters.length) {
      buffer.put(byteParameters[systemParamsPosition]);
      systemParamsPosition++;
    }

    address++;

    setGetCharacteristic.get()
        .setValue(buffer.array());

    byteTransferLogger(true, buffer.array());

    gatt.writeCharacteristic(setGetCharacteristic.get());
  }

  @Override
  public int getCommandType() {
    return 8;
  }
}
