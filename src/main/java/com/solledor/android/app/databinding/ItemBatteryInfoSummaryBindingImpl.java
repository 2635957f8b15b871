/*
 * Binds a BatterySummary to two text views, one for voltage and one for temperature, each grey
 * when its value is exactly 0.0f. setBatterySummary or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, reads the summary
 * once, derives the text and colours and applies them to the views.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

public class ItemBatteryInfoSummaryBindingImpl extends ItemBatteryInfoSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; all three views are found through their binding tags.
    sViewsWithIds = null;
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final BetterTextView mboundView1;

  @NonNull
  private final BetterTextView mboundView2;

  public ItemBatteryInfoSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the container, and 1 and 2 are the voltage and temperature text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBatteryInfoSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.layoutBatteryInfoSummaryContainer.setTag(null);
    this.mboundView1 = (BetterTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (BetterTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the full-refresh bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted, and it goes to setBatterySummary; other ids return false.
    if (10 == variableId) {
      setBatterySummary((com.solledor.android.app.data.model.BatterySummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBatterySummary(@Nullable com.solledor.android.app.data.model.BatterySummary BatterySummary) {
    this.mBatterySummary = BatterySummary;
    synchronized(this) {
      // Bit 0x1 marks a new summary; together with 0x2 it forms the 0x3 mask checked while
      // binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags together, so changes made during this pass trigger another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float batterySummaryTemperature = 0f;
    java.lang.String batterySummaryGetTemperatureText = null;
    float batterySummaryVoltage = 0f;
    com.solledor.android.app.data.model.BatterySummary batterySummary = mBatterySummary;
    boolean temperatureEqualZero = false;
    java.lang.String stringVoltageWithFormat = null;
    java.lang.String batteryVoltageUtilsParseEmptyContainerStringMboundView1ResourcesGetStringRStringSelectionEmptyVoltage = null;
    boolean voltageEqualZero = false;
    int colorVoltage = 0;
    int colorTemperature = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null summary, voltage and temperature stay 0f and the temperature text stays
        // null, so both views show the zero-value appearance and the temperature view gets null
        // text.
        if (batterySummary != null) {
          // read batterySummary.temperatureText
          batterySummaryGetTemperatureText = batterySummary.getTemperatureText();
          // read batterySummary.voltage
          batterySummaryVoltage = batterySummary.getVoltage();
          // read batterySummary.temperature
          batterySummaryTemperature = batterySummary.getTemperature();
        }


        // read batterySummary.voltage == 0.0f
        voltageEqualZero = (batterySummaryVoltage) == (0.0f);
        // read batterySummary.temperature == 0.0f
        temperatureEqualZero = (batterySummaryTemperature) == (0.0f);

      if ((dirtyFlags & 0x3L) != 0) {
        // Bit 0x40 is set only for a non-zero voltage, and only that bit lets the formatted
        // voltage string be built below.
        if(voltageEqualZero) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x40L;
        }
      }
            if((dirtyFlags & 0x3L) != 0) {
                if(temperatureEqualZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read batterySummary.voltage == 0.0f ? @color/northstarGrey : @color/grid_item_color
            colorVoltage = (voltageEqualZero) ? (getColorFromResource(mboundView1, R.color.northstarGrey)) : (getColorFromResource(mboundView1, R.color.grid_item_color));
            // read batterySummary.temperature == 0.0f ? @color/northstarGrey : @color/grid_item_color
            colorTemperature = (temperatureEqualZero) ? (getColorFromResource(mboundView2, R.color.northstarGrey)) : (getColorFromResource(mboundView2, R.color.grid_item_color));

    }

        if (((dirtyFlags & 0x40L) != 0)) {


              // read String.format(context.getString(R.string.battery_selection_voltage_with_format), batterySummary.voltage)
              stringVoltageWithFormat = java.lang.String.format(mboundView1.getResources().getString(R.string.battery_selection_voltage_with_format), batterySummaryVoltage);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read batterySummary.voltage == 0.0f ? Utils.parseEmptyContainerStringByLocale(context.getString(R.string.selection_empty_voltage)) : formatted voltage
            batteryVoltageUtilsParseEmptyContainerStringMboundView1ResourcesGetStringRStringSelectionEmptyVoltage = (voltageEqualZero) ? (com.solledor.android.app.utils.Utils.parseEmptyContainerStringByLocale(mboundView1.getResources().getString(R.string.selection_empty_voltage))) : (stringVoltageWithFormat);

        }
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, batteryVoltageUtilsParseEmptyContainerStringMboundView1ResourcesGetStringRStringSelectionEmptyVoltage);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.mboundView1, colorVoltage);
      // Temperature text is shown as the summary supplies it; only its colour depends on whether
      // the temperature is exactly 0.0f.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, batterySummaryGetTemperatureText);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.mboundView2, colorTemperature);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observable fields to watch; updates come only through
    // setBatterySummary.
    return false;
  }
}
