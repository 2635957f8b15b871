/*
 * Declares the single container field and the static factories for the summary layout
 * item_battery_info_summary, with a bindable BatterySummary for the concrete subclass to display.
 * Each inflate and bind overload resolves to DataBindingUtil.inflate or the ViewDataBinding bind
 * for that layout, using the default binding component when none is given.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solledor.android.app.data.model.BatterySummary;

public abstract class ItemBatteryInfoSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBatteryInfoSummaryContainer;

  /**
   * Summary shown by the row; only the subclass setter writes it, and it may be null.
   */
  @Bindable
  protected BatterySummary mBatterySummary;

  protected ItemBatteryInfoSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBatteryInfoSummaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBatteryInfoSummaryContainer = layoutBatteryInfoSummaryContainer;
  }

  /**
   * Implementations store the summary and schedule a rebind; null shows the zero-value appearance.
   */
  public abstract void setBatterySummary(@Nullable BatterySummary batterySummary);

  @Nullable
  public BatterySummary getBatterySummary() {
    return mBatterySummary;
  }

  @NonNull
  public static ItemBatteryInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (ItemBatteryInfoSummaryBinding)DataBindingUtil.<ItemBatteryInfoSummaryBinding>inflate(inflater, com.solledor.android.app.R.layout.item_battery_info_summary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBatteryInfoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryInfoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and not attached, so the caller adds the returned root itself.
    return (ItemBatteryInfoSummaryBinding)DataBindingUtil.<ItemBatteryInfoSummaryBinding>inflate(inflater, com.solledor.android.app.R.layout.item_battery_info_summary, null, false, bindingComponent);
  }

  public static ItemBatteryInfoSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBatteryInfoSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of item_battery_info_summary for the cast to hold.
    return (ItemBatteryInfoSummaryBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.item_battery_info_summary);
  }
}
