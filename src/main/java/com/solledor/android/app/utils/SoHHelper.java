/*
 * Rates battery health as a percentage from a crank matrix and warranty data. The vehicle and
 * battery are fixed at construction. The crank matrix, finishing date, base warranty and transport
 * must all be set through their setters before calculateHealth, which otherwise returns null. The
 * crank zone counts decide the low ratings first; only when they pass and the SHOULD_CALCULATE_SOH
 * build flag is on does the rating come from how much of the vehicle-adjusted warranty is left.
 * Where a branch does not write mHealthPercentage or mHealthStateDescription, the value from the
 * previous call remains.
 */
package com.solledor.android.app.utils;

import android.util.SparseIntArray;

import com.solledor.android.app.BuildConfig;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.Vehicle;

import java.util.Date;

public class SoHHelper {

    /**
     * 365 days in milliseconds.
     */
    private static final long ONE_YEAR_MILLIS = 31536000000L;
    //region Input params
    private final com.solledor.android.app.data.model.Vehicle mVehicle;
    private final Battery mBattery;
    private Date mFinishingDate;
    private Integer mBaseWarranty;
    private Integer mTransport;
    private CrankMatrix mCrankMatrix;
    //endregion

    //region Calculated fields
    private long mWarrantyStartDate = 0L;
    private int mHealthPercentage = -1; // unknown
    //endregion

    public static final int HEALTH_STATE_DESCRIPTION_UNSET = 0;
    public static final int HEALTH_STATE_DESCRIPTION_NOT_ENOUGH_DATA = 1;
    public static final int HEALTH_STATE_DESCRIPTION_WARRANTY_MISSING = 2;
    public static final int HEALTH_STATE_DESCRIPTION_STATE_VERY_LOW = 3;
    public static final int HEALTH_STATE_DESCRIPTION_STATE_LOW = 4;

    private int mHealthStateDescription = HEALTH_STATE_DESCRIPTION_UNSET;

    public SoHHelper(Vehicle mVehicle, Battery mBattery) {
        this.mVehicle = mVehicle;
        this.mBattery = mBattery;
    }

    public void setCrankMatrix(CrankMatrix crankMatrix) {
        this.mCrankMatrix = crankMatrix;
    }

    public void setFinishingDate(Date finishingDate) {
        this.mFinishingDate = finishingDate;
    }

    public void setBaseWarranty(Integer baseWarranty) {
        this.mBaseWarranty = baseWarranty;
    }

    public void setTransport(Integer transport) {
        this.mTransport = transport;
    }

    public int getHealthPercentage() {
        return mHealthPercentage;
    }

    public Integer calculateHealth() {
        if (areAllInputParamsPresent()) {
            getBatteryHealthPercentage();
            return mHealthPercentage;
        } else {
            return null;
        }
    }

    private void getBatteryHealthPercentage() {
        final SparseIntArray sumZones = this.mCrankMatrix.sumZones();
        // Checks run in this order: fewer than 10 crank events in total give unknown, more than 3
        // in zone 0 give 0, and more than 15 in zones 0 and 1 together give 25.
        if (this.mCrankMatrix.getOverallSumInZones() < 10) {
            this.mHealthPercentage = -1; // unknown
            this.mHealthStateDescription = HEALTH_STATE_DESCRIPTION_NOT_ENOUGH_DATA;
        } else if (this.mCrankMatrix.sumZones().get(0) > 3) {
            this.mHealthPercentage = 0;
            this.mHealthStateDescription = HEALTH_STATE_DESCRIPTION_STATE_VERY_LOW;
        } else if (((sumZones.get(0) + sumZones.get(1)) > 15)) {
            this.mHealthPercentage = 25;
            this.mHealthStateDescription = HEALTH_STATE_DESCRIPTION_STATE_LOW;
        } else if (BuildConfig.SHOULD_CALCULATE_SOH) {
            calculateWarrantyStartDate();
            if (areBaseWarrantyAndTransportPresent()) {
                checkHowGoodIsBatteryCondition();
            } else {
                this.mHealthStateDescription = HEALTH_STATE_DESCRIPTION_WARRANTY_MISSING;
                this.mHealthPercentage = -1; // unknown
            }
        } else {
            // This branch leaves mHealthStateDescription unchanged.
            this.mHealthPercentage = 100;
        }
    }

    private boolean areAllInputParamsPresent() {
        return mCrankMatrix != null && mFinishingDate != null && mBaseWarranty != null && mTransport != null;
    }

    public int getHealthStateDescription() {
        return mHealthStateDescription;
    }

    //region Warranty calculation
    private boolean areBaseWarrantyAndTransportPresent() {
        // It is only reached after areAllInputParamsPresent has passed, so mBaseWarranty is
        // non-null and the first operand already makes this true.
        return this.mBaseWarranty != null || this.mTransport == 1;
    }

    /**
     * Warranty starts at the purchase date, but no later than one year after the finishing date.
     */
    private void calculateWarrantyStartDate() {
        // The start is the earlier of the purchase date and one year after the finishing date;
        // mBattery must have a non-null purchase date.
        if ((mFinishingDate.getTime() + ONE_YEAR_MILLIS) >= mBattery.getPurchaseDate().getTime()) {
            this.mWarrantyStartDate = mBattery.getPurchaseDate().getTime();
        } else {
            this.mWarrantyStartDate = mFinishingDate.getTime() + ONE_YEAR_MILLIS;
        }
    }

    private void checkHowGoodIsBatteryCondition() {
        // warranty in years depends on the vehicle type
        int warrantyInYears = mBaseWarranty;
        // Example: a base of 4 years gives 3 for AUDIO, BOAT or RV, 2 for FIRST_RESPONDER or
        // OTHER, and 4 for any other type.
        switch (mVehicle.getType()) {
            case AUDIO:
            case BOAT:
            case RV:
                --warrantyInYears;
                break;
            case FIRST_RESPONDER:
            case OTHER:
                warrantyInYears -= 2;
                break;
            default:
                break;
        }
        checkWarranty(warrantyInYears);
    }

    private void checkWarranty(int warrantyInYears) {
        // ONE_YEAR_MILLIS is a long, so the product is computed in long arithmetic.
        long warrantyLongValue = warrantyInYears * ONE_YEAR_MILLIS;
        // Milliseconds from now until the warranty ends; a negative value means it has already
        // ended.
        long diff = (this.mWarrantyStartDate + warrantyLongValue) - System.currentTimeMillis();
        // Example: a 3-year warranty with 1 year left gives 75, since 1 is below 1.5; a diff of
        // exactly 0 or exactly half leaves the previous percentage in place.
        if (diff < 0) {
            // warranty expired
            this.mHealthPercentage = 50;
        } else if (diff > 0 && diff < (warrantyLongValue * 0.5)) {
            // less than half of the warranty left
            this.mHealthPercentage = 75;
        } else if (diff > (warrantyLongValue * 0.5)) {
            // more than half of the warranty left
            this.mHealthPercentage = 100;
        }
    }
    //endregion
}
