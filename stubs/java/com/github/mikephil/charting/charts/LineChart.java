/*
 * Stand-in for MPAndroidChart's LineChart (a chart renderer), which no registry serves here: a
 * plain View that keeps the data, axes and formatters it is given and draws the line of each data
 * set, its fill, and the axis labels its formatters give.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * Unlike the library's chart, this View ignores touch, so setTouchEnabled and setPinchZoom only
 * store their flags. It never draws the legend, the description, the right axis, grid lines, axis
 * lines or point circles. It puts the X labels along the bottom whatever position was set. It uses
 * the extra bottom offset as raw pixels, where the library converts it from dp. Only the left axis
 * minimum and maximum override the range taken from the data. onDraw returns early with nothing
 * drawn when no data is set or every data set is empty.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final YAxisRenderer mRendererRightYAxis = new YAxisRenderer();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mPinchZoom;
    private float mExtraBottomOffset;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);

    public LineChart(Context context) {
        super(context);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mRendererRightYAxis;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (mAxisLeft.getAxisMinimum() != null) minY = mAxisLeft.getAxisMinimum();
        if (mAxisLeft.getAxisMaximum() != null) maxY = mAxisLeft.getAxisMaximum();
        float textSize = 10 * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(textSize);
        float left = mAxisLeft.isEnabled() ? textSize * 3 : 0;
        float bottom = getHeight() - (mXAxis.isEnabled() ? textSize * 2 : 0) - mExtraBottomOffset;
        float right = getWidth();
        float spanX = Math.max(maxX - minX, 1f), spanY = Math.max(maxY - minY, 1f);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(left, 0, right, bottom, mPaint);
        }
        for (ILineDataSet set : mData.getDataSets()) {
            Path line = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - minY) / spanY * bottom;
                if (first) line.moveTo(x, y); else line.lineTo(x, y);
                first = false;
            }
            if (set.isDrawFilledEnabled() && !set.getValues().isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(left + (set.getValues().get(set.getValues().size() - 1).getX() - minX) / spanX * (right - left), bottom);
                fill.lineTo(left + (set.getValues().get(0).getX() - minX) / spanX * (right - left), bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(Math.min(set.getFillAlpha(), Color.alpha(set.getFillColor())));
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        if (mAxisLeft.isEnabled()) {
            drawLabels(canvas, mAxisLeft, minY, maxY, false, 0, bottom, textSize);
        }
        if (mXAxis.isEnabled()) {
            drawLabels(canvas, mXAxis, minX, maxX, true, left, right, textSize);
        }
    }

    private void drawLabels(Canvas canvas, AxisBase axis, float min, float max, boolean horizontal,
            float from, float to, float textSize) {
        int count = Math.max(axis.getLabelCount(), 2);
        mPaint.setColor(axis.getTextColor());
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            String label = axis.getValueFormatter() != null
                    ? axis.getValueFormatter().getFormattedValue(value, axis) : String.valueOf(value);
            if (horizontal) {
                float x = from + (to - from) * i / (count - 1);
                mPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(label, x, getHeight() - textSize / 2, mPaint);
            } else {
                float y = to - to * i / (count - 1);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, 0, Math.max(y, textSize), mPaint);
            }
        }
    }
}
