/*
 * Declares the typed binding for the fragment_chart layout. It exposes public handles to the chart
 * container, the included header binding and the report button, plus the chart view model that the
 * concrete binding reads. The static inflate and bind overloads pass the layout id to
 * DataBindingUtil or to the base bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ChartViewModel;
import com.solledor.android.app.utils.views.BetterButton;

/**
 * Binding for fragment_chart, the History tab of a battery: the chart container, the header
 * and the generate-report button.
 */
public abstract class FragmentChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final BatteryDetailHeaderBinding fragmentDetailsHeader;

  @NonNull
  public final BetterButton generateReportButton;

  @Bindable
  protected ChartViewModel mChartFragment;

  protected FragmentChartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chartContainer, BatteryDetailHeaderBinding fragmentDetailsHeader, BetterButton generateReportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
    this.fragmentDetailsHeader = fragmentDetailsHeader;
    // Registering the header as contained makes a rebind that the header requests go through this
    // parent binding.
    setContainedBinding(this.fragmentDetailsHeader);
    this.generateReportButton = generateReportButton;
  }

  public abstract void setChartFragment(@Nullable ChartViewModel chartFragment);

  @Nullable
  public ChartViewModel getChartFragment() {
    return mChartFragment;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentChartBinding>inflate(inflater, R.layout.fragment_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root comes back unattached.
    return DataBindingUtil.<FragmentChartBinding>inflate(inflater, R.layout.fragment_chart, null, false, bindingComponent);
  }

  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view that is the root of a fragment_chart layout.
    return (FragmentChartBinding)bind(bindingComponent, view, R.layout.fragment_chart);
  }
}
