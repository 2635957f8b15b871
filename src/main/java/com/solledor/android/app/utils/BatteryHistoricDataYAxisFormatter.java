/*
 * Formats Y axis values as percentages, truncating toward zero, so 57.9 becomes "57%" and -0.4
 * becomes "0%".
 */
package com.solledor.android.app.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class BatteryHistoricDataYAxisFormatter implements IAxisValueFormatter {

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return (int) value + "%";
  }

}
