/*
 * Reads temperature and voltage from the custom characteristic and reports them as a Battery
 * result. execute issues one read and starts a timeout count. readCharacteristic clears the
 * timeout, decodes the bytes, and sends the result to the listener. In one-shot mode the command
 * finishes after one result or a short value. In loop mode it stays open until
 * finishOperationOnDemand is called, and its command type differs.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

import java8.util.Optional;

public class ReadTempAndVoltageCommand extends BluetoothCommand {

    /**
     * When true, readCharacteristic never finishes the operation. finishOperationOnDemand has to
     * end it.
     */
    private final boolean requestInLoop;

    /**
     * Lives on the same custom service as the parameter characteristic. Its value packs
     * temperature and voltage into its first four bytes.
     */
    private static final String VOLTAGE_AND_TEMP_CHARACTERISTIC =
            "00000101-a67b-40a4-956b-06bd578dbb65";

    /**
     * DecimalFormat(String) uses the default locale's symbols, so the decimal separator follows
     * the device locale.
     */
    private final DecimalFormat mVoltageFormat = new DecimalFormat("#.##");
    private final DecimalFormat mTemperatureFormat = new DecimalFormat("#.#");

    public ReadTempAndVoltageCommand(boolean requestInLoop) {
        this.requestInLoop = requestInLoop;
    }

    @Override
    public void execute() {

        Optional<BluetoothGattService> service = findService(gatt.getServices(),
                "00000100-a67b-40a4-956b-06bd578dbb65");

        if (service.isPresent()) {

            Optional<BluetoothGattCharacteristic> characteristic = findCharacteristic(service,
                    VOLTAGE_AND_TEMP_CHARACTERISTIC);

            if (characteristic.isPresent()) {
                gatt.readCharacteristic(characteristic.get());
                // Started only when the read was actually issued.
                startCommandTimeoutCount();
            }
        }
    }

    public void finishOperationOnDemand() {
        mOnBluetoothOperationEvent.operationFinished(this);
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

    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Sent before the UUID check, so any read callback stops the timeout.
        mCommandTimeoutObservable.onNext(false);

        if (characteristic.getUuid()
                .toString().equals(VOLTAGE_AND_TEMP_CHARACTERISTIC)) {
            byte[] receivedBytes = characteristic.getValue();
            // Values shorter than four bytes produce no result. In one-shot mode they still finish
            // the operation.
            if (receivedBytes == null || receivedBytes.length < 4) {
                if (!requestInLoop) {
                    mOnBluetoothOperationEvent.operationFinished(this);
                }
                return;
            }
            // The pairs are swapped before decoding, so bytes 0–1 hold temperature and bytes 2–3
            // hold voltage, each low byte first.
            byte[] temperatureBytes = {receivedBytes[1], receivedBytes[0]};
            byte[] voltageBytes = {receivedBytes[3], receivedBytes[2]};

            int temperature = getValueFromBytes(temperatureBytes);
            long batteryVoltage = unsignedInt16ToLong(voltageBytes);
            float currentTemp = (float) temperature;

            Battery battery = new Battery();
            battery.setMacAddress(getMacAddressViaReflection(characteristic));
            // Temperature is in hundredths and voltage in thousandths. A decoded 2534 gives
            // "25.3", and 3712 gives "3.71".
            battery.getBatteryData()
                    .setTemperature(mTemperatureFormat.format(currentTemp / 100f));
            battery.getBatteryData()
                    .setVoltage(mVoltageFormat.format((float) batteryVoltage / 1000f));
            battery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CONNECTED);

            mOnBluetoothOperationEvent.result(battery);
            if (!requestInLoop) {
                mOnBluetoothOperationEvent.operationFinished(this);
            }
        }
    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void handleBootloaderMode() {

    }

    @Override
    public void finish() {
        disposable.dispose();
    }

    /**
     * Reads the service's private mDevice field to get the device address. It returns null if the
     * field is missing or inaccessible.
     */
    private String getMacAddressViaReflection(BluetoothGattCharacteristic characteristic) {
        BluetoothGattService mService = characteristic.getService();

        String mMacAddress = null;
        try {
            Field mac = mService.getClass().getDeclaredField("mDevice");
            mac.setAccessible(true);
            BluetoothDevice mBluetoothDevice = (BluetoothDevice) mac.get(mService);
            mMacAddress = mBluetoothDevice.getAddress();
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return mMacAddress;
    }

    @Override
    public int getCommandType() {
        // The two modes report different command types.
        return requestInLoop ? 10 : 0;
    }

    public boolean isRequestInLoop() {
        return requestInLoop;
    }
}
