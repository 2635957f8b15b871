/*
 * Mutable builder for SingleBatteryData. Each setter stores one value and returns this, so calls
 * can be chained. createSingleBatteryData passes the values set so far to the constructor. Fields
 * never set keep Java defaults: null for references and for the boxed charge, and 0 for voltage,
 * temperature and battery number. The builder can be reused. Each create call makes a new object
 * from the values held at that moment, though list and object references are shared with it.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.StateOfChargeHistory;

import java.util.List;

public class SingleBatteryDataBuilder {

    private String serialNumber;
    private String firmwareVersion;
    private float voltage;
    private float temperature;
    /**
     * Boxed so that an unset charge reaches SingleBatteryData as null instead of 0.
     */
    private Integer currentStateOfCharge;
    private StateOfChargeHistory soCHistory;
    private String stateOfHealth;
    private List<Long> batteryExtremes;
    private CrankMatrix crankMatrix;
    private int batteryNumber;
    private String bootloaderVersion;

    public SingleBatteryDataBuilder setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public SingleBatteryDataBuilder setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    public SingleBatteryDataBuilder setVoltage(float voltage) {
        this.voltage = voltage;
        return this;
    }

    public SingleBatteryDataBuilder setTemperature(float temperature) {
        this.temperature = temperature;
        return this;
    }

    public SingleBatteryDataBuilder setCurrentStateOfCharge(Integer currentStateOfCharge) {
        this.currentStateOfCharge = currentStateOfCharge;
        return this;
    }

    public SingleBatteryDataBuilder setSoCHistory(StateOfChargeHistory soCHistory) {
        this.soCHistory = soCHistory;
        return this;
    }

    public SingleBatteryDataBuilder setStateOfHealth(String stateOfHealth) {
        this.stateOfHealth = stateOfHealth;
        return this;
    }

    public SingleBatteryDataBuilder setBatteryExtremes(List<Long> batteryExtremes) {
        this.batteryExtremes = batteryExtremes;
        return this;
    }

    public SingleBatteryDataBuilder setCrankMatrix(CrankMatrix crankMatrix) {
        this.crankMatrix = crankMatrix;
        return this;
    }

    /**
     * Sets batteryNumber, which the constructor receives as its number parameter.
     */
    public SingleBatteryDataBuilder setBateryNumber(int number) {
        this.batteryNumber = number;
        return this;
    }

    public SingleBatteryDataBuilder setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
        return this;
    }

    /**
     * Argument order must match the SingleBatteryData constructor exactly. The two floats and
     * several Strings sit next to each other, so a swap would still compile but would store values
     * in the wrong fields.
     */
    public SingleBatteryData createSingleBatteryData() {
        return new SingleBatteryData(serialNumber, firmwareVersion, voltage, temperature,
                currentStateOfCharge, soCHistory, stateOfHealth, batteryExtremes, crankMatrix,
                batteryNumber, bootloaderVersion);
    }
}
