/*
 * Collects a battery matrix of 64 unsigned 16-bit values that can arrive over several
 * notifications or reads. execute enables notifications on the characteristic's first descriptor
 * and starts the timeout. writeDescriptor then sends the one-byte request. Each arriving packet is
 * split into two-byte values and appended to a list that lives as long as the command. The matrix
 * is reported, and the command finished, at the point where the list holds exactly 8 × 8 = 64
 * values.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.CrankMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;

public class GetCrankMatrixCommand extends BluetoothCommand {

    /**
     * One-byte request, sent from writeDescriptor once notifications are enabled.
     */
    private static final byte[] GET_BATTERY_MATRIX  = { 27 };

    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    /**
     * Accumulates values across packets and is never cleared, so one instance collects one matrix.
     */
    private final List<Long> batteryMatrixIntValue = new ArrayList<>();

    @Override
    public int getCommandType() {
        return 13;
    }

    @Override
    public void execute() {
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
        // Read and notify responses are handled the same way: the timeout observable gets false,
        // then the packet is parsed.
        mCommandTimeoutObservable.onNext(false);

        readCrankMatrix(characteristic);
    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        mCommandTimeoutObservable.onNext(false);

        readCrankMatrix(characteristic);
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        Optional<BluetoothGattService> deviceService = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");
        if (deviceService.isPresent()) {
            Optional<BluetoothGattCharacteristic> readWriteCharacteristic = findCharacteristic(deviceService, "00000104-a67b-40a4-956b-06bd578dbb65");
            if (readWriteCharacteristic.isPresent()) {
                readWriteCharacteristic.get().setValue(GET_BATTERY_MATRIX);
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

    private void readCrankMatrix(BluetoothGattCharacteristic characteristic) {
        // The matrix is 8 × 8, so 64 values are expected in total.
        int sizeOfMatrix = 8;
        int numberOfDataSet = 8;

        byte[] valueBytes = characteristic.getValue();

        // Integer division: a 20-byte packet gives 10 values, and an odd trailing byte is dropped.
        int calculateArrayLen = valueBytes.length / 2;
        for (int i = 0; i < calculateArrayLen; i++) {
            byte[] res2 = new byte[2];
            for (int j = 0; j < res2.length; j++) {
                res2[j] = characteristic.getValue()[(i * 2) + j];
            }

            // Each pair keeps its received order and is converted by
            // unsignedLittleEndianIntToLong.
            this.batteryMatrixIntValue.add(unsignedLittleEndianIntToLong(res2));

        }

        // Checks for equality, not at-least: with 20-byte packets, values reach 60 after six
        // packets, and the seventh must bring exactly 4 values for the matrix to be reported.
        if (batteryMatrixIntValue.size() == (sizeOfMatrix * numberOfDataSet)) {
            mOnBluetoothOperationEvent.crankMatrix(new CrankMatrix(batteryMatrixIntValue));
            mOnBluetoothOperationEvent.operationFinished(this);
        }
    }

    private void readFakeCrankMatrix(BluetoothGattCharacteristic characteristic) {
        // Eight fixed rows of eight values fill the list to 64 and are reported at once, without
        // reading the characteristic.
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 176L, 288L, 400L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });
        Collections.addAll(batteryMatrixIntValue, new Long[] { 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L });

        mOnBluetoothOperationEvent.crankMatrix(new CrankMatrix(batteryMatrixIntValue));
        mOnBluetoothOperationEvent.operationFinished(this);
    }
}
