/*
 * Collects app-wide values in static fields of AppConst: version strings, status codes, flavor
 * names, timing values, layout limits and one shared date formatter. Most fields are final, but
 * AUTOMATIC_REFRESH_DELAY, ADMIN_MODE and BLUETOOTH_COMMAND_DELAY are plain static fields, so any
 * code can reassign them and every reader afterwards sees the new value.
 */
package com.solledor.android.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppConst {

    public static final String BATTERY_PARAM_VERSION = "5";
    public static final String AGM_BATTERY_PARAM_UPDATE_VERSION = "7";
    public static final String BATTERY_FIRMWARE_VERSION = "2.0.0";
    public static final String AGM_BATTERY_FIRMWARE_UPDATE_VERSION = "2.0.18";
    public static final int BL_CONNECTION_ERROR = 404;
    public static final String UPDATE_FAILED = "FAILED";
    public static final String SUCCESS_RESPONSE = "success";
    public static final String FLAVOR_NORTHSTAR = "northstar";
    public static final String FLAVOR_INTERSTATE = "interstate";
    public static final int BATTERY_MATRIX_ROW_MAX_INDEX = 8;
    public static final int BATTERY_MATRIX_COLUMN_MAX_INDEX = 15;
    public static final int BATTERY_COLUMN_COUNT = 4;
    public static final int BATTERY_ROW_COUNT = 6;
    public final static long MINUTE = 60L;
    /**
     * Time spans are built in seconds from MINUTE: 60 * 60 = 3600 for an hour, 3 * 3600 = 10800
     * for three hours and 24 * 3600 = 86400 for a day; the L on MINUTE makes each product a long.
     */
    public final static long ONE_HOUR_IN_SECONDS = 60 * MINUTE;
    public final static long THREE_HOURS_IN_SECOND = 3 * ONE_HOUR_IN_SECONDS;
    public final static long DAY_IN_SECOND = 24 * ONE_HOUR_IN_SECONDS;

    public static long AUTOMATIC_REFRESH_DELAY = 10;
    public static int ADMIN_MODE = 1;
    public static int BLUETOOTH_COMMAND_DELAY = 300; //Bluetooth delay between commands
    public static final String BATTERY_PARAMS = "";
    public static final String FIRMWARE = "";

    public static final String NS_MAIL_PDF = "reports@company-one.example";
    public static final String AGM_MAIL_PDF = "reports@company-two.example";
    public final static int INVALID_BATTERY_TYPE = -1;

    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String EXTRAS_KEY_CURRENT_STEP = "current-position-in-stepper";
    public static final String PROGRESS_DIALOG = "PROGRESS_DIALOG";
    public static final int SPLASH_SCREEN_DURATION = 1;
    public static final int MAX_VEHICLES_SIZE = 50;

    public static final int BATTERY_IDENTIFY_REQUEST_CODE = 78;
    public static final int BATTERY_TRANSPORT_VALUE = 1;

    public final static int BLE_BATTERY_DETAIL_SCAN_INTERVAL = 60;

    public static final String OPEN_FROM_OVERFLOW = "openFromOverflow";

    /**
     * Built once when AppConst is first loaded, with the SHORT date style of the default locale at
     * that moment, so a later change of the device locale does not alter it; every caller shares
     * this one instance.
     */
    public static final SimpleDateFormat DATE_FORMAT = (SimpleDateFormat) SimpleDateFormat
            .getDateInstance(SimpleDateFormat.SHORT, Locale.getDefault());

}
