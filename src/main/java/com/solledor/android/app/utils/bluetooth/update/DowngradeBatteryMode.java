/*
 * Supplies the settings for a battery firmware downgrade through the UpdateMode contract, keeping
 * only the activity passed to the constructor. getUpdateParams builds the package with
 * FirmwarePackage.getParamsV4, and both version queries return fixed strings.
 */
package com.solledor.android.app.utils.bluetooth.update;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import no.nordicsemi.android.dfu.DfuProgressListener;

public class DowngradeBatteryMode implements UpdateMode {
    private final NorthstarBaseActivity northstarBaseActivity;

    public DowngradeBatteryMode(NorthstarBaseActivity northstarBaseActivity) {
        this.northstarBaseActivity = northstarBaseActivity;
    }

    @Override
    public FirmwarePackage getUpdateParams(DfuProgressListener progressListener,Battery battery, UpdateType updateType) {
        return FirmwarePackage.getParamsV4(progressListener,northstarBaseActivity);
    }

    @Override
    public String getFirmwareVersion(Battery battery) {
        return "2.0.0";
    }

    @Override
    public String getParamsVersion(Battery battery) {
        return "5";
    }
}
