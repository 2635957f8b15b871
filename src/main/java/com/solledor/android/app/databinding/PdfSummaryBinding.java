/*
 * Abstract base for the pdf_summary layout binding. The static inflate and bind overloads tie a
 * view hierarchy to that layout, using the default binding component when none is given. The class
 * holds the summary view model, which a concrete subclass applies through setViewModel.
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

import creators.pdf.creator.PdfSummaryViewModel;

public abstract class PdfSummaryBinding extends ViewDataBinding {
  @NonNull
  public static PdfSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (PdfSummaryBinding)DataBindingUtil.<PdfSummaryBinding>inflate(inflater, R.layout.pdf_summary, root, attachToRoot, component);
  }

  @NonNull
  public static PdfSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (PdfSummaryBinding)DataBindingUtil.<PdfSummaryBinding>inflate(inflater, R.layout.pdf_summary, null, false, component);
  }

  public static PdfSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PdfSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view against the pdf_summary layout ID.
    return (PdfSummaryBinding)bind(component, view, R.layout.pdf_summary);
  }

  /**
   * Bindable field, written by setViewModel in the subclass and read back by getViewModel.
   */
  @Bindable
  protected PdfSummaryViewModel mViewModel;

  protected PdfSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PdfSummaryViewModel ViewModel);

  @Nullable
  public PdfSummaryViewModel getViewModel() {
    return mViewModel;
  }
}
