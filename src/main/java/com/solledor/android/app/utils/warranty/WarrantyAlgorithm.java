/*
 * Decides the warranty state of one battery from its dates, warranty length, transport flag,
 * vehicle type and usage matrix. The constructor converts the millisecond dates to seconds and
 * derives expireDate and mBaseWarranty; calculateWarranty then checks that the needed data is
 * present, compares expireDate with a limit that depends on the vehicle type and, when it is
 * inside the limit, runs the three usage rules through RulesChecker. The outcome arrives through
 * the returned Observable as one list of rules or as an error carrying a TranslationableException.
 */
package com.solledor.android.app.utils.warranty;

import com.solledor.android.app.data.model.VehicleType;
import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WarrantyAlgorithm {

    /**
     * One year of 365 days in seconds, matching the second-based dates.
     */
    private static final long ONE_YEAR = 31536000;
    private final String mBatteryId;
    private final Integer mTransport;
    private final VehicleType mVehicleType;
    private long expireDate;
    /**
     * Replaced in the constructor; each rule reads rows 0–7 and columns 0–15, so the created
     * matrix needs at least that size.
     */
    private long[][] mBatteryMatrix = new long[9][16];
    private Long mBaseWarranty = null;

    public WarrantyAlgorithm(Long createDate,
                             Long endDate,
                             Integer warranty,
                             Integer transport,
                             VehicleType vehicleType,
                             List<Long> batteryMatrixList,
                             String batteryId) {
        mBatteryId = batteryId;
        // createDate and endDate are unboxed here, so both must be non-null.
        getExpireDate(changeToSeconds(createDate), changeToSeconds(endDate));
        if (warranty != null) {
            // Warranty years added to the creation time in seconds; e.g. 2 years from
            // 1,000,000,000 gives 1,063,072,000.
            mBaseWarranty = warranty * ONE_YEAR + changeToSeconds(createDate);
        }

        mTransport = transport;
        mVehicleType = vehicleType;

        mBatteryMatrix = UtilsMain.createMatrix(batteryMatrixList);
    }

    /**
     * Рассчитать страховку для батареи.
     */
    public Observable<List<WarrantyRule>> calculateWarranty() {


        return Observable
                .create(emitter -> {
                    // Any of these means data is missing; a transport value other than 1 is
                    // treated the same way and also ends in InformationMissingException.
                    boolean isErrorNotWarranty = expireDate == 0
                            || mBaseWarranty == null
                            || mTransport == null;
                    if (!isErrorNotWarranty && mTransport == 1) {
                        warrantyForSpecificVehicle(emitter, mVehicleType, mBaseWarranty);
                    } else {
                        emitter.onError(new InformationMissingException());
                    }

                });

    }

    /**
     * An end date of 0 seconds marks a missing date and leaves expireDate 0, which
     * calculateWarranty rejects. Otherwise expireDate is the earlier of createDate and endDate
     * plus one year, a tie going to createDate; e.g. createDate 40,000,000 and endDate 5,000,000
     * give 5,000,000 + 31,536,000 = 36,536,000.
     */
    private void getExpireDate(long createDate, long additionDate) {
        long minDate = new Date(0).getTime();
        if (additionDate == minDate) {

            expireDate = 0;
        } else {
            long additionPlusYear = additionDate + ONE_YEAR;
            if (additionPlusYear >= createDate) {
                expireDate = createDate;
            } else {
                expireDate = additionPlusYear;
            }

        }
    }


    private long changeToSeconds(long dateInLong) {
        // Integer division drops the millisecond remainder.
        return dateInLong / 1000;
    }

    /**
     * The limit shrinks one year per tier: CAR and TRUCK use the full mBaseWarranty, BOAT, AUDIO
     * and RV one year less, FIRST_RESPONDER and OTHER two years less; any other type fails every
     * test and gets TimeExceedException. vehicleType must be non-null.
     */
    private void warrantyForSpecificVehicle(ObservableEmitter<List<WarrantyRule>> emitter,
                                            VehicleType vehicleType,
                                            long baseWarranty) {
        // The warranty is still valid only while the expire date lies before the type-specific limit
        if (((vehicleType.equals(VehicleType.CAR) || vehicleType.equals(VehicleType.TRUCK))
                && expireDate < baseWarranty)
                || ((vehicleType.equals(VehicleType.BOAT) || vehicleType.equals(VehicleType.AUDIO) || vehicleType.equals(VehicleType.RV))
                && expireDate < baseWarranty - ONE_YEAR)
                || ((vehicleType.equals(VehicleType.FIRST_RESPONDER) || vehicleType.equals(VehicleType.OTHER))
                && expireDate < baseWarranty - ONE_YEAR * 2)) {
            RulesChecker rulesChecker = new RulesChecker(getWarrantyRules());
            List<WarrantyRule> rulesResultList = rulesChecker.calculate();
            emitter.onNext(rulesResultList);
        } else {
            emitter.onError(new TimeExceedException());
        }
    }

    /**
     * Order matters: RulesChecker returns the first ERROR in this order, so an over-charge error
     * is reported ahead of the others.
     */
    private List<WarrantyRule> getWarrantyRules() {
        List<WarrantyRule> advanceWarrantyRules = new ArrayList<>();
        advanceWarrantyRules.add(new OverChargeRule(mBatteryMatrix));
        advanceWarrantyRules.add(new OverTempRule(mBatteryMatrix));
        advanceWarrantyRules.add(new UnderChargeRule(mBatteryMatrix));
        return advanceWarrantyRules;
    }


}
