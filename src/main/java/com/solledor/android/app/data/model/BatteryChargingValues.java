/*
 * Immutable pair of a charge percent and a charging state, both set in the constructor; the
 * percent is not range-checked.
 */
package com.solledor.android.app.data.model;

public class BatteryChargingValues {

    public enum BatteryChargingState{
        CHARGING,
        DISCHARGING,
        CONST
    }

    private int percent;
    private BatteryChargingState batteryChargingState;

    public BatteryChargingValues(int percent, BatteryChargingState batteryChargingState) {
        this.percent = percent;
        this.batteryChargingState = batteryChargingState;
    }

    public int getPercent() {
        return percent;
    }

    public BatteryChargingState getBatteryChargingState() {
        return batteryChargingState;
    }
}
