/*
 * Flags a battery that spent too large a share of the time in columns 11–15 of the usage matrix in
 * its top cells, and grades it by the total time in column 15.
 */
package com.solledor.android.app.utils.warranty;

public class OverChargeRule extends WarrantyRule {

    /**
     * 1,440,000 seconds, i.e. 400 hours × 3600.
     */
    private final int FOUR_HUNDRED_HOURS_SECS = 1440000;
    private final float LIMIT_PERCENT_VALUE = 0.1f;

    public OverChargeRule(long[][] batteryMatrix) {
        super(batteryMatrix);
    }

    /**
     * Этот метод подсчитывает сколько времени аккумулятор был перезаряженным.
     */

    @Override
    public RulesChecker.RuleResult calculate() {
        mRuleResult = checkOverCharge();
        return mRuleResult;
    }

    @Override
    public RulesChecker.RuleResult getResult() {
        return mRuleResult;
    }

    private RulesChecker.RuleResult checkOverCharge() {
        // Column 15 rows 0–6 plus column 14 rows 1–6, since sumSecondsValuesInZones excludes its
        // finishRow; the divisor below covers columns 11–15 over rows 0–7.
        long sum150to157Columns = sumSecondsValuesInZones(15, 15, 0, 7) + sumSecondsValuesInZones(14, 14, 1, 7);

        long sum110to157Columns;
        sum110to157Columns = sumSecondsValueFromColumn(11, 15);


        // Example: if columns 11–15 hold 1,000,000 s and the zones 150,000 s, then 150,000 >
        // 100,000 flags the battery; column 15 over 1,440,000 s then gives ERROR, otherwise
        // WARRING.
        if (is10PercentOfTheTotalSum(sum150to157Columns, sum110to157Columns)) {
            long maxOverChargeNumberInSec = sumSecondsValueFromColumn(15, 15);
            if (maxOverChargeNumberInSec > FOUR_HUNDRED_HOURS_SECS) {
                return RulesChecker.RuleResult.ERROR;
            }
            return RulesChecker.RuleResult.WARRING;
        }

        return RulesChecker.RuleResult.NONE;
    }

    private boolean is10PercentOfTheTotalSum(long sum, long total) {
        return sum > total * LIMIT_PERCENT_VALUE;
    }


}
