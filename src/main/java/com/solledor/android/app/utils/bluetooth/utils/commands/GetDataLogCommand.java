/*
 * Downloads the battery's data log as a stream of notifications and parses it into DataLog sets.
 * execute enables notifications and starts the timeout, and writeDescriptor writes the one-byte
 * request. Each notification is appended to the byte buffer pista until one arrives for which
 * areAllBytesNegative holds. That notification ends the stream: the buffer is cut into sets of up
 * to 1024 bytes, each set is parsed, and the list is reported before the command finishes. parse
 * consumes bytes from the front of the shared buffer, so each call picks up where the last one
 * stopped.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeltaEntry;
import com.solledor.android.app.data.model.FullEntry;
import com.solledor.android.app.data.model.VtDelta;
import com.solledor.android.app.utils.UtilsMain;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

public class GetDataLogCommand extends BluetoothCommand {

    /**
     * Sets bits 10 to 15, sign-extending a 10-bit voltage delta to 16 bits.
     */
    private static final int VOLT_NAG_MASK = 0b1111110000000000;
    /**
     * Sets bits 6 and 7, sign-extending a 6-bit temperature delta to 8 bits.
     */
    private static final int TEMP_NAG_MASK = 0b11000000;
    private static final int TEMP_MASK = 0b111111;
    /**
     * One complete set: an 8-byte full entry plus 254 four-byte delta entries, 8 + 254 × 4 = 1024.
     */
    private static final int SINGLE_SET_SIZE = 1024;

    private static final byte[] GET_DATA_LOG = { 8 };

    private Optional<BluetoothGattCharacteristic> setGetCharacteristic;

    /**
     * Raw log bytes in arrival order; parse removes them from the front as it reads.
     */
    private List<Byte> pista = new ArrayList<>();

    /**
     * Parsed sets, reported together once the terminating notification arrives.
     */
    private List<DataLog> dataLogs = new ArrayList<>();

    @Override
    public int getCommandType() {
        return 20;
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
    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Every notification, data or terminator, pushes false to the timeout observable.
        mCommandTimeoutObservable.onNext(false);

        if (areAllBytesNegative(characteristic.getValue())) {

            // An empty buffer skips parsing, so an empty list is reported.
            if(!pista.isEmpty()){
                // A trailing partial set is parsed too if it holds at least the 8-byte full entry.
                // With 2100 bytes, 3 sets are parsed, the last one with the remaining 52 bytes.
                int loopCount = (pista.size() + SINGLE_SET_SIZE - 8) / SINGLE_SET_SIZE;

                // The same buffer is passed on each pass, because parse removes what it has read.
                for (int i = 0; i < loopCount; i++) {
                    dataLogs.add(parse(this.pista));
                }
            }

            mOnBluetoothOperationEvent.logData(dataLogs);
            mOnBluetoothOperationEvent.operationFinished(this);

        } else {

            // Data packets are only buffered; nothing is parsed until the terminator arrives.
            for (byte b: characteristic.getValue()) {
                pista.add(b);
            }
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {

        Optional<BluetoothGattService> deviceService = findService(gatt.getServices(), "00000100-a67b-40a4-956b-06bd578dbb65");
        if (deviceService.isPresent()) {
            Optional<BluetoothGattCharacteristic> readWriteCharacteristic = findCharacteristic(deviceService, "00000104-a67b-40a4-956b-06bd578dbb65");
            if (readWriteCharacteristic.isPresent()) {
                // The request bytes are logged, then written to the same characteristic that
                // carries the notifications.
                byteTransferLogger(true, GET_DATA_LOG);
                readWriteCharacteristic.get().setValue(GET_DATA_LOG);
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
     * Reads a set from the front of the list and removes the bytes it reads, leaving the rest for
     * the next call. The full entry comes first, as 4 timestamp bytes, 2 temperature bytes and 2
     * voltage bytes. Up to 254 four-byte delta entries follow.
     */
    public DataLog parse(List<Byte> bytes) {
        DataLog dataSet = new DataLog();
        FullEntry fullEntry = new FullEntry();
        List<DeltaEntry> deltaEntries = new ArrayList<>();

        byte[] timeStampBytes = new byte[4];
        byte[] voltageFullBytes = new byte[2];
        byte[] temperatureBytes = new byte[2];

        for (int i = 0; i < timeStampBytes.length; i++) {
            timeStampBytes[i] = bytes.get(0);
            bytes.remove(0);
        }

        for (int i = 0; i < temperatureBytes.length; i++) {
            temperatureBytes[i] = bytes.get(0);
            bytes.remove(0);
        }

        for (int i = 0; i < voltageFullBytes.length; i++) {
            voltageFullBytes[i] = bytes.get(0);
            bytes.remove(0);
        }

        // The two temperature bytes are swapped before hex parsing, so the second byte received
        // becomes the high byte.
        String temp = UtilsMain.bytesToHex(new byte[] { temperatureBytes[1], temperatureBytes[0] });
        int fullEntryTemperature = Integer.parseInt(temp, 16);

        // The voltage bytes are converted in their received order by the little-endian helper.
        long fullEntryVoltage = unsignedLittleEndianIntToLong(voltageFullBytes);

        fullEntry.setTimestamp(unsignedIntToLong(timeStampBytes));
        // Temperature and voltage are both scaled by 10 before they are stored.
        fullEntry.setTemperature(fullEntryTemperature * 10);
        fullEntry.setVoltage((int) fullEntryVoltage * 10);

        dataSet.setFullEntry(fullEntry);

        // At this point the 8 header bytes are gone, so the count is taken from what remains.
        int loopCount = getLoopCountForDataLog(bytes);

        for (int i = 0; i < loopCount; i++) {

            byte[] deltaVoltageBytes = new byte[2];

            byte[] elapsedTimeBytes = new byte[2];

            // Bytes 0 and 1 give the elapsed time, swapped before conversion.
            elapsedTimeBytes[0] = bytes.get(1);
            elapsedTimeBytes[1] = bytes.get(0);

            long elapsedTime = unsignedInt16ToLong(elapsedTimeBytes);

            // Bytes 2 and 3 hold the packed voltage and temperature deltas. They are swapped the
            // same way, so byte 3 is the high byte of the 16-bit value.
            deltaVoltageBytes[0] = bytes.get(3);
            deltaVoltageBytes[1] = bytes.get(2);

            String deltaVoltageAndTempsString = UtilsMain.bytesToHex(new byte[] {
                    deltaVoltageBytes[0],
                    deltaVoltageBytes[1] });
            int deltaVoltageAndTemps = Integer.parseInt(deltaVoltageAndTempsString, 16);

            int loggingEntryVoltage = calculateVoltage(deltaVoltageAndTemps);
            int loggingEntryTemperature = calculateTemperature(deltaVoltageAndTemps);

            VtDelta vtDelta = new VtDelta();
            vtDelta.setVoltageDelta(loggingEntryVoltage);
            vtDelta.setTemperatureDelta(loggingEntryTemperature);

            DeltaEntry deltaEntry = new DeltaEntry();
            deltaEntry.setTimestamp(elapsedTime);
            deltaEntry.setVtDelta(vtDelta);
            deltaEntries.add(deltaEntry);

            // Drops the four bytes just read, so indexes 0 to 3 point at the next delta entry.
            for (int w = 0; w < 4; w++) {
                bytes.remove(0);
            }

            // Set inside the loop, so with zero delta entries the set gets no delta list at all.
            dataSet.setDeltaEntryList(deltaEntries);
        }

        return dataSet;
    }

    private int getLoopCountForDataLog(List<Byte> bytes) {

        // 254 entries use 1016 bytes. When fewer remain, only whole four-byte entries are read and
        // up to three leftover bytes stay in the list.
        int loopCount = 254;

        if(bytes.size() < 1016){
            loopCount = bytes.size() / 4;
        }

        return loopCount;
    }

    // Low 6 bits hold the temperature delta; bit 5 is its sign
    private int calculateTemperature(int deltaVoltageAndTemps) {

        // The shift moves bit 5 to the lowest position, so the binary string ends in 1 exactly
        // when the sign bit is set.
        Number loggingEntryTemperatureBytes = deltaVoltageAndTemps & TEMP_MASK;
        String loggingEntryTemperaturetoBinary = Long.toBinaryString(
                ((Number) loggingEntryTemperatureBytes).longValue() >> 5);

        boolean loggingEntryTemperatureNag = checkIfNegativeValue(loggingEntryTemperaturetoBinary);

        // Example: low bits 111110 (62) have the sign bit set; ORing with 0b11000000 gives 254.
        if (loggingEntryTemperatureNag) {
            loggingEntryTemperatureBytes = ((Number) loggingEntryTemperatureBytes)
                    .longValue() | TEMP_NAG_MASK;
        }

        // Re-parsing the binary string and taking byteValue turns 254 into -2, which becomes -20
        // after scaling. An unsigned value such as 3 gives 30.
        loggingEntryTemperatureBytes = Integer.valueOf(
                Long.toBinaryString(loggingEntryTemperatureBytes.longValue()), 2)
                .byteValue();

        long loggingEntryTemperature = ((Number) loggingEntryTemperatureBytes).longValue() * 10;

        return Long.valueOf(loggingEntryTemperature).intValue();
    }

    // Upper 10 bits hold the voltage delta; bit 9 of it is the sign
    private int calculateVoltage(int deltaVoltageAndTemps) {

        // Dropping the 6 temperature bits leaves the 10-bit voltage delta, and shifting it by 9
        // isolates its sign bit for the string test.
        Number loggingEntryVoltageBytes = deltaVoltageAndTemps >> 6;
        String loggingEntryVoltagetoBinary = Long.toBinaryString(
                ((Number) loggingEntryVoltageBytes).longValue() >> 9);

        boolean loggingEntryVoltageNag = checkIfNegativeValue(loggingEntryVoltagetoBinary);

        // Example: packed value 0xFFC0 gives 1023 after the shift, with bit 9 set; ORing with the
        // mask gives 0xFFFF.
        if (loggingEntryVoltageNag) {
            loggingEntryVoltageBytes = ((Number) loggingEntryVoltageBytes)
                    .longValue() | VOLT_NAG_MASK;
        }

        // shortValue turns 0xFFFF into -1, so the result is -10. A packed 0x0100 gives 4 after the
        // shift and returns 40.
        long loggingEntryTemperature = Integer
                .valueOf(Long.toBinaryString(loggingEntryVoltageBytes.longValue()), 2)
                .shortValue() * 10;

        return Long.valueOf(loggingEntryTemperature).intValue();
    }

    /**
     * True when the lowest bit is 1; callers shift first so that this bit is the sign bit.
     */
    private boolean checkIfNegativeValue(String input) {
        return input.endsWith("1");
    }

}
