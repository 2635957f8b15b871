/*
 * Serializable live readings for one battery: temperature and voltage stored as strings, an RSSI,
 * a connection state and a name. Each reading can be read two ways. The labelled display getters
 * show "-" for null. The numeric getters throw on null or unparseable text.
 */
package com.solledor.android.app.data.model;

import java.io.Serializable;

public class BatteryData implements Serializable {

    public enum ConnectionState {
        WATING,
        CONNECTING,
        CONNECTED,
        CANNOT_CONNECT
    }

    /**
     * "0.0" defaults let the numeric getters parse a new object without error.
     */
    private String temperature = "0.0";
    private String voltage = "0.0";
    private boolean wasConnected = false;

    private int rssi;

    private ConnectionState connectionState;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemperature() {
        return "Temp : " + (temperature == null ? "-" : temperature) + "\u00B0 C";
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public float getTemperatureRaw() {
        // Float.valueOf accepts only a dot as the decimal mark, so "3,5" throws
        // NumberFormatException; getUnWrapTemperature replaces the comma first and returns 3.5.
        return Float.valueOf(temperature);
    }

    public Double getUnWrapTemperature() {
        return Double.parseDouble(temperature.replace(",", "."));
    }

    public String getVoltage() {
        return "Voltage : "+(voltage == null ? "-":voltage) + " V";
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public float getVoltageRaw() {
        return Float.valueOf(voltage);
    }

    public Double getUnwarpVoltage() {
        return Double.valueOf(voltage.replace(",", "."));
    }

    public boolean wasConnected() {
        return wasConnected;
    }

    public void setWasConnected(boolean wasConnected) {
        this.wasConnected = wasConnected;
    }

    /**
     * Boxes the primitive, so the result is never null; getUnwrapRssi returns the same value
     * unboxed.
     */
    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getUnwrapRssi() {
        return rssi;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

}
