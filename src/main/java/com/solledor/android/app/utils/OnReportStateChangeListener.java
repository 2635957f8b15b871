/*
 * Serializable callback that is handed a ReportState when the report state changes.
 */
package com.solledor.android.app.utils;

import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import java.io.Serializable;

public interface OnReportStateChangeListener extends Serializable {
    void onReportStateChange(ReportState state);
}
