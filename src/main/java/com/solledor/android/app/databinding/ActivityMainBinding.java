/*
 * An abstract data-binding class for activity_main that exposes the views with ids as final fields
 * and holds the MainActivityViewModel variable. A subclass supplies setMainActivity. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_main, and the default binding
 * component fills in when none is given. bind wraps a view that has already been inflated.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.MainActivityViewModel;

/**
 * Binding for activity_main: the app bar, the container of the main fragments and the
 * included toolbar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarCustomBinding toolbarIncluded;

  /**
   * Null until a subclass's setMainActivity stores a view model here; getMainActivity only reads
   * it.
   */
  @Bindable
  protected MainActivityViewModel mMainActivity;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout fragmentContainer, ToolbarCustomBinding toolbarIncluded) {
    // _localFieldCount is the number of observables the subclass tracks; the base class sizes its
    // listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbarIncluded = toolbarIncluded;
    // Makes the included toolbar binding a child of this one, so its pending bindings run when
    // this binding executes.
    setContainedBinding(this.toolbarIncluded);
  }

  public abstract void setMainActivity(@Nullable MainActivityViewModel mainActivity);

  @Nullable
  public MainActivityViewModel getMainActivity() {
    return mMainActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the new view is not added to
    // it.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false means the root view gets no layout params from a container.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_main. The layout id picks which binding class is
    // built for the view.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
