/*
 * Gives typed access to the views of the activity_terms layout and to the ActivityTermsViewModel
 * bound to it. The static inflate overloads build a new view tree from that layout, while the bind
 * overloads attach to a tree that already exists. Each overload without a DataBindingComponent
 * forwards to its sibling with DataBindingUtil's default component. A subclass implements
 * setActivityTerms, and getActivityTerms only returns what that setter last stored.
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
import com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityTermsContainer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final BetterButton termsAcceptButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BetterTextView toolbarTitle;

  /**
   * Holds the view model last passed to setActivityTerms; it stays null until one is set, or after
   * null is passed, so readers must check it.
   */
  @Bindable
  protected ActivityTermsViewModel mActivityTerms;

  /**
   * Stores views the caller has already located; _localFieldCount tells the base class how many
   * observable slots to reserve for field listeners.
   */
  protected ActivityTermsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityTermsContainer, AppBarLayout appbarLayout,
      LinearLayout coordinator, BetterButton termsAcceptButton, Toolbar toolbar,
      BetterTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTermsContainer = activityTermsContainer;
    this.appbarLayout = appbarLayout;
    this.coordinator = coordinator;
    this.termsAcceptButton = termsAcceptButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setActivityTerms(@Nullable ActivityTermsViewModel activityTerms);

  @Nullable
  public ActivityTermsViewModel getActivityTerms() {
    return mActivityTerms;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return DataBindingUtil.<ActivityTermsBinding>inflate(inflater, R.layout.activity_terms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned tree is detached and its root layout params
    // are not resolved against any parent.
    return DataBindingUtil.<ActivityTermsBinding>inflate(inflater, R.layout.activity_terms, null, false, bindingComponent);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTermsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_terms instead of creating a new one; the cast
    // expects that view's binding to be of this type.
    return (ActivityTermsBinding)bind(bindingComponent, view, R.layout.activity_terms);
  }
}
