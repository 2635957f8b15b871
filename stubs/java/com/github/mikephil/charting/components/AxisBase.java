/*
 * Stand-in for MPAndroidChart (a chart renderer), which no registry serves here. Only the members
 * this app calls; see charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Unlike the library, setLabelCount stores any count unclamped and the force flag is never read.
 * The dashed-line and removeAllLimitLines calls do nothing. The line, grid and offset settings are
 * stored without anything drawing them.
 */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected int mAxisLineColor = Color.GRAY;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected float mGridLineWidth = 1f;
    protected Float mAxisMinimum;
    protected Float mAxisMaximum;

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void removeAllLimitLines() {
    }

    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public Float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
