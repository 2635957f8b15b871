/*
 * Stand-in for MPAndroidChart (a chart renderer), which no registry serves here. Only the members
 * this app calls; see charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
