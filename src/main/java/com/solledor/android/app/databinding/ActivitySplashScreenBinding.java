/*
 * Declares the typed binding for the activity_splash_screen layout. The static inflate and bind
 * methods pass the layout id to DataBindingUtil or to the base bind, which build the concrete
 * binding. Callers then set the splash view model through setSplashActivity. Each overload without
 * a DataBindingComponent fills in DataBindingUtil.getDefaultComponent(), so each pair of overloads
 * ends in the same call.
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
import com.solledor.android.app.ui.viewmodel.SplashScreenActivityViewModel;

/**
 * Binding for activity_splash_screen, which binds no view.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {

  /**
   * Holds the last view model passed to setSplashActivity; getSplashActivity returns it, or null
   * before any set.
   */
  @Bindable
  protected SplashScreenActivityViewModel mSplashActivity;

  protected ActivitySplashScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  /**
   * Left to the concrete binding, which decides whether storing a new view model also schedules a
   * rebind.
   */
  public abstract void setSplashActivity(@Nullable SplashScreenActivityViewModel splashActivity);

  @Nullable
  public SplashScreenActivityViewModel getSplashActivity() {
    return mSplashActivity;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySplashScreenBinding>inflate(inflater, R.layout.activity_splash_screen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root is inflated unattached, so the caller must add it to
    // a hierarchy itself.
    return DataBindingUtil.<ActivitySplashScreenBinding>inflate(inflater, R.layout.activity_splash_screen, null, false, bindingComponent);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an activity_splash_screen layout, because bind
    // looks the binding up by that layout id.
    return (ActivitySplashScreenBinding)bind(bindingComponent, view, R.layout.activity_splash_screen);
  }
}
