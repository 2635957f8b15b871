package com.solledor.android.app.data.model;

/**
 * What the user types on the vehicle data screen. The comment is null until one is typed.
 */
public class VehicleData {

    private String vin;
    private String email;
    private String comment;

    public VehicleData(String email) {
        this.email = email;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
