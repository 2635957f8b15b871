/*
 * Measures how long one battery spent in extreme conditions by summing cells of its usage matrix
 * through the sum helpers inherited from WarrantyRule, with each method choosing its columns or
 * rows by fixed index.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import com.solledor.android.app.utils.warranty.RulesChecker;
import com.solledor.android.app.utils.warranty.WarrantyRule;

public class ExtremesRule extends WarrantyRule {
    private final int VOLTAGE_15_COLUMN_INDEX = 15;
    private final int VOLTAGE_11_COLUMN_INDEX = 4;
    private final int TEMPERATURE_70_ROW_INDEX = 7;


    public ExtremesRule(long[][] data) {
        super(data);
    }

    @Override
    public RulesChecker.RuleResult calculate() {
        return null;
    }

    @Override
    public RulesChecker.RuleResult getResult() {
        return null;
    }

    public long calculateOver15Vextremes(){
        // Column 15 is given as both the start and the end bound.
        return sumSecondsValueFromColumn(VOLTAGE_15_COLUMN_INDEX, VOLTAGE_15_COLUMN_INDEX);
    }

    public long calculateUnder11Vextremes(){
        // Passes 0 and VOLTAGE_11_COLUMN_INDEX (4) as the column bounds.
        return sumSecondsValueFromColumn(0, VOLTAGE_11_COLUMN_INDEX);
    }

    public long calculateOver70Cextremes(){
        // Row 7 is given as both the start and the end bound.
        return sumSecondsValueFromRow(TEMPERATURE_70_ROW_INDEX, TEMPERATURE_70_ROW_INDEX);
    }
}
