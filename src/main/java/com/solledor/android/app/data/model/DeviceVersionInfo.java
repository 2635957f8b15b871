/*
 * Serializable record of what a device reports about itself: firmware, BLE, bootloader and
 * hardware versions, a parameter version, a battery type code, a model name, and two integers
 * named transport battery and base warranty. Every field is a boxed type or a String. Each
 * therefore stays null until its setter runs, and readers must handle missing values.
 */
package com.solledor.android.app.data.model;

import java.io.Serializable;

public class DeviceVersionInfo implements Serializable {

    private String fwVersion;

    private Integer batteryParamVersion;

    private String bleVersion;

    private String bootloaderVersion;

    private String hwRevision;

    private Short batteryType;

    private String modelName;

    /**
     * Unlike the other fields, these two are package-private, so classes in this package can
     * assign them without the setters. Their accessors keep the m in their names, for example
     * getmTransportBattery.
     */
    Integer mTransportBattery;
    Integer mBaseWarranty;

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public Integer getBatteryParamVersion() {
        return batteryParamVersion;
    }

    public void setBatteryParamVersion(Integer batteryParamVersion) {
        this.batteryParamVersion = batteryParamVersion;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public void setBleVersion(String bleVersion) { this.bleVersion = bleVersion; }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public String getHwRevision() {
        return hwRevision;
    }

    public void setHwRevision(String hwRevision) {
        this.hwRevision = hwRevision;
    }

    public Short getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(Short batteryType) {
        this.batteryType = batteryType;
    }

    public Integer getmTransportBattery() {
        return mTransportBattery;
    }

    public void setmTransportBattery(Integer mTransportBattery) {
        this.mTransportBattery = mTransportBattery;
    }

    public Integer getmBaseWarranty() {
        return mBaseWarranty;
    }

    public void setmBaseWarranty(Integer mBaseWarranty) {
        this.mBaseWarranty = mBaseWarranty;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String toString() {
        // Prints the two package-private fields first. String fields are wrapped in single quotes,
        // and null values print as null.
        return "DeviceVersionInfo{" +
                "mTransportBattery=" + mTransportBattery +
                ", mBaseWarranty=" + mBaseWarranty +
                ", fwVersion='" + fwVersion + '\'' +
                ", batteryParamVersion=" + batteryParamVersion +
                ", bleVersion='" + bleVersion + '\'' +
                ", bootloaderVersion='" + bootloaderVersion + '\'' +
                ", hwRevision='" + hwRevision + '\'' +
                ", batteryType=" + batteryType +
                ", modelName='" + modelName + '\'' +
                '}';
    }
}
