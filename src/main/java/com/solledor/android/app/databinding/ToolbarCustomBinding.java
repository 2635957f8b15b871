/*
 * Abstract base for the toolbar_custom layout binding. The static inflate and bind overloads
 * connect a view hierarchy to that layout, using the default binding component when none is given.
 * The constructor exposes the app bar, the toolbar and the title view as public final fields. A
 * bindable title sits alongside them, and a subclass applies it through setTitle.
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

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ToolbarCustomBinding extends ViewDataBinding {
  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ToolbarCustomBinding)DataBindingUtil.<ToolbarCustomBinding>inflate(inflater, R.layout.toolbar_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return (ToolbarCustomBinding)DataBindingUtil.<ToolbarCustomBinding>inflate(inflater, R.layout.toolbar_custom, null, false, component);
  }

  public static ToolbarCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarCustomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ToolbarCustomBinding)bind(component, view, R.layout.toolbar_custom);
  }

  /**
   * All three view fields are set once by the constructor from the mapped views.
   */
  @NonNull
  public final AppBarLayout appbarLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final BetterTextView toolbarTitle;
  /**
   * Bindable title, read by getTitle and written by the subclass's setter.
   */
  @Bindable
  protected String mTitle;

  protected ToolbarCustomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Toolbar toolbar, BetterTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
