/*
 * Grades over-temperature exposure by the total time recorded in row 7 of the battery matrix
 * across all 16 columns, against a 200-hour and a 1200-hour threshold.
 */
package com.solledor.android.app.utils.warranty;

public class OverTempRule extends WarrantyRule {
    /**
     * Result of the last calculate call; getResult returns null until calculate has run.
     */
    private RulesChecker.RuleResult mRuleResult;
    private final int TWO_HUNDRED_HOURS_IN_SECONDS = 720000;
    private final int ONE_THOUSAND_TWO_HUNDRED_HOURS_IN_SECONDS = 4320000;

    public OverTempRule(long[][] batteryMatrix) {
        super(batteryMatrix);
    }

    /**
     * Адвнс-метод проверяет опцию Батареи: "over_temp".
     * Если перегрев был больше 200 часов - Warring. больше 1200 часов - Error
     */
    @Override
    public RulesChecker.RuleResult calculate() {
        mRuleResult = checkIsOverTemp();
        return mRuleResult;
    }

    private RulesChecker.RuleResult checkIsOverTemp() {
        long sumOverTempValues = sumSecondsValueFromRow(7, 7);

        // Both tests are strict: exactly 720,000 s still gives NONE, 720,001 to 4,320,000 s gives
        // WARRING, and anything above gives ERROR.
        if (sumOverTempValues > TWO_HUNDRED_HOURS_IN_SECONDS) {
            if (sumOverTempValues > ONE_THOUSAND_TWO_HUNDRED_HOURS_IN_SECONDS) {
                return RulesChecker.RuleResult.ERROR;
            } else {
                return RulesChecker.RuleResult.WARRING;
            }
        } else {
            return RulesChecker.RuleResult.NONE;
        }
    }

    @Override
    public RulesChecker.RuleResult getResult() {
        return mRuleResult;
    }
}
