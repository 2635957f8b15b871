/*
 * Groups two strings for the bin and dat files of a firmware application with the
 * FirmwareInitPacket that goes with it. The fields are package-private and null until set.
 */
package com.solledor.android.app.data.model;

public class FirmwareApplication {

    String binFile;
    String datFile;

    FirmwareInitPacket initPacketData;

    public String getBinFile() {
        return binFile;
    }

    public void setBinFile(String binFile) {
        this.binFile = binFile;
    }

    public String getDatFile() {
        return datFile;
    }

    public void setDatFile(String datFile) {
        this.datFile = datFile;
    }

    public FirmwareInitPacket getInitPacketData() {
        return initPacketData;
    }

    public void setInitPacketData(FirmwareInitPacket initPacketData) {
        this.initPacketData = initPacketData;
    }
}
