/*
 * Accepts a scanned field only when it is non-null and exactly 14 or 17 characters long, and
 * supplies the error resources shown on rejection.
 */
package com.solledor.android.app.utils;

import com.solledor.android.app.R;

public class VinValidator implements BaseScannerValidator{
    @Override
    public boolean validate(String field) {
        return field != null && (field.length() == 14 || field.length() == 17);
    }

    @Override
    public int getErrorDescription() {
        return R.string.fin_invalid_barcode_format_description;
    }

    @Override
    public int getErrorTitle() {
        return R.string.fin_invalid_barcode_format_title;
    }
}
