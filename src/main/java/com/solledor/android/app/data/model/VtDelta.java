package com.solledor.android.app.data.model;

/**
 * Signed voltage and temperature changes, in tenths, since the entry before.
 */
public class VtDelta {

    private int voltageDelta;
    private int temperatureDelta;

    public int getVoltageDelta() {
        return voltageDelta;
    }

    public void setVoltageDelta(int voltageDelta) {
        this.voltageDelta = voltageDelta;
    }

    public int getTemperatureDelta() {
        return temperatureDelta;
    }

    public void setTemperatureDelta(int temperatureDelta) {
        this.temperatureDelta = temperatureDelta;
    }
}
