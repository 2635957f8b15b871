/*
 * Abstract binding for the pdf_battery layout that exposes the layout's chartContainer frame and
 * holds one bindable PdfBatteryViewModel. All static inflate and bind overloads route to
 * DataBindingUtil with the pdf_battery layout id, and fall back to the default
 * DataBindingComponent when none is given. The concrete subclass implements setViewModel, so
 * setting a model schedules a rebind of the views.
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
import android.widget.FrameLayout;

import com.solledor.android.app.R;

import creators.pdf.creator.PdfBatteryViewModel;

public abstract class PdfBatteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartContainer;

  protected PdfBatteryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
  }

  /**
   * Abstract so the concrete binding can mark its views dirty; null is accepted.
   */
  public abstract void setViewModel(@Nullable PdfBatteryViewModel viewModel);

  @Nullable
  public PdfBatteryViewModel getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected PdfBatteryViewModel mViewModel;

  @NonNull
  public static PdfBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent only lends layout parameters; with true the root is also
    // added to it.
    return DataBindingUtil.<PdfBatteryBinding>inflate(inflater, R.layout.pdf_battery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PdfBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, so the caller must add the returned root view.
    return DataBindingUtil.<PdfBatteryBinding>inflate(inflater, R.layout.pdf_battery, null, false, bindingComponent);
  }

  public static PdfBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PdfBatteryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from pdf_battery.
    return (PdfBatteryBinding)bind(bindingComponent, view, R.layout.pdf_battery);
  }
}
