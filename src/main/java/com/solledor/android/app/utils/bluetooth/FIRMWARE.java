/*
 * IntDef restricting annotated ints to SOFTWARE (0) or PARAMS (1).
 */
package com.solledor.android.app.utils.bluetooth;

import android.support.annotation.IntDef;

@IntDef({FIRMWARE.SOFTWARE, FIRMWARE.PARAMS})
public @interface FIRMWARE {
    int SOFTWARE = 0;
    int PARAMS = 1;
}
