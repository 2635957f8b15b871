/*
 * Sets up the axes and legend of the chart that the base generator holds in mChart, reading
 * mContext for colours and formatters. The left value axis runs from 0 to 110 with dashed grid
 * lines and grey labels. The bottom axis shows two white labels, and the right axis and legend are
 * hidden. Both axes render values through the battery history formatters instead of raw numbers.
 */
package com.solledor.android.app.utils.flow;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.solledor.android.app.R;
import com.solledor.android.app.utils.BatteryHistoricDataXAxisFormatter;
import com.solledor.android.app.utils.BatteryHistoricDataYAxisFormatter;
import com.solledor.android.app.utils.views.ChartViewBaseGenerator;

public class ChartViewGenerator extends ChartViewBaseGenerator {

    public ChartViewGenerator(Context context) { super(context);}

    @Override
    protected void createAxisDescription() {
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawZeroLine(false);
        yAxis.setAxisMinimum(0f);
        // Six labels span the fixed 0 to 110 range, and the right axis is disabled below, so this
        // is the only value scale.
        yAxis.setLabelCount(6);
        yAxis.setAxisMaximum(110f);
        yAxis.setAxisLineColor(getFullyTransparentColor());
        yAxis.setAxisMinimum(0f);
        yAxis.setGridLineWidth(1f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.northstarGrey));
        yAxis.setValueFormatter(new BatteryHistoricDataYAxisFormatter());
        YAxis rightYAxis = mChart.getAxisRight();
        rightYAxis.setEnabled(false);
    }

    @Override
    protected void createChartDescription() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        // Passing true forces exactly two evenly placed labels, at the first and last value.
        // setAvoidFirstLastClipping below keeps those edge labels inside the chart.
        xAxis.setLabelCount(2, true);
        xAxis.setAxisLineColor(getFullyTransparentColor());
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.removeAllLimitLines();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new BatteryHistoricDataXAxisFormatter(mContext));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setYOffset(10f);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }
}
