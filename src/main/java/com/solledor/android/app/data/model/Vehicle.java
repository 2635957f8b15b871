package com.solledor.android.app.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travels between screens as the extra "mVehicle". The battery list starts empty, and the voltage
 * system is in volts (12, 24 or 48).
 */
public class Vehicle implements Serializable {

    private String name;
    private List<Battery> batteryList = new ArrayList<>();
    private int voltSystem;
    /**
     * Nothing sets it, so it stays null.
     */
    private VehicleType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Battery> getBatteryList() {
        return batteryList;
    }

    public void setBatteryList(List<Battery> batteryList) {
        this.batteryList = batteryList;
    }

    public int getVoltSystem() {
        return voltSystem;
    }

    public void setVoltSystem(int voltSystem) {
        this.voltSystem = voltSystem;
    }

    public VehicleType getType() {
        return type;
    }
}
