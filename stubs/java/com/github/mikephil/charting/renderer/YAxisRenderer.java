/*
 * Stand-in for MPAndroidChart (a chart renderer), which no registry serves here. Only the members
 * this app calls; see charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class YAxisRenderer {
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }
}
