/*
 * Labels a chart's X axis with two localized strings: the min label for the value 0 and the max
 * label for every other value.
 */
package com.solledor.android.app.utils;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.solledor.android.app.R;

public class BatteryHistoricDataXAxisFormatter implements IAxisValueFormatter {

  private String labelMin;
  private String labelMax;

  /**
   * Both strings are read once here, so this instance keeps whatever text was current when it was
   * built.
   */
  public BatteryHistoricDataXAxisFormatter(Context context) {
    labelMin = context.getString(R.string.battery_detail_history_label_min);
    labelMax = context.getString(R.string.battery_detail_history_label_max);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    // This is an exact float comparison, so a value such as 0.5 or -1 gets the max label.
    if (value == 0) {
      return labelMin;
      //very hardcoded just 0 and 1 on x axis
    } else {
      return labelMax;
    }
  }
}
