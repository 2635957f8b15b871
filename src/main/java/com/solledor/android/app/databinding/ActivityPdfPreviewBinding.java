/*
 * Declares the typed binding for the PDF preview activity layout. It exposes an app bar, a toolbar
 * and its title text view, a zoom layout, and a container for the PDF page views. It also holds a
 * bindable view-model slot filled through setPdfPreviewViewModel. The inflate overloads all call
 * DataBindingUtil.inflate with the activity_pdf_preview layout, and the bind overloads attach to
 * an existing view. Overloads that take no component fall back to DataBindingUtil's default
 * component.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel;
import com.solledor.android.app.utils.views.BetterTextView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Unlike the toolbar-including bindings, this one has no contained binding, so the constructor
 * only stores the five views.
 */
public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout pdfScreensContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BetterTextView toolbarTitle;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Holds the view model assigned by the subclass setter; executeBindings reads it to wire a click
   * listener.
   */
  @Bindable
  protected PdfPreviewActivityViewModel mPdfPreviewViewModel;

  /**
   * The views arrive already cast by the subclass, in the order appbar, container, toolbar, title,
   * zoom.
   */
  protected ActivityPdfPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, LinearLayout pdfScreensContainer, Toolbar toolbar,
      BetterTextView toolbarTitle, ZoomLayout zoomLayout) {
    // The local field count is forwarded so the base class can size its observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.pdfScreensContainer = pdfScreensContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Implementations are expected to record the view model and schedule a rebind.
   */
  public abstract void setPdfPreviewViewModel(@Nullable PdfPreviewActivityViewModel pdfPreviewViewModel);

  @Nullable
  public PdfPreviewActivityViewModel getPdfPreviewViewModel() {
    return mPdfPreviewViewModel;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout is inflated under the optional root, and the data binding runtime returns its
    // generated binding.
    return DataBindingUtil.<ActivityPdfPreviewBinding>inflate(inflater, R.layout.activity_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated detached, with no parent and no attach step.
    return DataBindingUtil.<ActivityPdfPreviewBinding>inflate(inflater, R.layout.activity_pdf_preview, null, false, component);
  }

  public static ActivityPdfPreviewBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPdfPreviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view hierarchy for activity_pdf_preview and narrows the result to this
    // type.
    return (ActivityPdfPreviewBinding)bind(component, view, R.layout.activity_pdf_preview);
  }
}
