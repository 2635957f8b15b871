/*
 * Holds the header values of a firmware init packet and turns them into bytes through getPacket.
 */
package com.solledor.android.app.data.model;

import com.solledor.android.app.utils.UtilsMain;

import java.nio.ByteBuffer;

public class FirmwareInitPacket {

    long applicationVersion;
    int deviceRevision;
    int deviceType;
    int firmwareCrc16;
    int[] softdeviceReq;


    public long getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(long applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public int getDeviceRevision() {
        return deviceRevision;
    }

    public void setDeviceRevision(int deviceRevision) {
        this.deviceRevision = deviceRevision;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getFirmwareCrc16() {
        return firmwareCrc16;
    }

    public void setFirmwareCrc16(int firmwareCrc16) {
        this.firmwareCrc16 = firmwareCrc16;
    }

    public int[] getSoftdeviceReq() {
        return softdeviceReq;
    }

    public void setSoftdeviceReq(int[] softdeviceReq) {
        this.softdeviceReq = softdeviceReq;
    }

    /**
     * Writes, in order: device type, device revision, application version, the byte length of the
     * soft-device list, each list entry, then the CRC. The capacity 6 + 2n + 6 assumes two bytes
     * per unsigned-short value and four for the version; with two entries that is 16 bytes, and
     * the length field holds 4. A null softdeviceReq throws NullPointerException. Helpers that
     * returned more bytes than assumed would overflow the buffer.
     */
    public byte[] getPacket() {
        ByteBuffer buffer = ByteBuffer.allocate(6 + softdeviceReq.length * 2 + 6);

        buffer.put(UtilsMain.intAsUnsignedShort(deviceType));
        buffer.put(UtilsMain.intAsUnsignedShort(deviceRevision));
        buffer.put(UtilsMain.longAsUnsignedInt(applicationVersion));

        buffer.put(UtilsMain.intAsUnsignedShort(softdeviceReq.length * 2));

        for (int reqNumber: softdeviceReq) {
            buffer.put(UtilsMain.intAsUnsignedShort(reqNumber));
        }

        buffer.put(UtilsMain.intAsUnsignedShort(firmwareCrc16));

        return buffer.array();
    }
}
