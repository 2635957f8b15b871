/*
 * An abstract data-binding class for activity_qr_code that exposes the scanner frame and the
 * toolbar, found by id, as final fields, and holds the QrCodeActivityViewModel variable. A
 * subclass implements setQrCodeActivity. The inflate overloads route to DataBindingUtil.inflate
 * with R.layout.activity_qr_code, with the default binding component when none is passed, and bind
 * attaches a binding to a view already inflated.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.QrCodeActivityViewModel;

/**
 * Binding for activity_qr_code: the frame that holds the scanner view, and the toolbar.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  /**
   * The frame that the scanner view is placed into.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass setter writes it; null until then.
   */
  @Bindable
  protected QrCodeActivityViewModel mQrCodeActivity;

  protected ActivityQrCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, Toolbar toolbar) {
    // _localFieldCount is the number of observables the subclass watches; this layout's subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model triggers a rebind.
   */
  public abstract void setQrCodeActivity(@Nullable QrCodeActivityViewModel qrCodeActivity);

  @Nullable
  public QrCodeActivityViewModel getQrCodeActivity() {
    return mQrCodeActivity;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only lends layout params, and the inflated view is returned
    // unattached.
    return DataBindingUtil.<ActivityQrCodeBinding>inflate(inflater, R.layout.activity_qr_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is neither attached nor given layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null root and false flag leave the view standalone.
    return DataBindingUtil.<ActivityQrCodeBinding>inflate(inflater, R.layout.activity_qr_code, null, false, bindingComponent);
  }

  public static ActivityQrCodeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_qr_code; the layout id selects this binding type.
    return (ActivityQrCodeBinding)bind(bindingComponent, view, R.layout.activity_qr_code);
  }
}
