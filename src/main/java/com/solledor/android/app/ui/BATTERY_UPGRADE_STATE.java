/*
 * Integer states for a battery upgrade, kept only in source by the annotation; NO_BATTERY is -1
 * and the rest count up from 0.
 */
package com.solledor.android.app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for battery upgrade state.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BATTERY_UPGRADE_STATE {
    int NO_BATTERY = -1;
    int WAITING = 0;
    int UPDATING = 1;
    int FINISHED = 2;
    int ERROR = 3;
    int OUT_OF_RANGE = 4;
}
