/*
 * Supplies firmware update settings through the UpdateMode contract, building each package with
 * FirmwarePackage.getParamsForAgm and the activity given at construction. Both version queries
 * return fixed strings whatever battery is passed.
 */
package com.solledor.android.app.utils.bluetooth.update;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import javax.inject.Inject;

import no.nordicsemi.android.dfu.DfuProgressListener;

public class UpdateBatteryMode implements UpdateMode {
    /**
     * Left package-private so the members injector can assign it directly; the constructor's
     * inject call fills it.
     */
    @Inject
    DevicesListHelper mDevicesListHelper;
    private final NorthstarBaseActivity northstarBaseActivity;

    public UpdateBatteryMode(NorthstarBaseActivity northstarBaseActivity) {
        this.northstarBaseActivity = northstarBaseActivity;
        // Field injection runs inside the constructor, so mDevicesListHelper is set by the time
        // construction returns.
        NorthStarApplication.getComponent(northstarBaseActivity).inject(this);
    }

    @Override
    public FirmwarePackage getUpdateParams(DfuProgressListener progressListener,Battery battery, UpdateType updateType) {
        // The battery and updateType arguments do not affect the package that is built.
        return FirmwarePackage.getParamsForAgm(progressListener,northstarBaseActivity);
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
