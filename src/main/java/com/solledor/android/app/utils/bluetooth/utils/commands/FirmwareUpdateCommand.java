/*
 * Asks a connected battery to switch to its bootloader and then passes the firmware update to
 * Nordic's DFU service. execute calls updateFirmware, which finds the control point
 * characteristic. It schedules notifications on that characteristic for one second later. If the
 * device still lists more than three services, it writes the bootloader request and refreshes the
 * GATT cache. When the descriptor write is later reported, writeDescriptor calls
 * handleBootloaderMode, which builds a DfuServiceInitiator for the battery's address and hands it
 * to the operation listener. The read, change and finish callbacks do nothing.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import timber.log.Timber;

public class FirmwareUpdateCommand extends BluetoothCommand {

    private static final String FIRMWARE_UPDATE_SERVICE  = "00001530-1212-efde-1523-785feabcd123";
    private static final String DFU_CONTROL_POINT_CHARACTERISTIC   = "00001531-1212-efde-1523-785feabcd123";

    private static final byte[] ENABLE_BOOTLOADER_MODE = { 0x01, 0x04 };

    /**
     * updateFirmware sends the bootloader request only when the GATT lists more than this many
     * services; at three or fewer it sends nothing and only enables notifications.
     */
    private static final int BOOTLOADER_SERVICES_COUNT = 3;

    /**
     * Passed straight to setDisableNotification when the DFU starter is built.
     */
    private static final boolean DFU_NOTIFICATION_ENABLED = false;

    /**
     * Supplies the firmware archive and the progress callback; updateFirmware skips the callback
     * when it is null.
     */
    private final FirmwarePackage firmwarePackage;
    private final Battery battery;

    public FirmwareUpdateCommand(final FirmwarePackage firmwarePackage,
                                 final Battery battery) {
        this.firmwarePackage = firmwarePackage;
        this.battery  = battery;
    }

    @Override
    public int getCommandType() {
        return 9;
    }

    @Override
    public void execute() {
        // Uses the gatt field inherited from BluetoothCommand, which must be set before execute
        // runs.
        updateFirmware(this.gatt);
    }

    @Override
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        // The only descriptor write this command makes is the notification enable scheduled in
        // updateFirmware, so its completion starts the hand-off to DFU.
        handleBootloaderMode();
    }

    @Override
    public void readDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {

    }

    @Override
    public void finish() {

    }

    private void updateFirmware(BluetoothGatt gatt) {
        final Optional<BluetoothGattService> firmwareUpdateService =
                findService(gatt.getServices(), FIRMWARE_UPDATE_SERVICE);
        if (firmwareUpdateService.isPresent()) {

            Optional<BluetoothGattCharacteristic> dfuControlPointCharacteristic =
                    findCharacteristic(firmwareUpdateService, DFU_CONTROL_POINT_CHARACTERISTIC);
            if (dfuControlPointCharacteristic.isPresent()) {

                // Fires once after 1 * 1000 = 1000 ms and enables notifications on the main
                // thread, using the characteristic's first descriptor. subscribe returns at once,
                // so the bootloader write below goes out before this runs.
                Observable.timer(1 * 1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t ->
                                    setCharacteristicNotification(gatt, dfuControlPointCharacteristic.get(),
                                            true, dfuControlPointCharacteristic.get().getDescriptors().get(0).getUuid()));

                // More services than the bootloader exposes: device is still in application mode
                if (gatt.getServices().size() > BOOTLOADER_SERVICES_COUNT) {
                    if (firmwarePackage != null) {
                        firmwarePackage.getCallback().onEnablingDfuMode(battery.getMacAdressWithColons());
                    }
                    // The value is set on the characteristic and logged before the write that
                    // sends it; the cache refresh follows the write.
                    dfuControlPointCharacteristic.get().setValue(ENABLE_BOOTLOADER_MODE);
                    byteTransferLogger(false, ENABLE_BOOTLOADER_MODE);
                    gatt.writeCharacteristic(dfuControlPointCharacteristic.get());
                    refreshDeviceCache(gatt);
                }
            }
        }
    }

    @Override
    public void handleBootloaderMode() {
        // Without a listener nothing is started and the update stops here.
        if (mOnBluetoothOperationEvent != null) {
            // The MAC address also serves as the device name. A packet receipt value of 1 asks for
            // a receipt after every packet, and the bond is kept.
            final DfuServiceInitiator starter =
                    new DfuServiceInitiator(battery.getMacAdressWithColons())
                            .setDeviceName(battery.getMacAdressWithColons())
                            .setDisableNotification(DFU_NOTIFICATION_ENABLED)
                            .setPacketsReceiptNotificationsEnabled(true)
                            .setPacketsReceiptNotificationsValue(1)
                            .setForeground(false)
                            .setKeepBond(true);

            // With no file path, the zip is taken from the package's resource id instead.
            if (firmwarePackage.getFirmwarePath() == null) {
                starter.setZip(firmwarePackage.getResourceid());
            } else {
                starter.setZip(firmwarePackage.getFirmwarePath());
            }

            mOnBluetoothOperationEvent.startDFUController(starter);
        }
    }

    private void refreshDeviceCache(final BluetoothGatt gatt) {
            try {
                // Finds the method by name through reflection. If it is absent, getMethod throws,
                // the exception is only logged, and updateFirmware finishes normally either way.
                final Method refresh = gatt.getClass().getMethod("mRefresh");
                if (refresh != null) {
                    final boolean success = (Boolean) refresh.invoke(gatt);
                }
            } catch (final Exception e) {
                Timber.d("", "Exception occured during device mRefresh", e);
            }
    }
}
