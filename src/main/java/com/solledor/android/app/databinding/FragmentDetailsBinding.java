/*
 * Declares the typed binding for the fragment_details layout. It exposes public handles to the
 * charge holder, the included charging-view and header bindings, the temperature and voltage
 * items, the version texts, the scroll view and the report button, plus the details view model a
 * concrete binding reads. The constructor stores each handle and registers both included bindings
 * as contained. The static inflate and bind overloads pass R.layout.fragment_details to
 * DataBindingUtil or to the base bind, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import android.widget.ScrollView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel;
import com.solledor.android.app.utils.views.BatteryViewItem;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

/**
 * Binding for fragment_details, the Details tab of a battery: live values, charge, versions
 * and the generate-report button.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batteryChargeViewHolder;

  @NonNull
  public final BatteryChargingViewBinding batteryChargingView;

  @NonNull
  public final BatteryViewItem batteryTemperatureItem;

  @NonNull
  public final BatteryViewItem batteryVoltageItem;

  @NonNull
  public final BetterTextView bootloaderVersion;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final BatteryDetailHeaderBinding fragmentDetailsHeader;

  @NonNull
  public final BetterTextView fwVersion;

  @NonNull
  public final BetterButton generateReportButton;

  @Bindable
  protected DetailsFragmentViewModel mDetailsViewModel;

  protected FragmentDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batteryChargeViewHolder, BatteryChargingViewBinding batteryChargingView, BatteryViewItem batteryTemperatureItem, BatteryViewItem batteryVoltageItem, BetterTextView bootloaderVersion, ScrollView detailsScroll, BatteryDetailHeaderBinding fragmentDetailsHeader, BetterTextView fwVersion, BetterButton generateReportButton) {
    // The concrete binding chooses the local field count, which fixes how many observables it can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryChargeViewHolder = batteryChargeViewHolder;
    this.batteryChargingView = batteryChargingView;
    // Each included binding is registered as contained right after it is stored, so a rebind it
    // requests goes through this parent. Both the charging view and the header are handled this
    // way.
    setContainedBinding(this.batteryChargingView);
    this.batteryTemperatureItem = batteryTemperatureItem;
    this.batteryVoltageItem = batteryVoltageItem;
    this.bootloaderVersion = bootloaderVersion;
    this.detailsScroll = detailsScroll;
    this.fragmentDetailsHeader = fragmentDetailsHeader;
    setContainedBinding(this.fragmentDetailsHeader);
    this.fwVersion = fwVersion;
    this.generateReportButton = generateReportButton;
  }

  public abstract void setDetailsViewModel(@Nullable DetailsFragmentViewModel detailsViewModel);

  @Nullable
  public DetailsFragmentViewModel getDetailsViewModel() {
    return mDetailsViewModel;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root, and the binding is returned either way.
    return DataBindingUtil.<FragmentDetailsBinding>inflate(inflater, R.layout.fragment_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the root unattached, for callers that add it themselves.
    return DataBindingUtil.<FragmentDetailsBinding>inflate(inflater, R.layout.fragment_details, null, false, bindingComponent);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of a fragment_details layout.
    return (FragmentDetailsBinding)bind(bindingComponent, view, R.layout.fragment_details);
  }
}
