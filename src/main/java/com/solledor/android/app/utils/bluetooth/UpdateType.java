package com.solledor.android.app.utils.bluetooth;

/**
 * FIRMWARE skips the parameter file; PARAMS and ALL load it.
 */
public enum UpdateType {
    FIRMWARE,
    PARAMS,
    ALL //FIRMWARE AND PARAMS
}
