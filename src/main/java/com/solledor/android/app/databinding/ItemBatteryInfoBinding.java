/*
 * Declares the view fields and static factories for the battery row layout item_battery_info, with
 * a bindable battery view model that the concrete subclass turns into view state. Each inflate
 * overload ends in DataBindingUtil.inflate with that layout and a binding component, and each bind
 * overload ends in the ViewDataBinding bind with that layout. When no component is given, both use
 * DataBindingUtil.getDefaultComponent(). The public final view fields are filled once, in the
 * constructor, by the subclass that has located the views.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ItemBatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView batteryDot;

  @NonNull
  public final BetterImageView batteryImage;

  @NonNull
  public final FrameLayout batteryImageFrame;

  @NonNull
  public final BetterTextView batteryIndex;

  @NonNull
  public final BetterTextView batteryName;

  @NonNull
  public final BetterTextView batteryTemp;

  @NonNull
  public final BetterTextView batteryVoltage;

  @NonNull
  public final ProgressBar itemBatteryProgress;

  @NonNull
  public final ConstraintLayout layoutBatteryInfoContainer;

  /**
   * Current view model. Only the subclass setViewModel writes it, and getViewModel reads it back;
   * it may be null.
   */
  @Bindable
  protected BatteryBasicParametersViewModel mViewModel;

  /**
   * Receives views the caller has already found in the inflated hierarchy; _localFieldCount is the
   * number of observable fields the subclass tracks, passed through to ViewDataBinding.
   */
  protected ItemBatteryInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterTextView batteryDot, BetterImageView batteryImage,
      FrameLayout batteryImageFrame, BetterTextView batteryIndex, BetterTextView batteryName,
      BetterTextView batteryTemp, BetterTextView batteryVoltage, ProgressBar itemBatteryProgress,
      ConstraintLayout layoutBatteryInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryDot = batteryDot;
    this.batteryImage = batteryImage;
    this.batteryImageFrame = batteryImageFrame;
    this.batteryIndex = batteryIndex;
    this.batteryName = batteryName;
    this.batteryTemp = batteryTemp;
    this.batteryVoltage = batteryVoltage;
    this.itemBatteryProgress = itemBatteryProgress;
    this.layoutBatteryInfoContainer = layoutBatteryInfoContainer;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the row
   * showing default values.
   */
  public abstract void setViewModel(@Nullable BatteryBasicParametersViewModel viewModel);

  @Nullable
  public BatteryBasicParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return (ItemBatteryInfoBinding)DataBindingUtil.<ItemBatteryInfoBinding>inflate(inflater, com.solledor.android.app.R.layout.item_battery_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemBatteryInfoBinding)DataBindingUtil.<ItemBatteryInfoBinding>inflate(inflater, com.solledor.android.app.R.layout.item_battery_info, null, false, bindingComponent);
  }

  public static ItemBatteryInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBatteryInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of item_battery_info for the cast to this type to hold.
    return (ItemBatteryInfoBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.item_battery_info);
  }
}
