/*
 * Wraps one Vehicle, fixed at construction, as a list entry.
 */
package com.solledor.android.app.data.model;

public class VehicleOnList {

    private final Vehicle vehicle;

    public VehicleOnList(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
