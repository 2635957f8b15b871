package com.solledor.android.app.data.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>First dimension is related to voltage cranks: 1st - rightmost, 8th - leftmost <br>
 * Second dimension is related to temperature cranks: 1st - the lowest temp, 8th - highest temp
 * </p>
 * <p>
 * 1st dimension first 8 cranks are 1-8 voltage zones, second dimension is 1-8 temperature zones
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 * |S1|S2|S3|S4|S5|S6|S7|S8|<br>
 */
public class CrankMatrixZones {
    /**
     * Number of keys in the SparseIntArray built by CrankMatrix.sumZones.
     */
    public static final int ZONES_COUNT = 3;

    /**
     * Keys 0 to 2 are used as SparseIntArray keys, not as positions in the matrix.
     */
    public static final int ZONE_RED = 0;
    public static final int ZONE_YELLOW = 1;
    public static final int ZONE_GREEN = 2;

    /**
     * Zero-based row indices into CrankMatrix data, so VOLTAGE_ZONE_1 is row 0.
     */
    public static final int VOLTAGE_ZONE_1 = 0;
    public static final int VOLTAGE_ZONE_2 = 1;
    public static final int VOLTAGE_ZONE_3 = 2;
    public static final int VOLTAGE_ZONE_4 = 3;
    public static final int VOLTAGE_ZONE_5 = 4;
    public static final int VOLTAGE_ZONE_6 = 5;
    public static final int VOLTAGE_ZONE_7 = 6;
    public static final int VOLTAGE_ZONE_8 = 7;

    /**
     * Zero-based column indices into each CrankMatrix row, so TEMPERATURE_ZONE_1 is column 0.
     */
    public static final int TEMPERATURE_ZONE_1 = 0;
    public static final int TEMPERATURE_ZONE_2 = 1;
    public static final int TEMPERATURE_ZONE_3 = 2;
    public static final int TEMPERATURE_ZONE_4 = 3;
    public static final int TEMPERATURE_ZONE_5 = 4;
    public static final int TEMPERATURE_ZONE_6 = 5;
    public static final int TEMPERATURE_ZONE_7 = 6;
    public static final int TEMPERATURE_ZONE_8 = 7;

    /**
     * Source retention means these annotations only guide lint checks. Plain ints passed at
     * runtime are never validated against the range.
     */
    @IntDef({VOLTAGE_ZONE_1, VOLTAGE_ZONE_2, VOLTAGE_ZONE_3, VOLTAGE_ZONE_4,
            VOLTAGE_ZONE_5, VOLTAGE_ZONE_6, VOLTAGE_ZONE_7, VOLTAGE_ZONE_8})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoltageZones { }

    @IntDef({TEMPERATURE_ZONE_1, TEMPERATURE_ZONE_2, TEMPERATURE_ZONE_3, TEMPERATURE_ZONE_4,
            TEMPERATURE_ZONE_5, TEMPERATURE_ZONE_6, TEMPERATURE_ZONE_7, TEMPERATURE_ZONE_8})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TemperatureZones { }
}
