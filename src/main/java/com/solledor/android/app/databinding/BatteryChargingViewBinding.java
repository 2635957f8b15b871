/*
 * Gives typed access to the three views of the battery_charging_view layout and to the
 * BatteryChargingViewModel bound to them. The inflate overloads create the view tree from that
 * layout and the bind overloads wrap a tree that already exists. Overloads without a
 * DataBindingComponent forward to their siblings with DataBindingUtil's default component. A
 * subclass implements setBatteryCharging, and the getter returns only what that setter stored.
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

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class BatteryChargingViewBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView batteryChargingCharging;

  @NonNull
  public final BetterImageView batteryChargingIcon;

  @NonNull
  public final BetterTextView batteryChargingPrecent;

  /**
   * Last view model passed to setBatteryCharging; null until set, and null again if null is
   * passed.
   */
  @Bindable
  protected BatteryChargingViewModel mBatteryCharging;

  /**
   * Keeps the views found by the caller; _localFieldCount is the number of observable slots the
   * base class reserves.
   */
  protected BatteryChargingViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterTextView batteryChargingCharging,
      BetterImageView batteryChargingIcon, BetterTextView batteryChargingPrecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryChargingCharging = batteryChargingCharging;
    this.batteryChargingIcon = batteryChargingIcon;
    this.batteryChargingPrecent = batteryChargingPrecent;
  }

  public abstract void setBatteryCharging(@Nullable BatteryChargingViewModel batteryCharging);

  @Nullable
  public BatteryChargingViewModel getBatteryCharging() {
    return mBatteryCharging;
  }

  @NonNull
  public static BatteryChargingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryChargingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; a null root leaves it unattached.
    return DataBindingUtil.<BatteryChargingViewBinding>inflate(inflater, R.layout.battery_charging_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BatteryChargingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryChargingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false give a detached tree whose root layout params are not resolved against
    // a parent.
    return DataBindingUtil.<BatteryChargingViewBinding>inflate(inflater, R.layout.battery_charging_view, null, false, bindingComponent);
  }

  public static BatteryChargingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BatteryChargingViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from battery_charging_view; the cast expects that view's
    // binding to be of this type.
    return (BatteryChargingViewBinding)bind(bindingComponent, view, R.layout.battery_charging_view);
  }
}
