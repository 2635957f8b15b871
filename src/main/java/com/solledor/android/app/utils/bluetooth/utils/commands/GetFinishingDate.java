/*
 * Reads a finishing date from the device over BLE and reports it as a java.util.Date. execute
 * enables notifications on the characteristic and starts the timeout count. writeDescriptor writes
 * the one-byte request, and changeCharacteristic decodes the notified value. The reply is either
 * the marker value, reported as Date(0), or at least four bytes holding year, month and day.
 * Replies too short to decode, and dates that fail to parse, go to connectionError with this
 * command's type.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import java8.util.Optional;

import timber.log.Timber;

public class GetFinishingDate extends BluetoothCommand {

    private static final byte[] GET_FINISHING_DATE = {0xb};
    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;
    /**
     * Hex text compared with the whole reply. A match is reported as new Date(0), the epoch,
     * instead of a parsed date.
     */
    private static final String DEFAULT_FINISHING_DATE_VALUE = "FFFFFFFF";

    @Override
    public int getCommandType() {
        return 12;
    }

    @Override
    public void execute() {
        Optional<BluetoothGattService> isResponseFound = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");

        if (isResponseFound.isPresent()) {
            setGetCharacteristic = findCharacteristic(isResponseFound, "00000104-a67b-40a4-956b-06bd578dbb65");

            if (setGetCharacteristic.isPresent()) {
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
        Timber.e("GetFinishingDate changeCharacteristic");
        mCommandTimeoutObservable.onNext(false);
        // Notifications from any other characteristic are ignored and leave the command
        // unfinished.
        if (characteristic.getUuid().toString().equals("00000104-a67b-40a4-956b-06bd578dbb65")) {
            final String finishingDateValue = UtilsMain.bytesToHex(characteristic.getValue());

            final byte[] rawValue = characteristic.getValue();

            if (finishingDateValue.equals(DEFAULT_FINISHING_DATE_VALUE)) {
                mOnBluetoothOperationEvent.finishingDate(new Date(0));
            } else if (rawValue == null || rawValue.length < 4) {
                mOnBluetoothOperationEvent.connectionError(getCommandType(), Single.just(1));
            } else {
                final byte[] responseValue = characteristic.getValue();

                // Year is little-endian in the first two bytes, then month and day
                final byte[] year = {responseValue[1], responseValue[0]};
                final byte[] month = {responseValue[2]};
                final byte[] day = {responseValue[3]};

                final String yearInt = UtilsMain.bytesToHex(year);
                final String monthInt = UtilsMain.bytesToHex(month);
                final String dayInt = UtilsMain.bytesToHex(day);

                // Each part is turned into hex text and back into a number. For example, bytes E8
                // 03 02 03 give year 0x03E8 = 1000, month 2 and day 3, so inputDate is "3/2/1000".
                final String inputDate = Integer.parseInt(dayInt, 16) + "/" + Integer.parseInt(monthInt, 16) + "/" + Integer.parseInt(yearInt, 16);
                final Date startDateOfCurrentCompletionCycle;
                try {
                    // SimpleDateFormat is lenient by default and uses the default time zone.
                    // Out-of-range fields therefore roll over instead of throwing; for example,
                    // month 13 becomes month 1 of the next year. A ParseException sends
                    // connectionError instead of a date.
                    startDateOfCurrentCompletionCycle = new SimpleDateFormat("dd/MM/yyyy").parse(inputDate);
                    mOnBluetoothOperationEvent.finishingDate(startDateOfCurrentCompletionCycle);
                } catch (ParseException e) {
                    mOnBluetoothOperationEvent.connectionError(getCommandType(), Single.just(1));
                    e.printStackTrace();
                }
            }

            // This line runs after each of the three outcomes above. Every notification from the
            // matching characteristic finishes the command, whether it reported a date or an
            // error.
            mOnBluetoothOperationEvent.operationFinished(this);
        }
    }

    private byte[] mockValue() {
        return UtilsMain.hexToBytes("0BE1070114");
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
                // The request goes to the same characteristic whose notifications execute enabled.
                // The outgoing bytes are passed to byteTransferLogger before the write.
                byteTransferLogger(true, GET_FINISHING_DATE);
                isValue.get().setValue(GET_FINISHING_DATE);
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
