/*
 * Declares the abstract binding for the battery list update screen. It holds final references to
 * the layout's finish button, list, toolbar and three text views, plus the bound view model, and
 * offers static inflate and bind factories. The inflate overloads end in DataBindingUtil.inflate
 * with R.layout.activity_battery_list_update, and the bind overloads attach to a view of that
 * layout that is already inflated. How setBatteryListUpdate pushes view-model values into the
 * views is left to the implementing class.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ActivityBatteryListUpdateBinding extends ViewDataBinding {
  @NonNull
  public final BetterButton finishButton;

  @NonNull
  public final RecyclerView listBatteriesInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BetterTextView txtBatteryUpdateResultDescription;

  @NonNull
  public final BetterTextView txtBatteryUpdateResultTitle;

  @NonNull
  public final BetterTextView txtBatteryUpdateTitle;

  @Bindable
  protected NewActivityBatteryListUpdateViewModel mBatteryListUpdate;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks for change listeners.
   * The view arguments arrive already resolved from the inflated hierarchy and are stored as they
   * are.
   */
  protected ActivityBatteryListUpdateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterButton finishButton, RecyclerView listBatteriesInfo,
      Toolbar toolbar, BetterTextView txtBatteryUpdateResultDescription,
      BetterTextView txtBatteryUpdateResultTitle, BetterTextView txtBatteryUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishButton = finishButton;
    this.listBatteriesInfo = listBatteriesInfo;
    this.toolbar = toolbar;
    this.txtBatteryUpdateResultDescription = txtBatteryUpdateResultDescription;
    this.txtBatteryUpdateResultTitle = txtBatteryUpdateResultTitle;
    this.txtBatteryUpdateTitle = txtBatteryUpdateTitle;
  }

  /**
   * Abstract so that the implementing class can mark the variable dirty and schedule a rebind as
   * well as store it.
   */
  public abstract void setBatteryListUpdate(@Nullable
      NewActivityBatteryListUpdateViewModel batteryListUpdate);

  @Nullable
  public NewActivityBatteryListUpdateViewModel getBatteryListUpdate() {
    return mBatteryListUpdate;
  }

  @NonNull
  public static ActivityBatteryListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app set one globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityBatteryListUpdateBinding>inflate(inflater, R.layout.activity_battery_list_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryListUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent here, so the root view gets no container layout params until it is added
    // somewhere.
    return DataBindingUtil.<ActivityBatteryListUpdateBinding>inflate(inflater, R.layout.activity_battery_list_update, null, false, component);
  }

  public static ActivityBatteryListUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBatteryListUpdateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the data binding library which binding to build for view, so view must
    // be the root of that layout for the cast to hold.
    return (ActivityBatteryListUpdateBinding)bind(component, view, R.layout.activity_battery_list_update);
  }
}
