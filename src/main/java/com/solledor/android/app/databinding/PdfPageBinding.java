/*
 * Abstract binding for the pdf_page layout that exposes the page's views to callers. These are a
 * content layout, a nested PdfBatteryBinding for the included battery layout, three FrameLayout
 * containers and two text views named as page number prefix and suffix. It also declares four
 * bindable variables: page number, total pages, battery view model and summary view model. Their
 * setters are left to the concrete subclass, which must store each value and schedule a rebind.
 * Every static inflate and bind overload routes to DataBindingUtil with the pdf_page layout id,
 * using the default DataBindingComponent when none is given.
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
import android.widget.RelativeLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

import creators.pdf.creator.PdfBatteryViewModel;
import creators.pdf.creator.PdfSummaryViewModel;

public abstract class PdfPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  /**
   * Binding of the included pdf_battery layout, held by this page binding for its whole life.
   */
  @NonNull
  public final PdfBatteryBinding pdfBattery;

  @NonNull
  public final FrameLayout pdfBatteryContainer;

  @NonNull
  public final FrameLayout pdfBlackMagicContainer;

  @NonNull
  public final com.solledor.android.app.utils.views.BetterTextView pdfPageNoPrefix;

  @NonNull
  public final com.solledor.android.app.utils.views.BetterTextView pdfPageNoSuffix;

  @NonNull
  public final FrameLayout pdfSummaryContainer;

  protected PdfPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content, PdfBatteryBinding pdfBattery,
      FrameLayout pdfBatteryContainer, FrameLayout pdfBlackMagicContainer,
      BetterTextView pdfPageNoPrefix, BetterTextView pdfPageNoSuffix,
      FrameLayout pdfSummaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.pdfBattery = pdfBattery;
    // Registers the included binding with this one, so its pending bindings are executed as part
    // of this binding's pass rather than on their own.
    setContainedBinding(this.pdfBattery);
    this.pdfBatteryContainer = pdfBatteryContainer;
    this.pdfBlackMagicContainer = pdfBlackMagicContainer;
    this.pdfPageNoPrefix = pdfPageNoPrefix;
    this.pdfPageNoSuffix = pdfPageNoSuffix;
    this.pdfSummaryContainer = pdfSummaryContainer;
  }

  /**
   * Takes an Integer rather than an int, so null is a valid value and the page number may be left
   * unset.
   */
  public abstract void setPageNo(@Nullable Integer pageNo);

  @Nullable
  public Integer getPageNo() {
    return mPageNo;
  }

  /**
   * Also an Integer, so a null total is accepted.
   */
  public abstract void setTotalPages(@Nullable Integer totalPages);

  @Nullable
  public Integer getTotalPages() {
    return mTotalPages;
  }

  /**
   * Abstract like the other setters; null is accepted.
   */
  public abstract void setBatteryViewModel(@Nullable PdfBatteryViewModel batteryViewModel);

  @Nullable
  public PdfBatteryViewModel getBatteryViewModel() {
    return mBatteryViewModel;
  }

  public abstract void setSummaryViewModel(@Nullable PdfSummaryViewModel summaryViewModel);

  @Nullable
  public PdfSummaryViewModel getSummaryViewModel() {
    return mSummaryViewModel;
  }

  /**
   * These four fields stay null until their setters run, and each getter returns its field as
   * stored.
   */
  @Bindable
  protected Integer mPageNo;

  @Bindable
  protected Integer mTotalPages;

  @Bindable
  protected PdfBatteryViewModel mBatteryViewModel;

  @Bindable
  protected PdfSummaryViewModel mSummaryViewModel;

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent only lends layout parameters unless attachToRoot is true, in which case the root
    // is also added to it.
    return DataBindingUtil.<PdfPageBinding>inflate(inflater, R.layout.pdf_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return DataBindingUtil.<PdfPageBinding>inflate(inflater, R.layout.pdf_page, null, false, bindingComponent);
  }

  public static PdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PdfPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from pdf_page.
    return (PdfPageBinding)bind(bindingComponent, view, R.layout.pdf_page);
  }
}
