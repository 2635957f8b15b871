package com.solledor.android.app.data.model;

/**
 * The raw remaining capacity the battery reports, 0 to 32767.
 */
public class PresentStateOfCharge {

    private final int presentStateOfCharge;

    public PresentStateOfCharge(int presentStateOfCharge) {
        this.presentStateOfCharge = presentStateOfCharge;
    }

    public int getPresentStateOfCharge() {
        return presentStateOfCharge;
    }
}
