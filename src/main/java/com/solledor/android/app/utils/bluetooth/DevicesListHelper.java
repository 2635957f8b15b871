/*
 * Holds per-session collections of vehicles, batteries and pending update targets. The three
 * update getters do not serve locally built data. Each call replaces the cached field with the map
 * returned by ApplicationSharedData, so a caller always gets whatever the shared data holds at
 * that moment. The empty maps created in the constructor are only placeholders until the first
 * such call.
 */
package com.solledor.android.app.utils.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.solledor.android.app.DecryptionParamsList;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VehicleOnList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class to store paired devices and bonded.
 */
public class DevicesListHelper {

    private final List<VehicleOnList> mVehicleOnListList;
    private final List<Vehicle> mVehicleList;
    /**
     * Batteries keyed by String; filled only by code outside this class, if at all.
     */
    private final HashMap<String, Battery> mTemporaryBatteryList;
    /**
     * Keyed by the BluetoothDevice object itself, so lookups depend on BluetoothDevice equality.
     */
    private final HashMap<BluetoothDevice, Battery> mConnectingDevices;
    private final ApplicationSharedData mApplicationSharedData;
    private final DecryptionParamsList mDecryptionParamsList;
    /**
     * MacAddress as a key, value is a selected model and serial number.
     */
    private HashMap<String, String> mBatteryToFirmwareUpdate;
    /**
     * Same shape as the firmware map, but read back through getBatteryToParamsUpdate.
     */
    private HashMap<String, String> mBatteryToParamsUpdate;
    /**
     * Maps a String key to the FirmwarePackage to apply; refreshed from shared data on each
     * getUpdateFilesPath call.
     */
    private HashMap<String, FirmwarePackage> mUpdateFilesPath;

    public DevicesListHelper(ApplicationSharedData applicationSharedData) {

        mVehicleOnListList = new ArrayList<>();
        mVehicleList = new ArrayList<>();
        mTemporaryBatteryList = new HashMap<>();
        mConnectingDevices = new HashMap<>();

        mBatteryToFirmwareUpdate = new HashMap<>();
        mBatteryToParamsUpdate = new HashMap<>();
        mUpdateFilesPath = new HashMap<>();

        mApplicationSharedData = applicationSharedData;

        mDecryptionParamsList = new DecryptionParamsList();
    }

    public HashMap<String, String> getBatteryToFirmwareUpdate() {
        mBatteryToFirmwareUpdate = mApplicationSharedData.batteryToFirmwareUpdate();
        return mBatteryToFirmwareUpdate;
    }

    public HashMap<String, FirmwarePackage> getUpdateFilesPath() {
        mUpdateFilesPath = mApplicationSharedData.getUpdateFilesPath();
        return mUpdateFilesPath;
    }

    public HashMap<String, String> getBatteryToParamsUpdate() {
        mBatteryToParamsUpdate = mApplicationSharedData.batteryToParamsUpdate();
        return mBatteryToParamsUpdate;
    }

    /**
     * Returns a fresh empty list on every call; mVehicleOnListList is not consulted.
     */
    public List<VehicleOnList> getVehicleOnList() {
        return new ArrayList<>();
    }
}
