/*
 * Declares typed handles for the battery grid update layout and a bindable
 * NewActivityBatteryGridUpdateViewModel. The handles cover the status text, finish button, grid,
 * scroll root, included toolbar, and the vehicle image with its container. The static inflate and
 * bind methods pass the layout id to DataBindingUtil. A subclass fills the view references through
 * the constructor and implements setBatteryGridUpdate to push view model state into them.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ActivityBatteryGridUpdateBinding extends ViewDataBinding {

  @NonNull
  public final BetterTextView batteryGridUpdateStateInformation;
  @NonNull
  public final BetterButton finishButton;
  @NonNull
  public final GridLayout gridLayout;
  @NonNull
  public final ScrollView gridUpdateScroll;
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;
  @NonNull
  public final BetterImageView vehicleImage;
  @NonNull
  public final FrameLayout vehicleImageContainer;
  /**
   * Set by the concrete setter and returned by getBatteryGridUpdate; null before any view model is
   * assigned.
   */
  @Bindable
  protected NewActivityBatteryGridUpdateViewModel mBatteryGridUpdate;

  protected ActivityBatteryGridUpdateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterTextView batteryGridUpdateStateInformation,
      BetterButton finishButton, GridLayout gridLayout, ScrollView gridUpdateScroll,
      ToolbarCustomBinding toolbarIncluded, BetterImageView vehicleImage,
      FrameLayout vehicleImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryGridUpdateStateInformation = batteryGridUpdateStateInformation;
    this.finishButton = finishButton;
    this.gridLayout = gridLayout;
    this.gridUpdateScroll = gridUpdateScroll;
    this.toolbarIncluded = toolbarIncluded;
    // Records the toolbar binding as a child so that its pending bindings run together with this
    // one.
    setContainedBinding(this.toolbarIncluded);
    this.vehicleImage = vehicleImage;
    this.vehicleImageContainer = vehicleImageContainer;
  }

  @Nullable
  public NewActivityBatteryGridUpdateViewModel getBatteryGridUpdate() {
    return mBatteryGridUpdate;
  }

  /**
   * The implementation stores the view model and schedules a rebind so the views reflect its
   * observables.
   */
  public abstract void setBatteryGridUpdate(
      @Nullable NewActivityBatteryGridUpdateViewModel batteryGridUpdate);

  /**
   * Default-component variant; attachToRoot true adds the inflated layout to root.
   */
  @NonNull
  public static ActivityBatteryGridUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryGridUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryGridUpdateBinding>inflate(inflater, R.layout.activity_battery_grid_update, root, attachToRoot, bindingComponent);
  }

  /**
   * Shorthand for the parentless inflate that uses the default component.
   */
  @NonNull
  public static ActivityBatteryGridUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment and returns the binding of the detached root.
   */
  @NonNull
  public static ActivityBatteryGridUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBatteryGridUpdateBinding>inflate(inflater, R.layout.activity_battery_grid_update, null, false, bindingComponent);
  }

  public static ActivityBatteryGridUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, which must be the root of activity_battery_grid_update for the cast to
   * hold.
   */
  public static ActivityBatteryGridUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBatteryGridUpdateBinding) bind(bindingComponent, view, R.layout.activity_battery_grid_update);
  }
}
