/*
 * Declares typed view handles and the inflate and bind entry points for the
 * activity_battery_detail layout, while a concrete subclass supplies setBatteryDetail and the
 * rebinding work. Callers get an instance through inflate or bind, which hand the layout id to
 * DataBindingUtil; the constructor receives views that are already located and records the
 * included toolbar binding as a child.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel;

public abstract class ActivityBatteryDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout batteryBackground;
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TabLayout viewPagerTab;
  /**
   * Written by the subclass's setter and read back through getBatteryDetail; null until a view
   * model is set.
   */
  @Bindable
  protected BatteryDetailViewModel mBatteryDetail;

  protected ActivityBatteryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout batteryBackground, ToolbarCustomBinding toolbarIncluded,
      ViewPager viewPager, TabLayout viewPagerTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBackground = batteryBackground;
    this.toolbarIncluded = toolbarIncluded;
    // Registers the included toolbar as a child binding so that it is bound along with this one.
    setContainedBinding(this.toolbarIncluded);
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  public abstract void setBatteryDetail(@Nullable BatteryDetailViewModel batteryDetail);

  @Nullable
  public BatteryDetailViewModel getBatteryDetail() {
    return mBatteryDetail;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryDetailBinding>inflate(inflater, R.layout.activity_battery_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryDetailBinding>inflate(inflater, R.layout.activity_battery_detail, null, false, bindingComponent);
  }

  public static ActivityBatteryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast holds only if the view is the root of
   * activity_battery_detail.
   */
  public static ActivityBatteryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBatteryDetailBinding) bind(bindingComponent, view, R.layout.activity_battery_detail);
  }
}
