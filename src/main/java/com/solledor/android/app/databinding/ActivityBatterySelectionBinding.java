/*
 * Declares the abstract binding for the battery selection screen. It holds final references to two
 * buttons, two battery item views, a list, two text views and the binding of an included toolbar
 * layout, plus the bound view model. The inflate overloads go through DataBindingUtil.inflate with
 * R.layout.activity_battery_selection, and the bind overloads wrap an existing view of that
 * layout. Storing the view model and refreshing the views are left to the implementing class's
 * setViewModel.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel;
import com.solledor.android.app.utils.views.BatteryViewItem;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ActivityBatterySelectionBinding extends ViewDataBinding {
  @NonNull
  public final BetterButton batterySelectionGenerateReport;

  @NonNull
  public final BetterButton batterySelectionSwUpdate;

  @NonNull
  public final BatteryViewItem batteryViewItem;

  @NonNull
  public final BatteryViewItem batteryViewItem2;

  @NonNull
  public final BetterTextView detailsForEachBattery;

  @NonNull
  public final RecyclerView listBatteriesInfo;

  @NonNull
  public final BetterTextView releaseNotes;

  /**
   * A binding object rather than a view, because the toolbar comes from an included layout; its
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  @Bindable
  protected BatterySelectionActivityViewModel mViewModel;

  /**
   * The views and the toolbar binding are resolved from the inflated hierarchy before this
   * constructor runs, and are stored unchanged.
   */
  protected ActivityBatterySelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterButton batterySelectionGenerateReport,
      BetterButton batterySelectionSwUpdate, BatteryViewItem batteryViewItem,
      BatteryViewItem batteryViewItem2, BetterTextView detailsForEachBattery,
      RecyclerView listBatteriesInfo, BetterTextView releaseNotes,
      ToolbarCustomBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterySelectionGenerateReport = batterySelectionGenerateReport;
    this.batterySelectionSwUpdate = batterySelectionSwUpdate;
    this.batteryViewItem = batteryViewItem;
    this.batteryViewItem2 = batteryViewItem2;
    this.detailsForEachBattery = detailsForEachBattery;
    this.listBatteriesInfo = listBatteriesInfo;
    this.releaseNotes = releaseNotes;
    this.toolbarIncluded = toolbarIncluded;
    // Registers the toolbar binding as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbarIncluded);
  }

  /**
   * Abstract so the implementing class can mark the variable dirty and schedule a rebind when it
   * stores it.
   */
  public abstract void setViewModel(@Nullable BatterySelectionActivityViewModel viewModel);

  @Nullable
  public BatterySelectionActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatterySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatterySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params; the inflated view is added to it only when attachToRoot is
    // true.
    return DataBindingUtil.<ActivityBatterySelectionBinding>inflate(inflater, R.layout.activity_battery_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatterySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatterySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view has no container layout params until it is
    // attached.
    return DataBindingUtil.<ActivityBatterySelectionBinding>inflate(inflater, R.layout.activity_battery_selection, null, false, component);
  }

  public static ActivityBatterySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBatterySelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of activity_battery_selection, since the layout id
    // selects which binding is built.
    return (ActivityBatterySelectionBinding)bind(component, view, R.layout.activity_battery_selection);
  }
}
