/*
 * Adds string and display helpers on top of UtilsMain: an email subject built from a formatted
 * string resource, and mappings from history and capacity values to segment counts.
 */
package com.solledor.android.app.utils;

import android.content.Context;

import com.solledor.android.app.R;

public class Utils extends UtilsMain {

    public static String getEmailSubject(Context context, String emailSubjectRequested) {
        // The requested subject is passed as the format argument of the agm_test_truck string
        // resource.
        return context.getResources().getString(R.string.agm_test_truck, emailSubjectRequested);
    }
    public static int parseHistoryValueToSegments(int historyValue) {
        // Uses the two-argument overload with 10 as the second argument.
        return parseHistoryValueToSegments(historyValue, 10);
    }

    /**
     * Maps a capacity value (0..32767) to the number of segments (0..10) to show.
     *
     * @return segment count, or -1 when the value is out of range
     */
    public static int getBatterySegmentsToShow(int capacity) {
        // Each boundary sits near (n + 0.5) * 3276.7, so the result is capacity / 3276.7 rounded
        // to the nearest whole number. Example: 10000 gives 3; 32768 and any negative value give
        // -1.
        return capacity >= 0 && capacity <= 1638
                ? 0
                : capacity >= 1639 && capacity <= 4915
                ? 1
                : capacity >= 4916 && capacity <= 8191
                ? 2
                : capacity >= 8192 && capacity <= 11468
                ? 3
                : capacity >= 11469 && capacity <= 14745
                ? 4
                : capacity >= 14746 && capacity <= 18021
                ? 5
                : capacity >= 18022 && capacity <= 21298
                ? 6
                : capacity >= 21299 && capacity <= 24575
                ? 7
                : capacity >= 24576 && capacity <= 27851
                ? 8
                : capacity >= 27852 && capacity <= 31128
                ? 9
                : capacity >= 31129 && capacity <= 32767
                ? 10
                : -1;
    }
}
