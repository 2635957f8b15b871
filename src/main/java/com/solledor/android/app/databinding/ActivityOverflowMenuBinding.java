/*
 * Declares the typed binding for the overflow-menu activity layout: a fragment container, the
 * included toolbar binding, and a bindable view-model slot that a subclass fills through
 * setOverflowMenuActivity. The static inflate overloads all end in DataBindingUtil.inflate with
 * the activity_overflow_menu layout. The bind overloads attach to a view that has already been
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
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
import com.solledor.android.app.ui.viewmodel.OverflowMenuActivityViewModel;

/**
 * The constructor's view arguments are supplied by a concrete subclass that maps them from the
 * inflated layout.
 */
public abstract class ActivityOverflowMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  /**
   * This field is written by the subclass setter and read back by getOverflowMenuActivity.
   */
  @Bindable
  protected OverflowMenuActivityViewModel mOverflowMenuActivity;

  protected ActivityOverflowMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarCustomBinding toolbarIncluded) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarIncluded = toolbarIncluded;
    // Registers the toolbar binding as contained in this one, so the data binding runtime treats
    // it as a child of this binding.
    setContainedBinding(this.toolbarIncluded);
  }

  public abstract void setOverflowMenuActivity(@Nullable OverflowMenuActivityViewModel overflowMenuActivity);

  @Nullable
  public OverflowMenuActivityViewModel getOverflowMenuActivity() {
    return mOverflowMenuActivity;
  }

  @NonNull
  public static ActivityOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload identical to the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The view is inflated under root, attached only when attachToRoot is true, and the generated
    // binding for this layout is returned.
    return DataBindingUtil.<ActivityOverflowMenuBinding>inflate(inflater, R.layout.activity_overflow_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverflowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned view is not attached to anything, and no parent layout params
    // are applied.
    return DataBindingUtil.<ActivityOverflowMenuBinding>inflate(inflater, R.layout.activity_overflow_menu, null, false, component);
  }

  public static ActivityOverflowMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOverflowMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The runtime binds the given view against this layout id, and the result is narrowed to this
    // type.
    return (ActivityOverflowMenuBinding)bind(component, view, R.layout.activity_overflow_menu);
  }
}
