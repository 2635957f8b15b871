/*
 * Turns a command code into the localized error text used in reports; codes 11 and 13 share one
 * text, and any code not listed gets the unknown-error title.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;

public class ErrorTypeParser {

    public static String parseToString(int error){
        int errorResourceId;
        switch (error){
            case 5:
                errorResourceId = R.string.pdf_fw;
                break;
            case 0:
                errorResourceId = R.string.pdf_voltage;
                break;
            case 19:
                errorResourceId = R.string.pdf_temperature;
                break;
            case 15:
                errorResourceId = R.string.pdf_state_of_charge;
                break;
            case 16:
                errorResourceId = R.string.pdf_state_of_charge_history;
                break;
            case 11:
            case 13:
                errorResourceId = R.string.pdf_battery_extreme;
                break;
            default:
                errorResourceId = R.string.alert_unknown_error__title;
                break;
        }
        // Removes every colon from the looked-up text, not only a trailing one; the resources come
        // from the application instance, so that instance must already exist.
        return NorthStarApplication.get().getResources().getString(errorResourceId).replace(":", "");
    }
}
