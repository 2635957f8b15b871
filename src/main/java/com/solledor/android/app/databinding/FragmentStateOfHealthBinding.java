/*
 * Holds typed references to the fragment_state_of_health layout: the battery health text, the
 * generate-report button and the nested binding for the included detail header. It also holds the
 * StateOfHealthViewModel variable. The static inflate and bind factories go through
 * DataBindingUtil with this layout's resource id, and the shorter overloads use the default
 * DataBindingComponent. The constructor registers the header binding as contained in this one, and
 * storing the variable is left to a subclass.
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
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel;
import com.solledor.android.app.utils.views.BetterButton;

public abstract class FragmentStateOfHealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryHealth;

  /**
   * This is a binding object, not a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final BatteryDetailHeaderBinding fragmentDetailsHeader;

  @NonNull
  public final BetterButton generateReportButton;

  /**
   * Stays null until setStateOfHealthFragment is called on the subclass, which is why the getter
   * is nullable.
   */
  @Bindable
  protected StateOfHealthViewModel mStateOfHealthFragment;

  protected FragmentStateOfHealthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView batteryHealth, BatteryDetailHeaderBinding fragmentDetailsHeader,
      BetterButton generateReportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryHealth = batteryHealth;
    this.fragmentDetailsHeader = fragmentDetailsHeader;
    // Links the header binding as a child of this binding. It runs after the assignment so that
    // the field it receives is already set.
    setContainedBinding(this.fragmentDetailsHeader);
    this.generateReportButton = generateReportButton;
  }

  public abstract void setStateOfHealthFragment(@Nullable StateOfHealthViewModel stateOfHealthFragment);

  @Nullable
  public StateOfHealthViewModel getStateOfHealthFragment() {
    return mStateOfHealthFragment;
  }

  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated root is added to root; otherwise the caller attaches
    // it.
    return DataBindingUtil.<FragmentStateOfHealthBinding>inflate(inflater, R.layout.fragment_state_of_health, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return DataBindingUtil.<FragmentStateOfHealthBinding>inflate(inflater, R.layout.fragment_state_of_health, null, false, bindingComponent);
  }

  public static FragmentStateOfHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStateOfHealthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view, with the layout id choosing which binding is created for it.
    return (FragmentStateOfHealthBinding)bind(bindingComponent, view, R.layout.fragment_state_of_health);
  }
}
