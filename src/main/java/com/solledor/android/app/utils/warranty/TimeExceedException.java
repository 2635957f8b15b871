/*
 * Signals that the battery's warranty period has run out, with a fixed English message and a
 * string resource for the localized text.
 */
package com.solledor.android.app.utils.warranty;

import com.solledor.android.app.R;

public class TimeExceedException extends TranslationableException {

    @Override
    public String getMessage() {
        return "Warranty time expired";
    }

    @Override
    public int getMessageResourceId() {
        return R.string.battery_detail_warranty_expired;
    }

}
