/*
 * Downloads the state-of-charge history from the device over BLE and reports it as a
 * StateOfChargeHistory. execute starts the timeout count and enables notifications, and
 * writeDescriptor writes the one-byte request. changeCharacteristic turns each data packet into
 * 16-bit values appended to soCHistoryValues until an end packet arrives. At the end, the last two
 * collected values are split off as the expiration year and day-of-year, and the rest forms the
 * history. The list is never cleared here, so values from earlier transfers on the same instance
 * stay at its front.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.StateOfChargeHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;

public class GetStateOfChargeHistoryCommand extends BluetoothCommand {

    /**
     * Only the initial capacity; the ArrayList grows past it if more values arrive.
     */
    private static final int HISTORY_MAX_CAPACITY = 256;
    private static final byte[] GET_BATTERY_MATRIX = {0x1e};
    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    /**
     * Package-private and shared by all notifications of a transfer. It holds the history values
     * followed by the two expiration values.
     */
    final List<Integer> soCHistoryValues = new ArrayList<>(HISTORY_MAX_CAPACITY);

    @Override
    public int getCommandType() {
        return 16;
    }

    @Override
    public void execute() {
        // The timeout count starts before the service search, so it runs even when the service or
        // characteristic is missing.
        startCommandTimeoutCount();
        final Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            setGetCharacteristic = findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65");

            if (setGetCharacteristic.isPresent()) {
                // Notifications use the first descriptor's UUID, so the characteristic needs at
                // least one descriptor.
                setCharacteristicNotification(gatt, setGetCharacteristic.get(), true, setGetCharacteristic.get().getDescriptors().get(0).getUuid());
            }
        }
    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        mCommandTimeoutObservable.onNext(false);
        final byte[] responseValue = characteristic.getValue();

        // A packet of only negative bytes ends the transfer; the last two values follow the history
        if (areAllBytesNegative(responseValue)) {
            // With n collected values, indices n-2 and n-1 are the expiration year and day. For
            // example, 10 values give 8 history entries plus the two trailing fields.
            if (soCHistoryValues.size() >= 2) {
                int year_of_expiration = soCHistoryValues.get(soCHistoryValues.size() - 2);
                int day_of_year_of_expiration = soCHistoryValues.get(soCHistoryValues.size() - 1);

                // The history passed on is a subList, a view backed by soCHistoryValues rather
                // than a copy.
                mOnBluetoothOperationEvent.stateOfChargeHistory(new StateOfChargeHistory(soCHistoryValues.subList(0, soCHistoryValues.size() - 2), year_of_expiration, day_of_year_of_expiration));
            } else {
                // Fewer than two values cannot hold both expiration fields, so an error with this
                // command's type is reported instead.
                mOnBluetoothOperationEvent.connectionError(getCommandType(), io.reactivex.Single.just(1));
            }

            // With isInLoop set, the command stays active and keeps appending to the same list,
            // even after an error.
            if (!isInLoop) {
                mOnBluetoothOperationEvent.operationFinished(this);
            }
        } else {
            // Bytes are read in pairs, low byte first, and swapped before conversion. An odd
            // trailing byte is dropped, so a 5-byte packet adds 2 values.
            for (int i = 0; i + 1 < responseValue.length; i += 2) {
                final byte[] receivedBytes = {responseValue[i + 1], responseValue[i]};
                final int convertedInt = getValueFromBytes(receivedBytes);
                soCHistoryValues.add(convertedInt);
            }
        }
    }

    private StateOfChargeHistory mockTest() {
        final Integer[] fullmockSoCData = {13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 16232, 13336, 16232, 18943, 21360, 23743, 26044, 18000, 17083, 15068, 15327, 20272, 24753, 29077, 32714, 24096, 24603, 25115, 25631, 26307, 26736, 27177, 27733, 28363, 28902, 29033, 29594, 30115, 30326, 30520, 30900, 31176, 31021, 30985, 31129, 31262, 31186, 31160, 31388, 31548, 31787, 32002, 32309, 32427, 32760, 32760, 32760, 32760, 32760, 32760, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32759, 32758, 32758, 32758, 32758, 32753, 32753, 32752, 32752, 32752, 32751, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32750, 32749, 32749, 32748, 32748, 32748, 32748, 32748, 32748, 32748, 32748, 32748, 32748, 32747, 32747, 32747, 32747, 32747, 32747, 32747, 32747, 32746, 32746, 32746, 32745, 32743, 32739, 32738, 32735, 32732, 32729, 32725, 32720, 32712, 32696, 32674, 32646, 32596, 32526, 32434, 32358, 32240, 32240, 32240, 32240, 32179, 32143, 32039, 31946, 31673, 31329, 31104, 31045, 30763, 29601, 28791, 28012, 27445, 26948, 32714, 32714, 32712, 32712, 32706, 32690, 32674, 32647, 32613, 32564, 32532, 32476, 32374, 32236, 32062, 31851, 31537, 31163, 30787, 30282, 29929, 29340, 28290, 24718, 22963, 21613, 20446, 19448, 18496, 17593, 16232, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336, 13336};

        final ArrayList<Integer> fullmockSoCDataAsList = new ArrayList<>(Arrays.asList(fullmockSoCData));

        int year_of_expiration = 212;
        int day_of_year_of_expiration = 212;

       return new StateOfChargeHistory(fullmockSoCDataAsList, year_of_expiration, day_of_year_of_expiration);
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
                // Sends the history request to the characteristic that execute subscribed to. The
                // response is then handled packet by packet in changeCharacteristic.
                isValue.get().setValue(GET_BATTERY_MATRIX);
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
