/*
 * A strategy contract for a firmware update: from a progress listener, a battery and an update
 * type it yields the FirmwarePackage, and it reports firmware and parameter version strings for
 * each battery.
 */
package com.solledor.android.app.utils.bluetooth.update;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import no.nordicsemi.android.dfu.DfuProgressListener;

public interface UpdateMode {
    FirmwarePackage getUpdateParams(DfuProgressListener progressListener,Battery battery, UpdateType updateType);
    String getFirmwareVersion(Battery battery);
    String getParamsVersion(Battery battery);
}
