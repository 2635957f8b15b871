/*
 * Reads a set of averaged voltages from the battery over one notify-and-write exchange. execute
 * finds the characteristic, enables notifications on its first descriptor and starts the command
 * timeout. When the descriptor write is reported, writeDescriptor sends a one-byte request. The
 * device answers with a notification that changeCharacteristic decodes into an AverageVoltages and
 * reports to the listener. Unless the command runs in a loop, it then reports itself finished.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.AverageVoltages;

import java8.util.Optional;

public class GetAverageVoltagesCommand extends BluetoothCommand {

    /**
     * One-byte request, written only from writeDescriptor, after notifications are on.
     */
    private static final byte[] GET_AVARAGE_VOLTAGES = { 29 };

    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    @Override
    public int getCommandType() {
        return 14;
    }

    @Override
    public void execute() {
        // If the service or characteristic is missing, nothing is enabled, no timeout starts and
        // the request is never sent.
        Optional<BluetoothGattService> deviceService = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");
        if (deviceService.isPresent()) {
            this.setGetCharacteristic = findCharacteristic(deviceService, "00000104-a67b-40a4-956b-06bd578dbb65");
            if (this.setGetCharacteristic.isPresent()) {
                setCharacteristicNotification(gatt, this.setGetCharacteristic.get(), true,
                        setGetCharacteristic.get().getDescriptors().get(0).getUuid());
                startCommandTimeoutCount();
            }
        }
    }

    @Override
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] response = characteristic.getValue();

        AverageVoltages averageVoltages = new AverageVoltages();

        // Responses for which areAllBytesNegative holds are ignored: nothing is reported, the
        // timeout observable gets no value and the command stays open.
        if (!areAllBytesNegative(response)) {
            // Reads ten 16-bit values from bytes 0 to 19, so the response must hold at least 20
            // bytes. Each pair is passed with its higher index first, and each lower-indexed pair
            // feeds the odd-numbered name. For example, bytes 0 and 1 give X1 and bytes 2 and 3
            // give X0.
            averageVoltages.setX1(unsignedInt16ToInt(new byte[]{response[1],response[0]}))
                    .setX0(unsignedInt16ToInt(new byte[]{response[3],response[2]}))
                    .setY1(unsignedInt16ToInt(new byte[]{response[5],response[4]}))
                    .setY0(unsignedInt16ToInt(new byte[]{response[7],response[6]}))
                    .setY3(unsignedInt16ToInt(new byte[]{response[9],response[8]}))
                    .setY2(unsignedInt16ToInt(new byte[]{response[11],response[10]}))
                    .setY5(unsignedInt16ToInt(new byte[]{response[13],response[12]}))
                    .setY4(unsignedInt16ToInt(new byte[]{response[15],response[14]}))
                    .setY7(unsignedInt16ToInt(new byte[]{response[17],response[16]}))
                    .setY6(unsignedInt16ToInt(new byte[]{response[19],response[18]}));

            // The X values stay out of the list; only Y0 to Y7 go into it.
            makeValueList(averageVoltages);

            mOnBluetoothOperationEvent.averageVoltages(averageVoltages);

            // Pushes false to the timeout observable only after a response has been decoded and
            // reported.
            mCommandTimeoutObservable.onNext(false);

            // In loop mode the command stays open, so later notifications are decoded and reported
            // again.
            if (!isInLoop) {
                mOnBluetoothOperationEvent.operationFinished(this);
            }
        }
    }

    /**
     * Appends Y0 to Y7 in ascending order to the list the object already holds; a second call on
     * the same object would add all eight again.
     */
    private void makeValueList(AverageVoltages averageVoltages) {
        averageVoltages.getValues().add(averageVoltages.getY0());
        averageVoltages.getValues().add(averageVoltages.getY1());
        averageVoltages.getValues().add(averageVoltages.getY2());
        averageVoltages.getValues().add(averageVoltages.getY3());
        averageVoltages.getValues().add(averageVoltages.getY4());
        averageVoltages.getValues().add(averageVoltages.getY5());
        averageVoltages.getValues().add(averageVoltages.getY6());
        averageVoltages.getValues().add(averageVoltages.getY7());
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        // Looks the service and characteristic up again from the callback's gatt instead of using
        // the field set in execute.
        Optional<BluetoothGattService> deviceService = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");
        if (deviceService.isPresent()) {
            Optional<BluetoothGattCharacteristic> readWriteCharacteristic = findCharacteristic(deviceService, "00000104-a67b-40a4-956b-06bd578dbb65");
            if (readWriteCharacteristic.isPresent()) {
                readWriteCharacteristic.get().setValue(GET_AVARAGE_VOLTAGES);
                gatt.writeCharacteristic(readWriteCharacteristic.get());
            }
        }
    }

    @Override
    public void readDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
    }

    @Override
    public void finish() {
    }


    /**
     * Fixed sample in which Y2 and Y7 are 13000 and the other Y values sit near 12500, with the
     * value list filled as for a real response.
     */
    private AverageVoltages provideFakeAverageVoltagesToCalculateFromAverage() {
        AverageVoltages averageVoltages = new AverageVoltages();

        averageVoltages.setX0(1477)
                .setX1(1904)
                .setY0(12500)
                .setY1(12501)
                .setY2(13000)
                .setY3(12501)
                .setY4(12501)
                .setY5(12501)
                .setY6(12531)
                .setY7(13_000);

        makeValueList(averageVoltages);

        return averageVoltages;
    }

    /**
     * Fixed sample with Y0 at 12500 and Y1 to Y7 all at 12501; the X values match the other
     * sample.
     */
    private AverageVoltages provideFakeAverageVoltagesToCalculateFromSOH() {
        AverageVoltages averageVoltages = new AverageVoltages();

        averageVoltages.setX0(1477)
                .setX1(1904)
                .setY0(12500)
                .setY1(12501)
                .setY2(12501)
                .setY3(12501)
                .setY4(12501)
                .setY5(12501)
                .setY6(12501)
                .setY7(12501);

        makeValueList(averageVoltages);

        return averageVoltages;
    }
}
