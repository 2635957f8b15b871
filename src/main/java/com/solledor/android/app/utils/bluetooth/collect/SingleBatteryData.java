/*
 * Value object holding the readings of one battery. The constructor sets every field once, and the
 * getters read the fields back. Objects are usually made through SingleBatteryDataBuilder, which
 * passes its values in constructor order. The list and object references are stored as given, so
 * later changes a caller makes to them show through the getters.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.StateOfChargeHistory;

import java.util.List;

public class SingleBatteryData {
    private final String serialNumber;
    private final String firmwareVersion;
    private final float voltage;
    private final float temperature;
    /**
     * Boxed rather than primitive, so it can be null when no charge value was set, unlike voltage
     * and temperature, which default to 0.
     */
    private final Integer currentStateOfCharge;
    private final StateOfChargeHistory soCHistory;
    private final String stateOfHealth;
    private final List<Long> batteryExtremes;
    private final CrankMatrix crankMatrix;
    private final int batteryNumber;
    /**
     * Unlike the other fields it is not final, but nothing in this class reassigns it after
     * construction.
     */
    private String bootloaderVersion;

    /**
     * The parameter number is stored in batteryNumber; the other parameters map to fields of the
     * same name.
     */
    public SingleBatteryData(String serialNumber,
                             String firmwareVersion,
                             float voltage,
                             float temperature,
                             Integer currentStateOfCharge,
                             StateOfChargeHistory soCHistory,
                             String stateOfHealth,
                             List<Long> batteryExtremes,
                             CrankMatrix crankMatrix,
                             int number,
                             String bootloaderVersion){
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.voltage = voltage;
        this.temperature = temperature;
        this.currentStateOfCharge = currentStateOfCharge;
        this.soCHistory = soCHistory;
        this.stateOfHealth = stateOfHealth;
        this.batteryExtremes = batteryExtremes;
        this.crankMatrix = crankMatrix;
        this.batteryNumber = number;
        this.bootloaderVersion = bootloaderVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public float getVoltage() {
        return voltage;
    }

    public float getTemperature() {
        return temperature;
    }

    public Integer getCurrentStateOfCharge() {
        return currentStateOfCharge;
    }

    public StateOfChargeHistory getSoCHistory() {
        return soCHistory;
    }

    public String getStateOfHealth() {
        return stateOfHealth;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this object's
     * data.
     */
    public List<Long> getBatteryExtremes() {
        return batteryExtremes;
    }

    public CrankMatrix getCrankMatrix() {
        return crankMatrix;
    }

    public int getBatteryNumber() {
        return batteryNumber;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }
}
