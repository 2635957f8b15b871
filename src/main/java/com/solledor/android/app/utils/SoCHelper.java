/*
 * Estimates how long the battery has left from its average voltages and state-of-charge history,
 * and formats that time for display. calculateBatteryHealth first checks the voltages.
 * canCalculateRemainingTimeNewAlgorithm then walks the history from newest to oldest, looking for
 * an older sample at least dSOC points higher. calculateRemainingTimeForSoh turns that rise into
 * seconds in mRemainingTimeSecs, which ends up as 0, -1 for unknown, or a positive estimate.
 * createRemainingTimeValue renders any of these as a spannable string with smaller unit labels.
 */
package com.solledor.android.app.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SoCHelper {

    //region Constants
    // SoC counting fields
    public static final int dSOC = 6; // minimum rise that allows the calculation
    public static final int SOCth = -3; // drop threshold
    public static final int DEFAULT_REF = 11500; // reference voltage
    public static final int DEFAULT_CHARGE = 13100; // charging voltage
    //endregion

    //region Battery States
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChargeState {
    }
    /**
     * Values for mChargeState; the constructor sets CHARGE_STATE_UNSET and no other method in this
     * class assigns it.
     */
    public static final int CHARGE_STATE_CHARGING = 0;
    public static final int CHARGE_STATE_DISCHARGING = 1;
    public static final int CHARGE_STATE_UNKNOWN = 2;
    public static final int CHARGE_STATE_UNSET = 3;
    public static final int CHARGE_STATE_REST = 4;
    //endregion

    private final boolean shoudCalculateWithAV = true;
    private final int mVCharge = DEFAULT_CHARGE, mVRef = DEFAULT_REF;
    /**
     * Seconds of remaining time: 0 when the voltage is below the reference, -1 when unknown. Every
     * call to calculateBatteryHealth overwrites it.
     */
    private double mRemainingTimeSecs;

    public double getRemainingTimeSecs() {
        return mRemainingTimeSecs;
    }


    public int getChargeState() {
        return mChargeState;
    }
    @ChargeState private int mChargeState;

    private final AverageVoltages mAverageVoltages;
    private final PresentStateOfCharge mPresentStateOfCharge;
    private final StateOfChargeHistory mStateOfChargeHistory;

    public SoCHelper(AverageVoltages averageVoltages, PresentStateOfCharge presentStateOfCharge, StateOfChargeHistory stateOfChargeHistory) {
        mRemainingTimeSecs = 0;
        mChargeState = CHARGE_STATE_UNSET;

        mAverageVoltages = averageVoltages;
        mPresentStateOfCharge = presentStateOfCharge;
        mStateOfChargeHistory = stateOfChargeHistory;
    }

    /**
     * Calculates the remaining time from the average voltages and the SoC history.
     * Remaining time is 0 below the reference voltage, -1 when it cannot be determined,
     * otherwise it is calculated from the history trend.
     */
    public void calculateBatteryHealth() {
        final List<Integer> historyValueList = UtilsMain.newestValueOnFirstPosition(mStateOfChargeHistory); // newest value first
        // Both checks must pass before the history is used. Example: getY0() 12000 and getY1()
        // 12200 pass and, since 12000 is not below 11500, go on to the history checks; getY0()
        // 13200 fails and gives -1.
        if (mAverageVoltages.getY0() <= mAverageVoltages.getY1() && mAverageVoltages.getY0() <= DEFAULT_CHARGE) {
            if (mAverageVoltages.getY0() < DEFAULT_REF) {
                mRemainingTimeSecs = 0;
            } else if (!historyValueList.isEmpty() && UtilsMain.getExactValueInPercent(historyValueList.get(0)) > 90) {
                mRemainingTimeSecs = -1;
            } else if (!canCalculateRemainingTimeNewAlgorithm(historyValueList)) {
                // When the scan succeeds, calculateRemainingTimeForSoh has already stored the
                // estimate, so no else branch is needed.
                mRemainingTimeSecs = -1;
            }
        } else {
            mRemainingTimeSecs = -1;
        }
    }

    /**
     * Check values in arrays to determine the next scenario.
     * Values will be calculated or not.
     *
     * @param historyvalueArray SoC history values, newest first
     * @return true - when the remaining time was calculated / false otherwise
     */
    private boolean canCalculateRemainingTimeNewAlgorithm(final List<Integer> historyvalueArray) {
        // Starting at 0 makes diffForReferenceValue strongly negative for ordinary samples, so
        // they fall into the keep-scanning branch.
        double maxReferenceValue = 0d;
        boolean result = false;

        if (!historyvalueArray.isEmpty()) {
            final double firstSavedValue = UtilsMain.getExactValueInPercent(historyvalueArray.get(0));

            // Index i counts how many history steps the sample lies before the newest one and is
            // passed on as the time multiplier.
            for (int i = 1; i < historyvalueArray.size(); i++) {
                final int currentValueFromList = historyvalueArray.get(i);
                final double currentValue = UtilsMain.getExactValueInPercent(currentValueFromList);

                final double diffForDSOC = currentValue - firstSavedValue;
                final double diffForReferenceValue = maxReferenceValue - currentValue;

                // Example with converted percents [30, 32, 37]: at i=1 the rise is 2 and 32
                // exceeds 0+3, so scanning goes on; at i=2 the rise is 7, which reaches dSOC, so
                // the estimate is calculated with index 2.
                if (diffForDSOC >= dSOC) { // older value is higher by at least dSOC
                    result = calculateRemainingTimeForSoh(currentValue, firstSavedValue, i);
                    break;
                } else if (diffForDSOC <= SOCth) {
                    result = false;
                    break;
                } else if (diffForReferenceValue < SOCth && diffForReferenceValue < 0) {
                    // keep scanning older values
                } else if (diffForReferenceValue > SOCth) {
                    result = false;
                    break;
                } else if (maxReferenceValue <= currentValue) { // track the maximum value
                    if (currentValue > 90) {
                        result = false;
                        break;
                    } else {
                        maxReferenceValue = currentValue;
                    }
                }
            }
        } else {
            // An empty history gives no estimate.
            result = false;
        }
        return result;
    }

    /**
     * Remaining time = firstValue / (currentValue - firstValue) x index x 2048 seconds.
     */
    private boolean calculateRemainingTimeForSoh(double currentValueInPercent, double firstValueInPercent, int index) {
        boolean result = false;
        final double dSOCx = currentValueInPercent - firstValueInPercent;
        // Algebraically this equals firstValueInPercent, so the ratio is the newest value divided
        // by the rise.
        final double previousHistorySoCRemainingValue = currentValueInPercent - dSOCx;

        // The caller only gets here with a rise of at least dSOC, so the divisor is never zero.
        final double SOCxf = (previousHistorySoCRemainingValue / dSOCx);
        // Example: first 30, current 37, index 2 gives 30 / 7 * 2 * 2048, about 17554 seconds.
        mRemainingTimeSecs = SOCxf * index * 2048;
        result = true;

        return result;
    }

    /**
     * Formats the remaining time given in seconds; -1 means unknown.
     *
     * @return value in readable format
     */
    public CharSequence createRemainingTimeValue(double remainingTimeSecs, Context context) {
        final String[] stringArray;
        // Only exactly -1 means unknown; any other negative value falls into the hours-and-minutes
        // branch.
        if (remainingTimeSecs == -1) {
            return Utils.parseEmptyContainerStringByLocale(context.getResources().getString(R.string.battery_detail_percent_value_unknow));
        } else if (remainingTimeSecs < 10800) { // in secs; 3h = 10800
            // Example: 5400 seconds gives hours 1 and minutes 30; 0 gives 0 hours 0 minutes.
            stringArray = new String[]{String.valueOf((int) (remainingTimeSecs / 3600)), context.getResources().getString(R.string.battery_detail_battery_view_hours), String.valueOf((int) ((remainingTimeSecs % 3600) / 60)), context.getResources().getString(R.string.battery_detail_battery_view_minute)};
        } else if (remainingTimeSecs < 86400 && remainingTimeSecs >= 10800) { // in secs; 86400 = 24h
            // Example: 36000 seconds gives 10 hours, with minutes dropped.
            stringArray = new String[]{String.valueOf((int) (remainingTimeSecs / 3600)), context.getResources().getString(R.string.battery_detail_battery_view_hours)};
        } else {
            int days = (int) (remainingTimeSecs / 86400);
            if (days > 5) {
                // Six or more whole days collapse to ">5".
                stringArray = new String[]{">5", getStringForDays(days, context)};
            } else {
                // Example: 100000 seconds gives 1 day, and 13600 seconds remain, which is 3 hours.
                stringArray = new String[]{String.valueOf((int) (days)), getStringForDays(days, context), String.valueOf((int) ((remainingTimeSecs % 86400) / 3600)), context.getResources().getString(R.string.battery_detail_battery_view_hours)};
            }
        }
        return createSpannableString(stringArray, context);
    }

    private CharSequence createSpannableString(String[] stringArray, Context context) {
        // Items alternate between number and unit, so odd indexes are the unit labels.
        final CharSequence[] sequenceArray = new SpannableString[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            final String item = stringArray[i];
            SpannableString spannableStringItem = new SpannableString(item + context.getResources().getString(R.string.space));
            if (i % 2 != 0) {
                // The span covers the item plus its trailing space string, shrinking each unit
                // label to 70 percent.
                spannableStringItem.setSpan(new RelativeSizeSpan(0.7f), 0, item.length() + context.getResources().getString(R.string.space).length(), 0);
            }
            sequenceArray[i] = spannableStringItem;
        }
        return TextUtils.concat(sequenceArray);
    }

    private String getStringForDays(int days, Context context) {
        // In this class days is always at least 1 here; only exactly 1 takes the singular string.
        if (days == 1) {
            return context.getResources().getString(R.string.battery_detail_battery_view_day);
        } else {
            return context.getResources().getString(R.string.battery_detail_battery_view_days);
        }
    }

    public AverageVoltages getmAverageVoltages() {
        return mAverageVoltages;
    }

    public StateOfChargeHistory getmStateOfChargeHistory() {
        return mStateOfChargeHistory;
    }

    public PresentStateOfCharge getmPresentStateOfCharge() {
        return mPresentStateOfCharge;
    }
}
