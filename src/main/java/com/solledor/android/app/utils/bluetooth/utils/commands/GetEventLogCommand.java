/*
 * Requests the device's event log over BLE and decodes it into EventLogData entries. execute looks
 * up the service and characteristic by UUID and enables notifications on that characteristic.
 * writeDescriptor then writes the one-byte request to the same characteristic.
 * changeCharacteristic appends every notified packet to data until an end packet arrives, then
 * cuts the buffer into entries and reports them. data and eventLogs are instance state shared
 * across notifications, and nothing here clears them.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.EventLogData;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

public class GetEventLogCommand extends BluetoothCommand {
    private static final byte[] GET_EVENT_LOG = {0x9};

    /**
     * Raw bytes from all notifications, joined in arrival order. Parsing consumes them from the
     * front.
     */
    private List<Byte> data = new ArrayList<>();
    private List<EventLogData> eventLogs = new ArrayList<>();
    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    @Override
    public int getCommandType() {
        return 21;
    }

    @Override
    public void execute() {
        Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            setGetCharacteristic = findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65");

            if (setGetCharacteristic.isPresent()) {
                // Notifications are enabled with the UUID of the first descriptor, so the
                // characteristic must expose at least one. The timeout count starts only when both
                // lookups succeed.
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
        mCommandTimeoutObservable.onNext(false);
        // A packet of only negative bytes marks the end of the transfer
        if (!areAllBytesNegative(characteristic.getValue())) {
            for (byte byteValue : characteristic.getValue()) {
                data.add(byteValue);
            }
        } else {
            // Each entry is a 4-byte timestamp followed by a 1-byte event code
            int elementsCount = data.size() / 5;

            for (int i = 0; i < elementsCount; i++) {
                byte[] time = new byte[4];
                for (int j = 0; j < 4; j++) {
                    // Each pass reads and removes index 0, so the buffer is walked front to back.
                    // The 4 time bytes keep their received order when passed to unsignedIntToLong.
                    time[j] = data.get(0);
                    data.remove(0);
                }
                // %02X on a Byte prints its unsigned value as two uppercase hex digits, so 0x0A
                // becomes "0A" and -1 becomes "FF".
                final String code = String.format("%02X", data.get(0));
                data.remove(0);

                final EventLogData eventLogData = new EventLogData(unsignedIntToLong(time), code);
                eventLogs.add(eventLogData);
            }

            // The whole list is delivered first, and only then does operationFinished end the
            // command.
            mOnBluetoothOperationEvent.eventData(eventLogs);
            mOnBluetoothOperationEvent.operationFinished(this);
        }
    }

    @Override
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        // The characteristic is looked up again from the gatt passed in rather than taken from
        // setGetCharacteristic. If either lookup fails, nothing is written.
        Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            Optional<BluetoothGattCharacteristic> isValue =findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65" );

            if (isValue.isPresent()) {
                byteTransferLogger(true, GET_EVENT_LOG);
                isValue.get().setValue(GET_EVENT_LOG);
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
