/*
 * Callbacks through which the update process reports its start, progress, version read, success
 * and failure, each for a given battery.
 */
package com.solledor.android.app.utils.bluetooth;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.utils.bluetooth.update.UpdateMode;

public interface UpdateSoftwareListener {
    void startUpdateProcess(Battery battery);
    void addUpdateBattery(UpdateType updateType,Battery battery,UpdateMode updateMode);
    void updateFirmwareFail(Battery battery);
    void readBatteryVersion(DeviceVersionInfo appFirmwarePackage);
    void updateParamsSuccess(Battery battery);
    /**
     * UpdateSoftwareHelper sends percents from 10 to 100.
     */
    void updateProgress(Battery battery,int percent);
    void downgradeFinished();
    void bluetoothConnectionError(String error);

    void outOfRange(Battery battery);
}
