/*
 * Holds the version details of one battery, keyed by its MAC address: the firmware, parameter and
 * bootloader versions it reports, the newest firmware and parameter versions to compare them with,
 * and its id, serial number and an integer state. Identity rests on the MAC address alone. equals
 * and hashCode treat two instances with the same address as one set entry or map key, whatever
 * their other fields hold.
 */
package com.solledor.android.app.data.model;

import java.util.Objects;

public class BatteryVersionValue {
    private String macAddress;
    private String fwVersion;
    private String paramsVersion;
    private String batteryId;
    /**
     * Neither constructor sets the newest versions, so they stay null until their setters are
     * called.
     */
    private String theNewestFwVersion;
    private String theNewestParamsVersion;
    private int batteryState;
    private String serialNumber;
    private String bootloaderVersion;

    /**
     * Creates an entry with only the MAC address set; every other String field stays null and
     * batteryState stays 0.
     */
    public BatteryVersionValue(String macAddress) {
        this.macAddress = macAddress;
    }

    public BatteryVersionValue(String serialNumber, String macAddress, String fwVersion, String paramsVersion, String batteryId, int batteryState, String bootloaderVersion) {
        this.macAddress = macAddress;
        this.fwVersion = fwVersion;
        this.paramsVersion = paramsVersion;
        this.batteryId = batteryId;
        this.batteryState = batteryState;
        this.serialNumber = serialNumber;
        this.bootloaderVersion = bootloaderVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getParamsVersion() {
        return paramsVersion;
    }

    public String getBatteryId() {
        return batteryId;
    }

    /**
     * Changing the MAC address changes both equality and the hash code. Do not change it while the
     * instance is held in a HashSet or used as a HashMap key.
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setParamsVersion(String paramsVersion) {
        this.paramsVersion = paramsVersion;
    }

    public void setBatteryId(String batteryId) {
        this.batteryId = batteryId;
    }

    public String getTheNewestFwVersion() {
        return theNewestFwVersion;
    }

    public void setTheNewestFwVersion(String theNewestFwVersion) {
        this.theNewestFwVersion = theNewestFwVersion;
    }

    public String getTheNewestParamsVersion() {
        return theNewestParamsVersion;
    }

    public void setTheNewestParamsVersion(String theNewestParamsVersion) {
        this.theNewestParamsVersion = theNewestParamsVersion;
    }

    public int getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(int batteryState) {
        this.batteryState = batteryState;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BatteryVersionValue that = (BatteryVersionValue) o;
        // Only the MAC address is compared, and Objects.equals makes two null addresses equal.
        return Objects.equals(macAddress, that.macAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(macAddress);
    }
}
