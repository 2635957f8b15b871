/*
 * A rule that reports a fixed outcome instead of examining battery data; RulesChecker returns one
 * when every real rule passed.
 */
package com.solledor.android.app.utils.warranty;

public class CorrectRule extends WarrantyRule {

    public CorrectRule() {
        this(null);
        // Set after this(null) returns, so only the no-argument form starts as CORRECT; the matrix
        // constructor leaves the result null.
        mRuleResult = RulesChecker.RuleResult.CORRECT;
    }

    /**
     * @param matrix batteryMatrix
     */
    public CorrectRule(long[][] matrix) {
        super(matrix);
    }

    @Override
    public RulesChecker.RuleResult calculate() {
        return mRuleResult;
    }

    @Override
    public RulesChecker.RuleResult getResult() {
        return mRuleResult;
    }
}
