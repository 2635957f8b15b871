package com.solledor.android.app.data.model;

import android.content.Context;
import android.support.annotation.RawRes;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.bluetooth.UpdateType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import no.nordicsemi.android.dfu.DfuProgressListener;
import timber.log.Timber;

/**
 * What one battery update sends: the DFU package of the firmware (a raw resource, or a file when
 * firmwarePath is set) and the path of the parameter file, a JSON object of the 2-character serial
 * prefix to the hex parameter blob. Both ship with the app.
 */
public class FirmwarePackage {

    private final DfuProgressListener callback;
    private final int resourceid;
    private final String firmwarePath;
    private final String paramsPath;
    private Map<String, String> systemParameters = new HashMap<>();
    private UpdateType updateType;
    private boolean parametersUpdated;

    public FirmwarePackage(DfuProgressListener callback, int resourceid, String firmwarePath,
                           String paramsPath) {
        this.callback = callback;
        this.resourceid = resourceid;
        this.firmwarePath = firmwarePath;
        this.paramsPath = paramsPath;
    }

    /**
     * The current firmware and parameters of the batteries. Null when the parameter file can't be
     * written, which the caller takes as a failed update.
     */
    public static FirmwarePackage getParamsForAgm(DfuProgressListener listener, Context context) {
        return create(listener, context, R.raw.agm_firmware, R.raw.agm_params, "agm_params.json");
    }

    /**
     * The earlier firmware and parameters, for the downgrade mode.
     */
    public static FirmwarePackage getParamsV4(DfuProgressListener listener, Context context) {
        return create(listener, context, R.raw.v4_firmware, R.raw.v4_params, "v4_params.json");
    }

    private static FirmwarePackage create(DfuProgressListener listener, Context context,
                                          @RawRes int firmware, @RawRes int params, String paramsName) {
        File paramsFile = new File(context.getFilesDir(), paramsName);
        try (InputStream in = context.getResources().openRawResource(params);
             OutputStream out = new FileOutputStream(paramsFile)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
        return new FirmwarePackage(listener, firmware, null, paramsFile.getAbsolutePath());
    }

    public DfuProgressListener getCallback() {
        return callback;
    }

    public int getResourceid() {
        return resourceid;
    }

    /**
     * Null when the firmware is the raw resource of getResourceid.
     */
    public String getFirmwarePath() {
        return firmwarePath;
    }

    public String getParamsPath() {
        return paramsPath;
    }

    public Map<String, String> getSystemParameters() {
        return systemParameters;
    }

    public void setSystemParameters(Map<String, String> systemParameters) {
        this.systemParameters = systemParameters;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    public void setParametersUpdated(boolean parametersUpdated) {
        this.parametersUpdated = parametersUpdated;
    }
}
