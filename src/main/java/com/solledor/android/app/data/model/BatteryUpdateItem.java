/*
 * Tracks one battery's row during an update. It holds a status type (processing, failed or
 * success), a fixed list position and two flags. Every setter except setType returns this, so
 * calls can be chained.
 */
package com.solledor.android.app.data.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BatteryUpdateItem {

    public static final int TYPE_ITEM_PROCESSING = 0;
    public static final int TYPE_ITEM_FAILED = 1;
    public static final int TYPE_ITEM_SUCCESS = 2;

    /**
     * This source-only IntDef lets lint flag constructor calls made with other ints; setType has
     * no annotation, so it accepts any int.
     */
    @IntDef(value = {
            TYPE_ITEM_PROCESSING,
            TYPE_ITEM_FAILED,
            TYPE_ITEM_SUCCESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateItemType {}

    private int type;
    /**
     * Final, so the row index stays fixed for the item's life, while the battery can be swapped.
     */
    private final int position;
    private Battery battery;
    /**
     * Both flags start true, so a new item counts as out of range and connecting until they are
     * cleared.
     */
    private boolean isOutOfRange = true;
    private boolean isConnecting = true;

    public BatteryUpdateItem(@UpdateItemType int type, int position, Battery battery) {
        this.type = type;
        this.position = position;
        this.battery = battery;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Battery getBattery() {
        return battery;
    }

    public BatteryUpdateItem setBattery(Battery battery) {
        this.battery = battery;
        return this;
    }

    public int getPositionOnList() {
        return position;
    }

    public boolean isOutOfRange() {
        return isOutOfRange;
    }

    public BatteryUpdateItem setOutOfRange(boolean outOfRange) {
        isOutOfRange = outOfRange;
        return this;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public BatteryUpdateItem setConnecting(boolean connecting) {
        isConnecting = connecting;
        return this;
    }
}
