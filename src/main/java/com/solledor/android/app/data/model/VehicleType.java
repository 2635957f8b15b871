/*
 * Seven vehicle categories, the type of Vehicle's type field.
 */
package com.solledor.android.app.data.model;

public enum VehicleType {
    CAR,
    TRUCK,
    BOAT,
    RV,
    FIRST_RESPONDER,
    AUDIO,
    OTHER
}
