/*
 * Bundles the possible outcomes of one Bluetooth exchange into a single immutable value: version
 * info, battery data, a finish signal, a DFU initiator, crank and voltage data, state-of-charge
 * readings, event and data logs, a completion date and a pending connection error. The nested
 * builder is the only way to make an instance; its setters each fill one slot and return the
 * builder for chaining, and build() copies every slot into final fields. A slot left unset arrives
 * as null, or 0 for commandType, so readers must check which parts a given result carries.
 */
package com.solledor.android.app.data.model;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public class BluetoothResults {

    private final DeviceVersionInfo deviceVersionInfo;
    private final Battery battery;
    private final BluetoothFinish bluetoothFinish;
    /**
     * Nordic DFU service initiator, handed through as given; this class does not start it.
     */
    private final DfuServiceInitiator starter;
    private final List<Long> batteryMatrixIntValue;
    private final Date finishingDate;
    private final CrankMatrix crankMatrix;
    private final AverageVoltages averageVoltages;
    /**
     * Error code wrapped in an RxJava Single, so readers subscribe to get the value rather than
     * reading it directly. It is always set together with commandType.
     */
    private final Single<Integer> connectionError;
    private final int commandType;
    private final PresentStateOfCharge presentSoC;
    private final StateOfChargeHistory soCHistory;
    private final List<EventLogData> eventLog;
    private final List<DataLog> dataLog;


    /**
     * Private, so the builder is the only way in. References, including the lists, are stored as
     * given, so later changes to those lists by whoever holds them show through the getters.
     */
    private BluetoothResults(BluetoothResultsBuilder bluetoothResultsBuilder) {
        this.deviceVersionInfo = bluetoothResultsBuilder.deviceVersionInfo;
        this.battery = bluetoothResultsBuilder.mBattery;
        this.bluetoothFinish = bluetoothResultsBuilder.bluetoothFinish;
        this.starter = bluetoothResultsBuilder.starter;
        this.batteryMatrixIntValue = bluetoothResultsBuilder.batteryMatrixIntValue;
        this.finishingDate = bluetoothResultsBuilder.finishingDate;
        this.crankMatrix = bluetoothResultsBuilder.crankMatrix;
        this.averageVoltages = bluetoothResultsBuilder.averageVoltages;
        this.connectionError = bluetoothResultsBuilder.connectionError;
        this.commandType = bluetoothResultsBuilder.commandType;
        this.presentSoC = bluetoothResultsBuilder.presentSoC;
        this.soCHistory = bluetoothResultsBuilder.socHistory;
        this.eventLog = bluetoothResultsBuilder.eventLog;
        this.dataLog = bluetoothResultsBuilder.dataLog;
    }

    public DeviceVersionInfo getDeviceVersionInfo() {
        return deviceVersionInfo;
    }

    public Battery getBattery() {
        return battery;
    }

    public BluetoothFinish getBluetoothFinish() {
        return bluetoothFinish;
    }

    public DfuServiceInitiator getStarter() {
        return starter;
    }

    public List<Long> getBatteryMatrixIntValue() {
        return batteryMatrixIntValue;
    }

    public Date getFinishingDate() {
        return finishingDate;
    }

    public CrankMatrix getCrankMatrix() {
        return crankMatrix;
    }

    public AverageVoltages getAverageVoltages() {
        return averageVoltages;
    }

    public Single<Integer> getConnectionError() {
        return connectionError;
    }

    /**
     * Is 0 unless setConnectionError was called, because the builder field is a primitive int.
     */
    public int getCommandType() {
        return commandType;
    }

    public PresentStateOfCharge getPresentSoC() {
        return presentSoC;
    }

    public StateOfChargeHistory getStateOfChargeHistory() {
        return soCHistory;
    }

    public List<EventLogData> getEventLog() {
        return eventLog;
    }

    public List<DataLog> getDataLog() {
        return dataLog;
    }

    /**
     * Mutable collector whose fields mirror the outer class. One builder may call build() more
     * than once, and each result then shares the same referenced objects.
     */
    public static class BluetoothResultsBuilder {
        private DeviceVersionInfo deviceVersionInfo;
        private Battery mBattery;
        private BluetoothFinish bluetoothFinish;
        private DfuServiceInitiator starter;
        private List<Long> batteryMatrixIntValue;
        private Date finishingDate;
        private CrankMatrix crankMatrix;
        private AverageVoltages averageVoltages;
        private Single<Integer> connectionError;
        private int commandType;
        private PresentStateOfCharge presentSoC;
        private StateOfChargeHistory socHistory;
        private List<EventLogData> eventLog;
        private List<DataLog> dataLog;

        public BluetoothResultsBuilder setDeviceVersionInfo(DeviceVersionInfo deviceVersionInfo) {
            this.deviceVersionInfo = deviceVersionInfo;
            return this;
        }

        public BluetoothResultsBuilder setBattery(Battery battery) {
            this.mBattery = battery;
            return this;
        }

        public BluetoothResultsBuilder setBluetoothFinish(BluetoothFinish bluetoothFinish) {
            this.bluetoothFinish = bluetoothFinish;
            return this;
        }

        public BluetoothResultsBuilder setStarter(DfuServiceInitiator starter) {
            this.starter = starter;
            return this;
        }

        public BluetoothResultsBuilder setBatteryMatrixIntValue(List<Long> batteryMatrixIntValue) {
            this.batteryMatrixIntValue = batteryMatrixIntValue;
            return this;
        }

        public BluetoothResultsBuilder setFinishingDate(Date finishingDate) {
            this.finishingDate = finishingDate;
            return this;
        }

        public BluetoothResultsBuilder setCrankMatrix(CrankMatrix crankMatrix) {
            this.crankMatrix = crankMatrix;
            return this;
        }

        public BluetoothResultsBuilder setAverageVoltages(AverageVoltages averageVoltages) {
            this.averageVoltages = averageVoltages;
            return this;
        }

        /**
         * Sets the command type and the error together, so a result carrying a connection error
         * also says which command it belongs to; calling it again replaces both.
         */
        public BluetoothResultsBuilder setConnectionError(int commandType, Single<Integer> connectionError) {
            this.commandType = commandType;
            this.connectionError = connectionError;
            return this;
        }

        public BluetoothResultsBuilder setPresentSoC(PresentStateOfCharge presentSoC) {
            this.presentSoC = presentSoC;
            return this;
        }

        public BluetoothResultsBuilder setSoCHistory(StateOfChargeHistory socHistory) {
            this.socHistory = socHistory;
            return this;
        }

        public BluetoothResultsBuilder setEventLog(List<EventLogData> eventLog) {
            this.eventLog = eventLog;
            return this;
        }

        public BluetoothResultsBuilder setDataLog(List<DataLog> dataLog) {
            this.dataLog = dataLog;
            return this;
        }

        /**
         * Builds from whatever has been set so far; no field is required or checked.
         */
        public BluetoothResults build() {
            return new BluetoothResults(this);
        }
    }
}
