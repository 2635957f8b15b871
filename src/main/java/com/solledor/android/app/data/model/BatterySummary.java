/*
 * Immutable list item of type TYPE_ITEM_SUMMARY. It holds a voltage, a temperature and a
 * preformatted temperature text, all set in the constructor. toString prints the three fields as
 * stored and computes nothing from them.
 */
package com.solledor.android.app.data.model;

public class BatterySummary implements BatteryInfoItem {

    private final float mVoltage;
    private final float mTemperature;
    private final String mTemperatureText;

    public BatterySummary(float voltage, float temperature, String temperatureText) {
        this.mVoltage = voltage;
        this.mTemperature = temperature;
        this.mTemperatureText = temperatureText;
    }

    public float getVoltage() {
        return mVoltage;
    }

    public float getTemperature() {
        return mTemperature;
    }

    public String getTemperatureText() {
        return mTemperatureText;
    }

    @Override
    public String toString() {
        return "BatterySummary{" +
                "mVoltage=" + mVoltage +
                ", mTemperature=" + mTemperature +
                ", mTemperatureText='" + mTemperatureText + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return TYPE_ITEM_SUMMARY;
    }
}
