/*
 * Holds one error name in an observable field, so a bound row updates whenever setErrorName
 * replaces the name.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;

public class ItemReportViewModel {

    private final ObservableField<String> mErrorName = new ObservableField<>();

    public ObservableField<String> getErrorName() {
        return mErrorName;
    }

    public void setErrorName(String errorName) {
        mErrorName.set(errorName);
    }
}
