/*
 * Drives BLE scanning and advertising on the default adapter. scanLeDevices starts a low-power
 * scan filtered to one service UUID. Each result becomes a Battery (name, MAC, RSSI) passed to the
 * listener until setScanning(false) clears mScanning and stops the scan. weakUpDevices broadcasts
 * a non-connectable, high-power advertisement carrying the wake-up UUID. isAdvertisingOn turns
 * true only when the advertise callback reports success and turns false in stopAdvertising. The
 * listener must be set first, because results and errors go to it without a null check.
 */
package com.solledor.android.app.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;
import android.support.annotation.RequiresApi;

import com.solledor.android.app.data.model.Battery;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Responsible to scan and advertise bluetooth on the phone.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NorthStarBluetoothManager {

    private static final String DEVICE_SCANNER_UUID = "00000100-0000-1000-8000-00805f9b34fb";
    private static final String WAKE_UP_UUID = "222A1FEB-6173-4059-818A-B826A09526A2";

    private boolean mScanning;

    private BluetoothManagerScannListener bluetoothManagerConnectionListener;

    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NorthStarBluetoothManager() {
        // getDefaultAdapter returns null on hardware without Bluetooth; scanLeDevices and
        // weakUpDevices check for that before use.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            // A result that arrives after mScanning was cleared stops the scan instead of being
            // reported.
            if (!mScanning) {
                bluetoothLeScanner.stopScan(scanCallback);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Battery battery = new Battery();
                    battery.getBatteryData().setName(result.getDevice().getName());
                    battery.setMacAddress(result.getDevice().getAddress());
                    battery.getBatteryData().setRssi(result.getRssi());
                    bluetoothManagerConnectionListener.addBatteryToList(battery);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

            // If a scan with this callback is already running, it is stopped and restarted through
            // scanLeDevices, which sets mScanning again. Other error codes are only logged.
            if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
                Timber.d("SCAN_FAILED_ALREADY_STARTED " + errorCode);
                bluetoothLeScanner.stopScan(scanCallback);
                scanLeDevices();
            }

            Timber.d("onScanFailed " + errorCode);
            super.onScanFailed(errorCode);
        }
    };

    private boolean isAdvertisingOn = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void weakUpDevices() {
        // The flag is only set in onStartSuccess, so a second call made before that callback runs
        // is not blocked.
        if (!isAdvertisingOn) {

            // A missing adapter, a disabled adapter or no advertiser are all reported as
            // PERIPHERAL, and nothing is started.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothAdapter.getBluetoothLeAdvertiser() == null) {
                bluetoothManagerConnectionListener.handleError(BluetoothManagerScannListener.ErrorType.PERIPHERAL);
                return;
            }
            try {
                bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

                // Low-latency mode at high transmit power, non-connectable: the advertisement only
                // announces the wake-up service.
                AdvertiseSettings advertiseSettings = new AdvertiseSettings.Builder()
                        .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).setConnectable(false).build();

                // The payload carries only the wake-up service UUID; the device name is left out.
                AdvertiseData advertiseData = new AdvertiseData.Builder()
                        .setIncludeDeviceName(false).addServiceUuid(ParcelUuid.fromString(WAKE_UP_UUID)).build();

                // Without multiple-advertisement support, nothing starts and an error is reported.
                if (bluetoothAdapter.isMultipleAdvertisementSupported()) {
                    bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertisementCallback);
                } else {
                    bluetoothManagerConnectionListener.handleError(BluetoothManagerScannListener.ErrorType.PERIPHERAL);
                }
            } catch (NullPointerException npe) {
                bluetoothManagerConnectionListener.handleError(BluetoothManagerScannListener.ErrorType.PERIPHERAL);
            }

        }
    }

    public void stopAdvertising() {
        // bluetoothLeAdvertiser is only set once weakUpDevices passes its checks, so before that
        // this does nothing and the flag is left as it is.
        if (advertisementCallback != null && bluetoothLeAdvertiser != null) {
            bluetoothLeAdvertiser.stopAdvertising(advertisementCallback);
            isAdvertisingOn = false;
        }
    }

    private final AdvertiseCallback advertisementCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            isAdvertisingOn = true;
        }

        @Override
        public void onStartFailure(int errorCode) {
            Timber.d("onStartFailure", "" + errorCode);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void scanLeDevices() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }

        // The scanner is fetched again on every call, so onScanFailed's restart uses the current
        // one.
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

        List<ScanFilter> scanFilterList = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(DEVICE_SCANNER_UUID))
                .build();

        scanFilterList.add(scanFilter);

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build();

        // The flag must be true before startScan, or the first result would stop the scan in
        // onScanResult.
        mScanning = true;
        bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
    }

    public boolean isScanning() {
        return mScanning;
    }

    /**
     * Clearing the flag stops a started scan at once; setting it to true only changes the flag and
     * starts nothing.
     */
    public void setScanning(boolean scanning) {
        mScanning = scanning;
        if (!mScanning && (bluetoothLeScanner != null))
            bluetoothLeScanner.stopScan(scanCallback);
    }

    public void setBluetoothManagerConnectionListener(BluetoothManagerScannListener bluetoothManagerConnectionListener) {
        this.bluetoothManagerConnectionListener = bluetoothManagerConnectionListener;
        // The new listener is initialised right away through initListener.
        this.bluetoothManagerConnectionListener.initListener();
    }

}
