package com.solledor.android.app.data.model;

/**
 * The nominal voltage of a vehicle's battery system, in volts.
 */
public enum VoltageSystem {
    V12(12),
    V24(24),
    V48(48);

    private final int volt;

    VoltageSystem(int volt) {
        this.volt = volt;
    }

    public int getVolt() {
        return volt;
    }
}
