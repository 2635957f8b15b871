/*
 * Serializable holder of a Battery and a DeviceVersionInfo, both null until set. Java
 * serialization of an instance succeeds only if the Battery it holds is serializable as well,
 * since neither field is transient.
 */
package com.solledor.android.app.data.model;

import java.io.Serializable;

public class DetailBluetoothData implements Serializable {

    private Battery battery;

    private DeviceVersionInfo deviceVersionInfo;

    public Battery getBattery() {
        return battery;
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
    }

    public DeviceVersionInfo getDeviceVersionInfo() {
        return deviceVersionInfo;
    }

    public void setDeviceVersionInfo(DeviceVersionInfo deviceVersionInfo) {
        this.deviceVersionInfo = deviceVersionInfo;
    }

}
