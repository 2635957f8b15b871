package com.solledor.android.app;

import android.app.Activity;

import com.solledor.android.app.ui.activities.BatteryListUpdateActivityNorthstar;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that sends the firmware to a battery, with the library's log on.
 */
public class DfuLogMessageService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return BatteryListUpdateActivityNorthstar.class;
    }

    @Override
    protected boolean isDebug() {
        return true;
    }
}
