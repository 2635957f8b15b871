/*
 * Signals that warranty input data is absent, carrying a fixed English message plus a string
 * resource for the localized text.
 */
package com.solledor.android.app.utils.warranty;

import com.solledor.android.app.R;

public class InformationMissingException extends TranslationableException {

    @Override
    public String getMessage() {
        return "Warranty information missing";
    }

    @Override
    public int getMessageResourceId() {
        return R.string.battery_detail_warranty_info_missing;
    }
}
