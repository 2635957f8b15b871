/*
 * Grades under-charge by the share of time in matrix columns 0–7 out of the time in columns 0–10,
 * then checks the absolute time in columns 0–7 against 800 hours.
 */
package com.solledor.android.app.utils.warranty;

public class UnderChargeRule extends WarrantyRule {

    /**
     * 2,880,000 seconds, i.e. 800 hours × 3600.
     */
    private final int EIGHT_HUNDRED_HOURS_IN_SECONDS = 2880000;
    private final int LIMIT_PERCENT_VALUE = 5;
    /**
     * Result of the last calculate call; getResult returns null until calculate has run.
     */
    private RulesChecker.RuleResult mRuleResult;

    public UnderChargeRule(long[][] batteryMatrix) {
        super(batteryMatrix);
    }

    @Override
    public RulesChecker.RuleResult calculate() {
        mRuleResult = checkUnderCharge();
        return mRuleResult;
    }

    /**
     * Этот метод подсчитывает сколько времени аккумулятор был подзаряженным.
     */

    private RulesChecker.RuleResult checkUnderCharge() {
        long overallTime = sumSecondsValueFromColumn(0, 10);
        long underChargeSum = sumSecondsValueFromColumn(0, 7);

        if (isMoreThan5PercentOfTheTotalSum(overallTime, underChargeSum)) {
            if (underChargeSum > EIGHT_HUNDRED_HOURS_IN_SECONDS) {
                return RulesChecker.RuleResult.ERROR;
            }
            return RulesChecker.RuleResult.WARRING;
        }

        return RulesChecker.RuleResult.NONE;
    }

    @Override
    public RulesChecker.RuleResult getResult() {
        return mRuleResult;
    }

    /**
     * Computes 100 × total / sum, which with the arguments passed above is the under-charge share
     * of overall time in percent; e.g. 200,000 s out of 2,000,000 s gives 10 > 5. With both sums
     * zero the result is NaN and the check is false.
     */
    private boolean isMoreThan5PercentOfTheTotalSum(long sum, long total) {
        //((100 * часть)/общая время) > 5 %
        double i = ((long) 100 * total) / ((double) sum);
        return i > LIMIT_PERCENT_VALUE;
    }
}
