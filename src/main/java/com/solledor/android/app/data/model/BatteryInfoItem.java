/*
 * Lets mixed list rows be told apart by an int code: Battery returns 0, BatterySummary returns 1,
 * and 2 is declared for titles.
 */
package com.solledor.android.app.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BatteryInfoItem {
    int TYPE_ITEM_BATTERY = 0;
    int TYPE_ITEM_SUMMARY = 1;
    int TYPE_ITEM_TITLE = 2;

    int getItemType();

    @Retention(RetentionPolicy.SOURCE)
    @interface InfoItemType {}
}
