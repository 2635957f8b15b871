/*
 * Device stand-in: a battery of the kind the app reads over Bluetooth LE, which these machines
 * lack. It answers the app's real android.bluetooth calls (through BatteryLink, under Robolectric's
 * Bluetooth shadows) from its own state: authorisation by HMAC-MD5 of its serial, telemetry,
 * device information, the command channel's logs and matrices, the parameter upload, and the
 * request to enter the DFU bootloader.
 */
package standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StandInBattery {
    static final UUID SERVICE = UUID.fromString("00000100-a67b-40a4-956b-06bd578dbb65");
    static final UUID TELEMETRY = UUID.fromString("00000101-a67b-40a4-956b-06bd578dbb65");
    static final UUID COMMAND = UUID.fromString("00000104-a67b-40a4-956b-06bd578dbb65");
    static final UUID AUTH = UUID.fromString("00000107-a67b-40a4-956b-06bd578dbb65");
    static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    static final UUID HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    static final UUID DFU_SERVICE = UUID.fromString("00001530-1212-efde-1523-785feabcd123");
    static final UUID DFU_CONTROL = UUID.fromString("00001531-1212-efde-1523-785feabcd123");
    static final UUID DFU_PACKET = UUID.fromString("00001532-1212-efde-1523-785feabcd123");
    static final UUID DFU_VERSION = UUID.fromString("00001534-1212-efde-1523-785feabcd123");
    static final UUID GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    static final UUID GENERIC_ATTRIBUTE = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte[] END = filled(20, 0xFF);

    public final String mac;
    public final String serial;
    /** Telemetry: 0.01 °C and mV. */
    public int temperatureCentiC;
    public int voltageMv;
    public String firmwareVersion = "2.0.18";
    public final String hardwareRevision = "HW1";
    public String softwareRevision = "S132_2.1.0";
    /** The stored system parameters: TLV records ending with FF. */
    public byte[] parameters;
    /** Seconds in each cell of the 9 x 16 mode / voltage matrix, row by row. */
    public final long[] batteryMatrix = new long[144];
    public int finishingYear = 2019, finishingMonth = 5, finishingDay = 14;
    /** Crank counts, 8 voltage zones x 8 temperature zones. */
    public final int[] crankMatrix = new int[64];
    /** X0, X1, Y0 .. Y7 in mV. */
    public final int[] averageVoltages = new int[10];
    /** 0 .. 32767. */
    public int presentStateOfCharge;
    public final int[] socHistory = new int[256];
    public int socStartIndex, socValuesCount;
    public byte[] dataLog;
    public byte[] eventLog;

    /** Whether the battery answers a connection. */
    public volatile boolean reachable = true;
    /** The parameter blobs the app uploaded, in order. */
    public final List<byte[]> uploadedParameters = new ArrayList<>();
    /** Set once the app asked to enter the DFU bootloader ("01 04" on the control point). */
    public boolean bootloaderRequested;
    /** The application image that the last firmware update installed. */
    public byte[] installedFirmware;

    private final SecureRandom random = new SecureRandom();
    private byte[] challenge;
    private boolean authorised;
    private ByteArrayOutputStream upload;
    private int uploadLength;
    private boolean dfuAwaitingSizes;
    private int dfuImageSize;
    private int dfuReceiptInterval;
    private int dfuPackets;
    private ByteArrayOutputStream dfuInit;
    private ByteArrayOutputStream dfuImage;
    BatteryLink link;

    public StandInBattery(String mac, String serial) {
        this.mac = mac;
        this.serial = serial;
        parameters = tlvParameters(7, 0, "AGM70");
    }

    /** A battery whose values all follow from seed, so two seeds give two different batteries. */
    public static StandInBattery sample(String mac, String serial, int seed) {
        StandInBattery b = new StandInBattery(mac, serial);
        b.temperatureCentiC = 2150 + seed * 430;
        b.voltageMv = 12740 - seed * 160;
        b.presentStateOfCharge = 26000 - seed * 5500;
        for (int i = 0; i < 144; i++) {
            int row = i / 16, col = i % 16;
            b.batteryMatrix[i] = row < 7 && col >= 8 && col <= 12 ? 3600L * (20 + seed * 7 + col) : (col == 15 ? 600L * seed : 0);
        }
        b.batteryMatrix[7 * 16 + 12] = 1800L * seed;
        b.batteryMatrix[2] = 900L * (seed + 1);
        for (int i = 0; i < 64; i++) {
            b.crankMatrix[i] = (i / 8) < 2 && (i % 8) > 2 ? 3 + seed + i % 4 : 0;
        }
        // Cranks at low voltage and low temperature: none for the first battery, five for others.
        b.crankMatrix[2 * 8] = seed * 5;
        int[] y = {12500 - seed * 100, 12700, 12300, 12400, 12200, 12600, 12100, 12650};
        b.averageVoltages[0] = 1477;
        b.averageVoltages[1] = 1904;
        System.arraycopy(y, 0, b.averageVoltages, 2, 8);
        b.socValuesCount = 300 + seed * 40;
        b.socStartIndex = b.socValuesCount % 256;
        for (int i = 0; i < 256; i++) {
            b.socHistory[i] = 14000 + (int) (9000 * Math.sin((i + seed * 30) / 20.0)) + seed * 2000;
        }
        b.dataLog = dataLogSet(1577836800L + seed * 86400L, 215 + seed * 40, 1270 - seed * 15);
        b.eventLog = eventRecords(1577836800L + seed * 3600L, new int[]{0x01, 0x1A + seed, 0x2F});
        return b;
    }

    /** Reports firmware below 2.0.18 and parameters below 7. */
    public StandInBattery withOldVersions() {
        firmwareVersion = "2.0.11";
        parameters = tlvParameters(5, 0, "AGM70");
        return this;
    }

    /** The parameters TLV stream: battery type, transport flag, base warranty, model, version. */
    public static byte[] tlvParameters(int version, int batteryType, String model) {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.BIG_ENDIAN);
        b.put((byte) 0x14).putShort((short) batteryType);
        b.put((byte) 0x19).putShort((short) 1);
        b.put((byte) 0x1A).putShort((short) 2);
        byte[] name = model.getBytes(StandardCharsets.UTF_8);
        b.put((byte) 0x80).put((byte) name.length).put(name);
        b.put((byte) 0xA0).putInt(version);
        b.put((byte) 0xFF);
        return Arrays.copyOf(b.array(), b.position());
    }

    private static byte[] dataLogSet(long timestamp, int temperature, int voltage) {
        ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt((int) timestamp).putShort((short) temperature).putShort((short) voltage);
        for (int i = 0; i < 254; i++) {
            int dv = (i % 7) - 3, dt = (i % 5) - 2;
            b.putShort((short) 600).putShort((short) (((dv & 0x3FF) << 6) | (dt & 0x3F)));
        }
        return b.array();
    }

    private static byte[] eventRecords(long timestamp, int[] codes) {
        ByteBuffer b = ByteBuffer.allocate(codes.length * 5).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < codes.length; i++) {
            b.putInt((int) (timestamp + i * 7200L)).put((byte) codes[i]);
        }
        return b.array();
    }

    /** The GATT table as a connection's client sees it; services carry their device. */
    List<BluetoothGattService> buildTable(BluetoothDevice device) {
        List<BluetoothGattService> services = new ArrayList<>();
        BluetoothGattService main = service(device, SERVICE);
        readable(main, TELEMETRY);
        notifying(main, COMMAND);
        notifying(main, AUTH);
        services.add(main);
        BluetoothGattService info = service(device, DEVICE_INFO);
        readable(info, FIRMWARE_REVISION);
        readable(info, HARDWARE_REVISION);
        readable(info, SOFTWARE_REVISION);
        services.add(info);
        BluetoothGattService dfu = service(device, DFU_SERVICE);
        notifying(dfu, DFU_CONTROL);
        dfu.addCharacteristic(new BluetoothGattCharacteristic(DFU_PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        readable(dfu, DFU_VERSION);
        services.add(dfu);
        services.add(service(device, GENERIC_ACCESS));
        services.add(service(device, GENERIC_ATTRIBUTE));
        for (BluetoothGattService s : services) {
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                    c.setValue(read(c.getUuid()));
                }
            }
        }
        return services;
    }

    private static BluetoothGattService service(BluetoothDevice device, UUID uuid) {
        BluetoothGattService s = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ReflectionHelpers.setField(s, "mDevice", device);
        return s;
    }

    private static void readable(BluetoothGattService s, UUID uuid) {
        s.addCharacteristic(new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ));
    }

    private static void notifying(BluetoothGattService s, UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(c);
    }

    /** The battery goes out of range: the link drops and later connections fail. */
    public void goOutOfRange() {
        reachable = false;
        if (link != null) {
            link.drop();
        }
    }

    /** A new connection starts unauthorised. */
    void onConnected() {
        authorised = false;
        challenge = null;
        upload = null;
    }

    /** The current value of a readable characteristic. */
    byte[] read(UUID uuid) {
        if (TELEMETRY.equals(uuid)) {
            return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort((short) temperatureCentiC).putShort((short) voltageMv).array();
        } else if (FIRMWARE_REVISION.equals(uuid)) {
            return firmwareVersion.getBytes(StandardCharsets.UTF_8);
        } else if (HARDWARE_REVISION.equals(uuid)) {
            return hardwareRevision.getBytes(StandardCharsets.UTF_8);
        } else if (SOFTWARE_REVISION.equals(uuid)) {
            return softwareRevision.getBytes(StandardCharsets.UTF_8);
        } else if (DFU_VERSION.equals(uuid)) {
            // A fixed value, the same before and after the bootloader request, while a Nordic
            // device reports one DFU version from its application and another from its bootloader.
            return new byte[]{8, 0};
        }
        return new byte[0];
    }

    /** Handles a write the app made; answers go out as notifications through the link. */
    void onWrite(UUID uuid, byte[] value) {
        if (AUTH.equals(uuid)) {
            onAuthWrite(value);
        } else if (COMMAND.equals(uuid) && authorised) {
            onCommand(value);
        } else if (DFU_CONTROL.equals(uuid)) {
            onDfuControl(value);
        } else if (DFU_PACKET.equals(uuid)) {
            onDfuPacket(value);
        }
    }

    /**
     * Nordic's legacy DFU, device side, on the control point: start with the image type (which the
     * app also sends to ask for the bootloader), init packet, receipt notifications, receive,
     * validate, activate.
     */
    private void onDfuControl(byte[] value) {
        switch (value[0]) {
            // The request to enter the bootloader and the bootloader's start command are one op
            // code here, and the image-type byte is ignored; a Nordic device resets from its
            // application into the bootloader and the link drops, while this stub stays connected
            // and waits for the sizes at once.
            case 0x01:
                bootloaderRequested = true;
                dfuAwaitingSizes = true;
                break;
            case 0x02:
                if (value[1] == 0x00) {
                    dfuInit = new ByteArrayOutputStream();
                } else {
                    dfuRespond(0x02, 0x01);
                }
                break;
            case 0x08:
                dfuReceiptInterval = (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
                break;
            case 0x03:
                dfuImage = new ByteArrayOutputStream();
                dfuPackets = 0;
                break;
            case 0x04: {
                byte[] init = dfuInit.toByteArray();
                int expected = (init[init.length - 2] & 0xFF) | ((init[init.length - 1] & 0xFF) << 8);
                boolean valid = dfuImage.size() == dfuImageSize && crc16(dfuImage.toByteArray()) == expected;
                dfuRespond(0x04, valid ? 0x01 : 0x05);
                break;
            }
            case 0x05: {
                // The new application starts: its version is the one its init packet gives.
                installedFirmware = dfuImage.toByteArray();
                byte[] init = dfuInit.toByteArray();
                firmwareVersion = (init[6] & 0xFF) + "." + (init[5] & 0xFF) + "." + (init[4] & 0xFF);
                dfuImage = null;
                link.drop();
                break;
            }
            default:
                break;
        }
    }

    private void onDfuPacket(byte[] value) {
        if (dfuAwaitingSizes) {
            dfuAwaitingSizes = false;
            // The start packet carries three little-endian sizes (SoftDevice, bootloader,
            // application); only the application size at offset 8 is kept, and the other two are
            // ignored.
            dfuImageSize = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getInt(8);
            dfuRespond(0x01, 0x01);
        } else if (dfuImage != null) {
            dfuImage.write(value, 0, value.length);
            dfuPackets++;
            if (dfuImage.size() >= dfuImageSize) {
                dfuRespond(0x03, 0x01);
            } else if (dfuReceiptInterval > 0 && dfuPackets % dfuReceiptInterval == 0) {
                link.notify(DFU_CONTROL, ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)
                        .put((byte) 0x11).putInt(dfuImage.size()).array());
            }
        } else if (dfuInit != null) {
            dfuInit.write(value, 0, value.length);
        }
    }

    private void dfuRespond(int request, int status) {
        link.notify(DFU_CONTROL, new byte[]{0x10, (byte) request, (byte) status});
    }

    /** CRC-16 as Nordic's bootloader computes it over the image. */
    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc = ((crc >> 8) & 0xFF) | ((crc << 8) & 0xFFFF);
            crc ^= b & 0xFF;
            crc ^= (crc & 0xFF) >> 4;
            crc ^= (crc << 12) & 0xFFFF;
            crc ^= ((crc & 0xFF) << 5) & 0xFFFF;
        }
        return crc & 0xFFFF;
    }

    private void onAuthWrite(byte[] value) {
        if (value.length == 1 && value[0] == 0x01) {
            challenge = new byte[16];
            random.nextBytes(challenge);
            link.notify(AUTH, challenge.clone());
        } else if (challenge != null) {
            authorised = Arrays.equals(value, expectedAnswer(challenge));
            challenge = null;
            link.notify(AUTH, new byte[]{(byte) (authorised ? 0x01 : 0x00)});
        }
    }

    /** HMAC-MD5 of the serial, keyed by the lower-case hex text of the challenge. */
    private byte[] expectedAnswer(byte[] challenge) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : challenge) {
                key.append(String.format("%02x", b & 0xFF));
            }
            Mac hmac = Mac.getInstance("HmacMD5");
            hmac.init(new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return hmac.doFinal(serial.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void onCommand(byte[] value) {
        if (upload != null && value.length == 20 && value[0] == 0x0A) {
            receiveParameterFrame(value);
            return;
        }
        switch (value[0]) {
            case 0x0A:
                if (value.length == 2 && value[1] == (byte) 0xFF) {
                    upload = new ByteArrayOutputStream();
                    uploadLength = -1;
                } else {
                    ByteBuffer header = ByteBuffer.allocate(3 + parameters.length);
                    header.put((byte) 0x0A).putShort((short) parameters.length).put(parameters);
                    stream(header.array(), true);
                }
                break;
            case 0x07: {
                ByteBuffer b = ByteBuffer.allocate(144 * 4).order(ByteOrder.LITTLE_ENDIAN);
                for (long v : batteryMatrix) {
                    b.putInt((int) v);
                }
                stream(b.array(), true);
                break;
            }
            case 0x0B:
                link.notify(COMMAND, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) finishingYear).put((byte) finishingMonth).put((byte) finishingDay).array());
                break;
            case 0x1B: {
                ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
                for (int v : crankMatrix) {
                    b.putShort((short) v);
                }
                stream(b.array(), false);
                break;
            }
            case 0x1D: {
                int[] order = {1, 0, 3, 2, 5, 4, 7, 6, 9, 8};
                ByteBuffer b = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
                for (int index : order) {
                    b.putShort((short) averageVoltages[index]);
                }
                link.notify(COMMAND, b.array());
                break;
            }
            case 0x1F:
                link.notify(COMMAND, ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) presentStateOfCharge).array());
                break;
            case 0x1E: {
                ByteBuffer b = ByteBuffer.allocate(258 * 2).order(ByteOrder.LITTLE_ENDIAN);
                for (int v : socHistory) {
                    b.putShort((short) v);
                }
                b.putShort((short) socStartIndex).putShort((short) socValuesCount);
                stream(b.array(), true);
                break;
            }
            case 0x08:
                stream(dataLog, true);
                break;
            case 0x09:
                stream(eventLog, true);
                break;
            default:
                break;
        }
    }

    /** First frame: 0A, length (big-endian), address 0, 16 bytes; then 0A, address, 18 bytes. */
    private void receiveParameterFrame(byte[] frame) {
        if (uploadLength < 0) {
            uploadLength = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
            upload.write(frame, 4, 16);
        } else {
            upload.write(frame, 2, 18);
        }
        if (upload.size() >= uploadLength) {
            byte[] blob = Arrays.copyOf(upload.toByteArray(), uploadLength);
            uploadedParameters.add(blob);
            parameters = blob;
            upload = null;
        }
    }

    /** Sends data in notifications of at most 20 bytes, then the end packet when asked. */
    private void stream(byte[] data, boolean endMarker) {
        for (int offset = 0; offset < data.length; offset += 20) {
            link.notify(COMMAND, Arrays.copyOfRange(data, offset, Math.min(data.length, offset + 20)));
        }
        if (endMarker) {
            link.notify(COMMAND, END.clone());
        }
    }

    private static byte[] filled(int length, int value) {
        byte[] b = new byte[length];
        Arrays.fill(b, (byte) value);
        return b;
    }
}
