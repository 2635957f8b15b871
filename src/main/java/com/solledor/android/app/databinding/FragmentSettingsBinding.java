/*
 * Holds typed references to the views of the fragment_settings layout (three temperature labels
 * and the temperature switch) and to the SettingsFragmentViewModel variable named
 * fragmentSettings. The static inflate and bind factories go through DataBindingUtil with the
 * fragment_settings resource id. The shorter overloads supply the default DataBindingComponent.
 * Storing the variable is left to a subclass's setFragmentSettings, which keeps it in
 * mFragmentSettings for getFragmentSettings to return.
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
import android.widget.Switch;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.SettingsFragmentViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView settingsTemperatureCelsius;

  @NonNull
  public final BetterTextView settingsTemperatureFarenheit;

  @NonNull
  public final BetterTextView settingsTemperatureLabel;

  @NonNull
  public final Switch temperatureSwitch;

  /**
   * Stays null until setFragmentSettings is called. The subclass also reads it from its switch
   * listener, so code there must expect null while the view is live.
   */
  @Bindable
  protected SettingsFragmentViewModel mFragmentSettings;

  /**
   * _localFieldCount is passed on to ViewDataBinding and sizes the observable slots that the
   * subclass uses for fields of fragmentSettings.
   */
  protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterTextView settingsTemperatureCelsius,
      BetterTextView settingsTemperatureFarenheit, BetterTextView settingsTemperatureLabel,
      Switch temperatureSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsTemperatureCelsius = settingsTemperatureCelsius;
    this.settingsTemperatureFarenheit = settingsTemperatureFarenheit;
    this.settingsTemperatureLabel = settingsTemperatureLabel;
    this.temperatureSwitch = temperatureSwitch;
  }

  public abstract void setFragmentSettings(@Nullable SettingsFragmentViewModel fragmentSettings);

  @Nullable
  public SettingsFragmentViewModel getFragmentSettings() {
    return mFragmentSettings;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Use the four-argument form to supply different binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated root is added to root; otherwise the caller attaches
    // it.
    return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, which leaves the caller to add the root
    // view.
    return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated fragment_settings view. The layout id selects which binding is
    // created for it.
    return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
  }
}
