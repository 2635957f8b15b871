/*
 * Holds typed references to the views of the fragment_partial_report layout and to the
 * PartialReportFragmentViewModel that the layout binds to. Every static inflate and bind factory
 * goes through DataBindingUtil with this layout's resource id, so callers get a binding whose view
 * fields are already filled. Overloads without a DataBindingComponent pass the default one.
 * Storing the view model is left to a subclass's setViewModel, which keeps it in mViewModel so
 * that getViewModel can return it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class FragmentPartialReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final BetterTextView labelBatteryNumber;

  @NonNull
  public final ImageView pdfPreviewIcon;

  @NonNull
  public final LinearLayout pdfPreviewLayout;

  @NonNull
  public final TextView pdfPreviewTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgainButton;

  /**
   * The subclass's setViewModel writes this field. It stays null until a view model is set, which
   * is why getViewModel is nullable.
   */
  @Bindable
  protected PartialReportFragmentViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up from the inflated hierarchy.
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
   * subclass tracks.
   */
  protected FragmentPartialReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView description, BetterTextView labelBatteryNumber,
      ImageView pdfPreviewIcon, LinearLayout pdfPreviewLayout, TextView pdfPreviewTitle,
      RecyclerView recyclerView, Button sendButton, TextView title, Button tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.labelBatteryNumber = labelBatteryNumber;
    this.pdfPreviewIcon = pdfPreviewIcon;
    this.pdfPreviewLayout = pdfPreviewLayout;
    this.pdfPreviewTitle = pdfPreviewTitle;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  public abstract void setViewModel(@Nullable PartialReportFragmentViewModel viewModel);

  @Nullable
  public PartialReportFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPartialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the result differs
    // only in which component supplies the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPartialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to root. A null root with attachToRoot
    // false gives a detached hierarchy that the caller must add itself.
    return DataBindingUtil.<FragmentPartialReportBinding>inflate(inflater, R.layout.fragment_partial_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPartialReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPartialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the same layout with no parent and without attaching it, so no parent layout params
    // are applied and the caller places the root view.
    return DataBindingUtil.<FragmentPartialReportBinding>inflate(inflater, R.layout.fragment_partial_report, null, false, bindingComponent);
  }

  public static FragmentPartialReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPartialReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from fragment_partial_report. The layout id tells
    // DataBindingUtil which binding to build for that view before the result is cast to this type.
    return (FragmentPartialReportBinding)bind(bindingComponent, view, R.layout.fragment_partial_report);
  }
}
