/*
 * Gives typed access to the three text views of the battery_detail_header layout and to the
 * BatteryDetailHeaderViewModel bound to them. The inflate overloads create a new tree from that
 * layout, and the bind overloads wrap a tree that already exists. Overloads without a
 * DataBindingComponent forward to the matching overload with DataBindingUtil's default component.
 * A subclass implements setBatteryDetailHeader, and the getter returns only what that setter
 * stored.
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
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class BatteryDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView serialNumber;

  @NonNull
  public final BetterTextView serialNumberPrefix;

  @NonNull
  public final BetterTextView vehicleLicencePlate;

  /**
   * Last view model given to setBatteryDetailHeader; null until set, or after null is passed.
   */
  @Bindable
  protected BatteryDetailHeaderViewModel mBatteryDetailHeader;

  /**
   * Keeps views found by the caller; _localFieldCount is the number of observable slots the base
   * class reserves.
   */
  protected BatteryDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterTextView serialNumber, BetterTextView serialNumberPrefix,
      BetterTextView vehicleLicencePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serialNumber = serialNumber;
    this.serialNumberPrefix = serialNumberPrefix;
    this.vehicleLicencePlate = vehicleLicencePlate;
  }

  public abstract void setBatteryDetailHeader(
      @Nullable BatteryDetailHeaderViewModel batteryDetailHeader);

  @Nullable
  public BatteryDetailHeaderViewModel getBatteryDetailHeader() {
    return mBatteryDetailHeader;
  }

  @NonNull
  public static BatteryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; a null root leaves it unattached.
    return DataBindingUtil.<BatteryDetailHeaderBinding>inflate(inflater, R.layout.battery_detail_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BatteryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false give a detached tree whose root layout params are not resolved against
    // a parent.
    return DataBindingUtil.<BatteryDetailHeaderBinding>inflate(inflater, R.layout.battery_detail_header, null, false, bindingComponent);
  }

  public static BatteryDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BatteryDetailHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from battery_detail_header; the cast expects that view's
    // binding to be of this type.
    return (BatteryDetailHeaderBinding)bind(bindingComponent, view, R.layout.battery_detail_header);
  }
}
