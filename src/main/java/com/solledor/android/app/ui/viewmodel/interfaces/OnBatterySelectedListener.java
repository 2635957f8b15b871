/*
 * Declares the callback a listener receives with the chosen Battery.
 */
package com.solledor.android.app.ui.viewmodel.interfaces;

import com.solledor.android.app.data.model.Battery;

public interface OnBatterySelectedListener {
    void onBatteryClicked(Battery mappedBattery);
}
