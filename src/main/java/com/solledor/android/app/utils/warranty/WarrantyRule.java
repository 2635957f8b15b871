/*
 * Base for battery warranty rules that read a shared usage matrix indexed as [row][column].
 * Subclasses compute a RuleResult in calculate, keep it for getResult, and build their checks from
 * the three summing helpers, which read the matrix without changing it.
 */
package com.solledor.android.app.utils.warranty;

public abstract class WarrantyRule {

    protected RulesChecker.RuleResult mRuleResult;
    private final long[][] mBatteryMatrix;

    public WarrantyRule(long[][] mBatteryMatrix) {
        this.mBatteryMatrix = mBatteryMatrix;
    }

    public abstract RulesChecker.RuleResult calculate();

    public abstract RulesChecker.RuleResult getResult();

    /**
     * Adds every cell of columns startIndex to endIndex inclusive over rows 0–7; e.g. (11, 15)
     * sums 5 × 8 = 40 cells.
     */
    protected long sumSecondsValueFromColumn(int startIndex, int endIndex) {
        long sum150to157Columns = 0;

        for (int timeIndex = startIndex; timeIndex <= endIndex; timeIndex++) {
            for (int modeIndex = 0; modeIndex <= 7; modeIndex++) {
                sum150to157Columns += mBatteryMatrix[modeIndex][timeIndex];
            }
        }

        return sum150to157Columns;
    }

    /**
     * Adds rows startIndex to endIndex inclusive across columns 0–15; (7, 7) sums the 16 cells of
     * row 7.
     */
    protected long sumSecondsValueFromRow(int startIndex, int endIndex) {
        long sumOverTempValues = 0;

        for (int modeIndex = startIndex; modeIndex <= endIndex; modeIndex++) {
            for (int timeIndex = 0; timeIndex <= 15; timeIndex++) {
                sumOverTempValues += mBatteryMatrix[modeIndex][timeIndex];
            }
        }

        return sumOverTempValues;
    }

    /**
     * Columns are inclusive but finishRow is exclusive: (15, 15, 0, 7) reads rows 0–6 of column
     * 15, seven cells.
     */
    protected long sumSecondsValuesInZones(int startCol, int endCol, int startRow, int finishRow) {
        long sum = 0;
        for (int n = startCol; n <= endCol; n++) {
            for (int m = startRow; m <= finishRow - 1; m++) {
                sum += mBatteryMatrix[m][n];
            }
        }
        return sum;
    }
}
