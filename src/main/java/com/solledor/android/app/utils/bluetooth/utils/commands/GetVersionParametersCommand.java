/*
 * Reads a device's version details in one chained sequence and reports them as a single
 * DeviceVersionInfo. execute reads the firmware revision, and each readCharacteristic callback
 * stores its value and requests the next one: hardware, then software. After the software value it
 * enables notifications on the custom characteristic. writeDescriptor then writes a one-byte read
 * request, and changeCharacteristic collects the notified chunks until an all-0xFF terminator
 * arrives. The collected bytes are parsed as a sequence of id-tagged entries into
 * SystemParameters, copied into deviceVersionInfo, and sent to the listener before the operation
 * is finished.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.SystemParameters;

import io.reactivex.Single;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import java8.util.Optional;

import timber.log.Timber;

public class GetVersionParametersCommand extends BluetoothCommand {

  /**
   * These are the standard Bluetooth Device Information service and its firmware, hardware and
   * software revision string characteristics, all decoded as UTF-8 text.
   */
  private static final String DEVICE_INFORMATION_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb";
  private static final String FIRMWARE_VERSION_CHARACTERISTIC = "00002a26-0000-1000-8000-00805f9b34fb";
  private static final String HARDWARE_REVISION_CHARACTERISTIC = "00002a27-0000-1000-8000-00805f9b34fb";
  private static final String SOFTWARE_REVISION_CHARACTERISTIC = "00002a28-0000-1000-8000-00805f9b34fb";

  // Main Section bytes
  private static final int BATTERY_TYPE = 0x14;
  /**
   * Ids 0x14, 0x19 and 0x1A fall in the 16-bit entry range, 0x80 in the multibyte range and 0xA0
   * in the 32-bit range. Any other id in a range is skipped by that range's entry width.
   */
  private static final int BATTERY_MODEL_NAME = 0x80;
  private static final int TRANSPORT_BATTERY = 0x19;
  private static final int BASE_WARRANTY = 0x1A;
  private static final int BATTERY_PARAMETERS_VERSION = 0xA0;

  // Data Section types
  private static final long BIT_32_EXTENDED_ID_DATA_SECTION = 0xFE;
  /**
   * readChunk treats these as range bounds on each entry's id byte. 0x00–0x7F are 3-byte entries,
   * 0x80–0x9F are id, length and data, 0xA0–0xFE are 5-byte entries, and 0xFF ends parsing.
   */
  private static final long BIT_32_DATA_SECTION = 0xFD;
  private static final long MUTLIBYTE_DATA_SECTION = 0x9E;
  private static final long MUTLIBYTE_EXTENDED_DATA_SECTION = 0x9F;
  private static final int BIT_16_EXTENDED_ID_DATA_SECTION = 0x7F;
  private static final int BIT_16_DATA_SECTION = 0x7E;

  private static final String BOOTLOADER_VERSION_SEPARATOR = "_";
  /**
   * One id byte plus four or two big-endian value bytes. STEP_FOR_16_BIT also doubles as the size
   * of the header skipped before the first entry.
   */
  private static final int STEP_FOR_32_BIT = 5;
  private static final int STEP_FOR_16_BIT = 3;

  private static final String EMPTY_BOOTLOADER_VERSION = "-";
  /**
   * The single byte written to the parameters characteristic once notifications are on, so that
   * the reply arrives through changeCharacteristic.
   */
  private static final byte[] SYSTEM_PARAMETERS_READ = new byte[]{0xA};

  /**
   * Filled step by step across the read and notification callbacks, and handed to the listener
   * only after the terminator chunk is parsed.
   */
  DeviceVersionInfo deviceVersionInfo = new DeviceVersionInfo();
  /**
   * Hex text of every notified chunk in arrival order, including the terminator. It is never
   * reset, so it grows for the life of this command.
   */
  private String systemParameters = "";

  @Override
  public void execute() {

    Timber.e("execute");
    // Starts the chain. Each later read is issued from readCharacteristic, so only one GATT read
    // is outstanding at a time.
    Optional<BluetoothGattService> service = findService(gatt.getServices(), DEVICE_INFORMATION_SERVICE);

    Optional<BluetoothGattCharacteristic> characteristic =
        findCharacteristic(service, FIRMWARE_VERSION_CHARACTERISTIC);

    if (characteristic.isPresent()) {
      Timber.e("readCharacteristic");
      gatt.readCharacteristic(characteristic.get());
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

    // Runs once the descriptor write from getSystemParameters completes. The read request has to
    // follow that write so the notified replies are not missed.
    Optional<BluetoothGattService> service = findService(gatt.getServices(),
        "00000100-a67b-40a4-956b-06bd578dbb65");

    if (service.isPresent()) {

      Optional<BluetoothGattCharacteristic> characteristic =
          findCharacteristic(service, "00000104-a67b-40a4-956b-06bd578dbb65");

      if (characteristic.isPresent()) {
        characteristic.get().setValue(SYSTEM_PARAMETERS_READ);

        gatt.writeCharacteristic(characteristic.get());
      }
    }
  }

  @Override
  public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
    Timber.d("readCharacteristic");
    // Each branch stores its value and requests the next read. The order is therefore firmware,
    // hardware, software, then the parameter transfer.
    if (characteristic.getUuid()
        .toString()
        .equals(FIRMWARE_VERSION_CHARACTERISTIC)) {

      deviceVersionInfo.setFwVersion(new String(characteristic.getValue(), StandardCharsets.UTF_8));
      requestHardwareVersionRead(gatt);
    }

    if (characteristic.getUuid()
        .toString()
        .equals(HARDWARE_REVISION_CHARACTERISTIC)) {
      deviceVersionInfo.setHwRevision(new String(characteristic.getValue(), StandardCharsets.UTF_8));
      requestSoftwareVersionRead(gatt);
    }

    if (characteristic.getUuid()
        .toString()
        .equals(SOFTWARE_REVISION_CHARACTERISTIC)) {
      try {
        String softwareValue = new String(characteristic.getValue(), StandardCharsets.UTF_8);

        // For "1.2_3.4", the BLE version becomes "1.2" (text before the first "_") and the
        // bootloader version keeps the whole "1.2_3.4". Text without "_" sets both to "-".
        if (softwareValue.contains(BOOTLOADER_VERSION_SEPARATOR)) {
          String[] parts = softwareValue.split(BOOTLOADER_VERSION_SEPARATOR);
          deviceVersionInfo.setBleVersion(parts[0]);
          deviceVersionInfo.setBootloaderVersion(softwareValue);
        } else {
          setEmptyBootloaderVersion();
        }
      } catch (Exception exception) {
        Timber.e(exception);
        setEmptyBootloaderVersion();
      }

      // Reached after both the normal and the failed parse, so the parameter transfer starts
      // either way.
      getSystemParameters(this.gatt);
    }
  }

  private void setEmptyBootloaderVersion() {

    deviceVersionInfo.setBleVersion(EMPTY_BOOTLOADER_VERSION);
    deviceVersionInfo.setBootloaderVersion(EMPTY_BOOTLOADER_VERSION);
  }

  @Override
  public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    if (characteristic.getUuid()
        .toString()
        .equals("00000104-a67b-40a4-956b-06bd578dbb65")) {

      byte[] chunk = characteristic.getValue();

      // Appended before the terminator check, so the final all-0xFF chunk is part of the parsed
      // bytes. The parser stops when it meets that 0xFF id.
      systemParameters = systemParameters + UtilsMain.bytesToHex(chunk);

      // A full chunk consisting only of 0xFF marks the end of the transfer
      boolean isLastChunk = true;
      for (byte byteInChunk : chunk) {
        if (byteInChunk != (byte) 0xFF) {
          isLastChunk = false;
        }
      }

      // Only a chunk of exactly 20 bytes that are all 0xFF ends the transfer. A shorter all-0xFF
      // chunk, including an empty one, is kept as data.
      if (chunk.length == 20 && isLastChunk) {
        try {
          Timber.d("Version Parameters read");
          SystemParameters version = getVersionFromSystemParameters(UtilsMain.hexToBytes(systemParameters));
          Timber.d("", "version: " + version);
          // A missing battery type is reported as 0.
          deviceVersionInfo.setBatteryType(version.getBatteryType() != null ? version.getBatteryType()
              .shortValue() : 0);
          deviceVersionInfo.setBatteryParamVersion(version.getParametersVersion());
          deviceVersionInfo.setmBaseWarranty(version.getmBaseWarranty());
          deviceVersionInfo.setmTransportBattery(version.getmTransportBattery());
          deviceVersionInfo.setModelName(version.getModelName());
          mOnBluetoothOperationEvent.deviceVersionInfo(deviceVersionInfo);
          mOnBluetoothOperationEvent.operationFinished(this);
        } catch (Exception exception) {
          Exception error = new Exception("Failed to parse system parameters.");
          logBluetoothError(error, this);
          mOnBluetoothOperationEvent.bluetoothError(Single.just(error));
        }
      }
    }
  }

  @Override
  public void handleBootloaderMode() {

  }

  @Override
  public void finish() {

  }

  private SystemParameters getVersionFromSystemParameters(byte[] bytes) {

    SystemParameters systemParameters = new SystemParameters();
    // Main section look for data sections
    int bytePointer = STEP_FOR_16_BIT;

    readChunk(bytes, bytePointer, systemParameters);

    return systemParameters;
  }

  private void readChunk(byte[] bytes, int bytePointer, SystemParameters systemParameters) {

    // Each helper returns the index just past the entry it consumed. For 0x19 0x00 0x2C followed
    // by 0xFF, the pointer moves 3→6 and then hits 0xFF.
    while (bytePointer < bytes.length) {
      long nextByte = bytes[bytePointer] & 0xFF;

      if ((nextByte <= BIT_16_DATA_SECTION) || (nextByte == BIT_16_EXTENDED_ID_DATA_SECTION)) {
        bytePointer = readSixteenByteParams(systemParameters, bytes, bytePointer);
      } else if ((nextByte <= MUTLIBYTE_DATA_SECTION) || (nextByte == MUTLIBYTE_EXTENDED_DATA_SECTION)) {
        bytePointer = readMultibyteParams(systemParameters, bytes, bytePointer);
      } else if ((nextByte <= BIT_32_DATA_SECTION) || (nextByte == BIT_32_EXTENDED_ID_DATA_SECTION)) {
        bytePointer = read32byteParams(systemParameters, bytes, bytePointer);
      } else if (nextByte == 0xFF) {
        // Forces the loop condition false as soon as the terminator id is seen.
        bytePointer = Integer.MAX_VALUE;
      }
    }
  }

  private int readSixteenByteParams(SystemParameters systemParameters, byte[] bytes,
                                    int bytePointer) {
    long nextByte = bytes[bytePointer] & 0xFF;

    // ByteBuffer reads big-endian signed shorts. 0x00 0x2C gives 44, while 0xFF 0xFE gives -2 even
    // after the cast to int.
    if (nextByte == TRANSPORT_BATTERY) {
      systemParameters.setmTransportBattery(
          (int) ByteBuffer.wrap(new byte[]{bytes[bytePointer + 1],
              bytes[bytePointer + 2]})
              .getShort());
    } else if (nextByte == BATTERY_TYPE) {
      systemParameters.setBatteryType(ByteBuffer.wrap(new byte[]{bytes[bytePointer + 1],
          bytes[bytePointer + 2]})
          .getShort());
    } else if (nextByte == BASE_WARRANTY) {
      systemParameters.setmBaseWarranty(
          (int) ByteBuffer.wrap(new byte[]{bytes[bytePointer + 1],
              bytes[bytePointer + 2]})
              .getShort());
    }

    bytePointer = bytePointer + STEP_FOR_16_BIT;
    return bytePointer;
  }

  private int readMultibyteParams(SystemParameters systemParameters, byte[] bytes,
                                  int bytePointer) {
    long nextByte = bytes[bytePointer] & 0xFF;
    // The length byte is unsigned, so 0–255 data bytes follow the id and length.
    int numberOfBytes = bytes[bytePointer + 1] & 0xFF;

    if (nextByte == BATTERY_MODEL_NAME) {
      systemParameters.setModelName(new String(getMultibyteData(bytePointer, numberOfBytes, bytes),
          StandardCharsets.UTF_8));
    }

    // For 0x80 0x03 'A' 'B' 'C', the model name becomes "ABC" and the pointer advances by 2 + 3 =
    // 5.
    bytePointer = bytePointer + 2 + numberOfBytes;
    return bytePointer;
  }

  private int read32byteParams(SystemParameters systemParameters, byte[] bytes, int bytePointer) {
    long nextByte = bytes[bytePointer] & 0xFF;

    if (nextByte == BATTERY_PARAMETERS_VERSION) {
      // The four value bytes are read as a big-endian signed int.
      systemParameters.setParametersVersion(
          ByteBuffer.wrap(new byte[]{bytes[bytePointer + 1],
              bytes[bytePointer + 2],
              bytes[bytePointer + 3],
              bytes[bytePointer + 4]})
              .getInt());
    }

    bytePointer = bytePointer + STEP_FOR_32_BIT;
    return bytePointer;
  }

  /**
   * Copies numberOfBytes bytes starting just after the id and length bytes at bytePosition.
   */
  private byte[] getMultibyteData(int bytePosition, int numberOfBytes, byte[] systemParameters) {

    int startPosition = bytePosition + 2;
    int finalPosition = startPosition + numberOfBytes;
    int arrayPosition = 0;
    byte[] byteArray = new byte[numberOfBytes];

    for (int pos = startPosition; pos < finalPosition; pos++) {
      byteArray[arrayPosition] = systemParameters[pos];
      arrayPosition++;
    }

    return byteArray;
  }

  private void requestHardwareVersionRead(BluetoothGatt gatt) {

    Optional<BluetoothGattService> service = findService(gatt.getServices(), DEVICE_INFORMATION_SERVICE);

    Optional<BluetoothGattCharacteristic> characteristic =
        findCharacteristic(service, HARDWARE_REVISION_CHARACTERISTIC);

    if (characteristic.isPresent()) {
      gatt.readCharacteristic(characteristic.get());
    }
  }

  private void requestSoftwareVersionRead(BluetoothGatt gatt) {

    Optional<BluetoothGattService> service = findService(gatt.getServices(), DEVICE_INFORMATION_SERVICE);

    Optional<BluetoothGattCharacteristic> characteristic =
        findCharacteristic(service, SOFTWARE_REVISION_CHARACTERISTIC);

    if (characteristic.isPresent()) {
      gatt.readCharacteristic(characteristic.get());
    }
  }

  private void getSystemParameters(BluetoothGatt gatt) {

    Optional<BluetoothGattService> service = findService(gatt.getServices(),
        "00000100-a67b-40a4-956b-06bd578dbb65");

    if (service.isPresent()) {

      Optional<BluetoothGattCharacteristic> characteristic =
          findCharacteristic(service, "00000104-a67b-40a4-956b-06bd578dbb65");

      if (characteristic.isPresent()) {
        // Uses the characteristic's first descriptor, and the descriptor-write callback continues
        // the flow in writeDescriptor.
        setCharacteristicNotification(gatt, characteristic.get(), true,
            characteristic.get()
                .getDescriptors()
                .get(0)
                .getUuid());
      }
    }
  }

  @Override
  public int getCommandType() {
    return 5;
  }
}
