package com.solledor.android.app.data.model;

/**
 * A full data-log entry: temperature in tenths of a degree and voltage in tenths of the raw unit.
 */
public class FullEntry {

    private long timestamp;
    private int temperature;
    private int voltage;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }
}
