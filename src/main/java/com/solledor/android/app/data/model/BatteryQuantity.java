package com.solledor.android.app.data.model;

/**
 * An entry of the battery quantity list: the number of batteries and the text shown for it.
 */
public class BatteryQuantity {

    private final int value;
    private final String label;

    public BatteryQuantity(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
