package com.solledor.android.app.utils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.Utils;
import com.solledor.android.app.utils.UtilsMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a line chart of state-of-charge history. Subclasses supply the axis and chart
 * descriptions; this class owns the data sets and the shared styling.
 */
public abstract class ChartViewBaseGenerator {

    protected LineChart mChart;
    protected final ArrayList<Entry> mChartValues = new ArrayList<>();
    /**
     * Positions whose value is zero. They are kept apart from mChartValues and drawn as a fully
     * transparent set.
     */
    private final ArrayList<Entry> mNullChartValues = new ArrayList<>();

    protected final Context mContext;

    /**
     * Default constructor
     *
     * @param context   The current context
     */
    public ChartViewBaseGenerator(Context context) {
        mContext = context;
    }

    /**
     * This method gets the chart view and modify its layout,
     * adjust the values and other stuff before returning to the
     * caller
     * @return  The chart configured
     */
    public LineChart setupChart() {
        // The chart is created once and reused. Later calls only restyle it and replace its data.
        if (mChart == null) {
            mChart = new LineChart(mContext);
            mChart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    mContext.getResources().getDimensionPixelSize(R.dimen.chart_height)));
        }
        // disable grid background and touch
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(false);

        // if disabled, scaling can be done on x-axis and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setExtraBottomOffset(10f);

        // Set data of chart
        LineDataSet set = createDataSet();
        // This is null when there are no zero entries, and then only the main set is added.
        LineDataSet setForNullValues = createChartForNullValue();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // The zero set goes in first, so the visible set is drawn over it. It still takes part in
        // the x range, so zero positions keep their slot on the axis.
        if (setForNullValues != null){
            dataSets.add(setForNullValues);
        }
        dataSets.add(set);

        LineData data = new LineData(dataSets);

        // The subclass hooks run before the data is attached to the chart.
        createAxisDescription();
        createChartDescription();

        // Empty text replaces the library's default description, so no description label is drawn.
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);

        Paint rightAxisLabelPaint = mChart.getRendererRightYAxis().getPaintAxisLabels();
        rightAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);

        // set data
        mChart.setGridBackgroundColor(getFullyTransparentColor());
        mChart.setData(data);
        mChart.invalidate();

        return mChart;
    }

    /**
     * Creates the axis descriptions
     */
    protected abstract void createAxisDescription();

    /**
     * Creates the chart description
     */
    protected abstract void createChartDescription();


    /**
     * Method in charge of configuring the data set
     * @return  The data set configured
     */
    private LineDataSet createDataSet(){
        LineDataSet set = new LineDataSet(mChartValues, "");
        set.setDrawIcons(false);
        set.setColor(ContextCompat.getColor(mContext, R.color.grid_item_color));
        set.setDrawCircles(false);
        set.setLineWidth(3f);
        set.setCircleRadius(0f);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        // Alpha is out of 255, so 20 gives a faint fill under the line.
        set.setFillAlpha(20);
        set.setFillColor(ContextCompat.getColor(mContext, R.color.grid_item_color));
        return set;
    }

    /**
     * This method configures the data set of the values = 0
     * @return  The dataset configured
     */
    private LineDataSet createChartForNullValue() {
        LineDataSet setForNull = null;
        if (!mNullChartValues.isEmpty()) {
            setForNull = new LineDataSet(mNullChartValues, "");
            setForNull.setDrawIcons(false);
            setForNull.setColor(Color.TRANSPARENT);
            setForNull.setDrawCircles(false);
            setForNull.setLineWidth(2f);
            setForNull.setCircleRadius(0f);
            setForNull.setDrawCircleHole(false);
            setForNull.setDrawValues(false);
            setForNull.setDrawFilled(true);
            // Line and fill are both transparent, so this set shows nothing. It only contributes
            // its x positions.
            setForNull.setFillAlpha(1);
            setForNull.setFillColor(Color.TRANSPARENT);
        }
        return setForNull;
    }

    /**
     * Method to return the color which will be used to make the chart
     * background transparent
     * @return  The selected color
     */
    protected int getFullyTransparentColor(){
        return ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    /**
     * Method in charge of generating all the entries related with the chart
     *
     * @param stateOfChargeHistory  The values used to create the chart
     */
    public void generateChartEntries(StateOfChargeHistory stateOfChargeHistory) {
        // Both lists are cleared first so that repeated calls do not pile up entries.
        mChartValues.clear();
        mNullChartValues.clear();

        List<Integer> values = UtilsMain.createSocValueListWithZeros(stateOfChargeHistory);

        // With fewer than 256 values, zeros are split into the transparent set. From 256 values
        // up, every value, zeros included, goes into the main set.
        if (stateOfChargeHistory.getValuesCount() < 256) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == 0) {
                    mNullChartValues.add(new Entry(i, 0));
                } else {
                    // The x value is the list index, so entries keep their position even when
                    // zeros are taken out.
                    mChartValues.add(new Entry(i, parseHistoryValue(values.get(i)).intValue()));
                }
            }
        } else {
            for (int i = 0; i < values.size(); i++) {
                mChartValues.add(new Entry(i, parseHistoryValue(values.get(i)).intValue()));
            }
        }

        // Rebuilds the data sets from the refreshed lists.
        setupChart();
    }


    /**
     * Method to parse all the entries received on segments
     *
     * @param entryValue    The current value
     * @return  The value already parsed
     */
    protected Integer parseHistoryValue(Integer entryValue) {
        // A result of -1 is plotted as 0, so the chart never gets a negative point.
        Integer highEntryValue = Utils.parseHistoryValueToSegments(entryValue, 5);
        if (highEntryValue == -1) {
            highEntryValue = 0;
        }
        return highEntryValue;
    }


    /**
     * Method in charge of creating charts for Agm PDf
     *
     * @param agmPdfSocHistory  The entries that will be used to populate the chart
     * @return  The chart configured
     */
    public LineChart createChartForPdf(StateOfChargeHistory agmPdfSocHistory) {
        // A null history gives a new, unconfigured chart that is not stored in mChart.
        if (agmPdfSocHistory != null) {
            if (mChart == null) {
                mChart = new LineChart(mContext);
                mChart.setLayoutParams(new FrameLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.chart_width),
                        mContext.getResources().getDimensionPixelSize(R.dimen.chart_height)));
            }

            generateChartEntries(agmPdfSocHistory);

            setupChart();
            // The x-axis label colour is set after setupChart, which leaves that colour unchanged.
            mChart.getXAxis().setTextColor(mContext.getResources().getColor(R.color.agm_color));
            return mChart;
        } else {
            return new LineChart(mContext);
        }
    }

}
