/*
 * Holds one FirmwareApplication, null until set, in a package-private field that classes in this
 * package can also assign directly.
 */
package com.solledor.android.app.data.model;

public class FirmwareManifest {

    FirmwareApplication firmwareApplication;

    public FirmwareApplication getFirmwareApplication() {
        return firmwareApplication;
    }

    public void setFirmwareApplication(FirmwareApplication firmwareApplication) {
        this.firmwareApplication = firmwareApplication;
    }
}
