/*
 * Groups an initialisation vector and a key, both as strings, with the MAC address and serial
 * number they belong to. All four are fixed at construction, since the class has no setters.
 */
package com.solledor.android.app.data.model;

public class DecryptionParams {

    private String iv;
    private String key;
    private String macAddress;
    private String serialNumber;

    public DecryptionParams(String iv, String key, String macAddress, String serialNumber) {
        this.iv = iv;
        this.key = key;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
    }

    public String getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
