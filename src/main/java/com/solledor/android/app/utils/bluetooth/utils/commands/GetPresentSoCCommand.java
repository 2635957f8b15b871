/*
 * Asks the device for its present state of charge over BLE and reports it as a
 * PresentStateOfCharge. execute enables notifications and starts the timeout count, and
 * writeDescriptor writes the one-byte request. Each notification handled by changeCharacteristic
 * yields one value from its first two bytes. While isInLoop is set the command is not finished, so
 * further notifications keep producing readings.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.PresentStateOfCharge;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

public class GetPresentSoCCommand extends BluetoothCommand {

    private static final byte[] GET_PRESENT_SOC = {0x1f};
    private final List<Long> batteryMatrixIntValue = new ArrayList<>();
    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    @Override
    public int getCommandType() {
        return 15;
    }

    @Override
    public void execute() {
        Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            setGetCharacteristic = findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65");

            if (setGetCharacteristic.isPresent()) {
                // Uses the first descriptor's UUID, so the characteristic needs at least one
                // descriptor.
                setCharacteristicNotification(gatt, setGetCharacteristic.get(), true, setGetCharacteristic.get().getDescriptors().get(0).getUuid());
                startCommandTimeoutCount();
            }
        }
    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final byte[] responseValue = characteristic.getValue();
        if (responseValue != null && responseValue.length >= 2) {
            // The first two bytes arrive low byte first and are swapped before conversion; for
            // example, a reply 10 27 is passed as {0x27, 0x10}. Replies shorter than two bytes
            // report nothing but still reach the lines below.
            final byte[] receivedBytes = {responseValue[1], responseValue[0]};
            final int convertedInt = getValueFromBytes(receivedBytes);
            mOnBluetoothOperationEvent.presentStateOfCharge(new PresentStateOfCharge(convertedInt));
        }

        // Signalled after the value is handled, on every notification whatever its length.
        mCommandTimeoutObservable.onNext(false);

        // Without the loop flag, one reply ends the command.
        if (!isInLoop) {
            mOnBluetoothOperationEvent.operationFinished(this);
        }
    }


    @Override
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            Optional<BluetoothGattCharacteristic> isValue =findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65" );

            if (isValue.isPresent()) {
                // Written only when both lookups succeed; no logging of the outgoing bytes happens
                // here.
                isValue.get().setValue(GET_PRESENT_SOC);
                gatt.writeCharacteristic(isValue.get());
            }
        }
    }

    @Override
    public void readDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {

    }

    @Override
    public void finish() {

    }
}
