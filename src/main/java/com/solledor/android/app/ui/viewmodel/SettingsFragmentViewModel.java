/*
 * Backs the settings screen with a bindable temperature-unit flag and an app version label. The
 * flag starts from the shared application data. Its change callback writes every new value back
 * there, so a change made through the bound control reaches the shared data immediately.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.solledor.android.app.databinding.FragmentSettingsBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class SettingsFragmentViewModel extends BaseViewModel {

    private final ObservableField<Boolean> mFahrenheitUnit = new ObservableField<>();
    private ObservableField<String> mAppVersion = new ObservableField<>();
    private BaseActivity mActivity;
    private FragmentSettingsBinding mBinding;

    public SettingsFragmentViewModel(BaseActivity activity, FragmentSettingsBinding binding) {
        mActivity = activity;
        mBinding = binding;

        mFahrenheitUnit.set(mApplicationSharedData.temperatureInFahrenheit());
        // The callback is added after the initial set, so loading the stored value does not write
        // it straight back.
        mFahrenheitUnit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mApplicationSharedData.setTemperatureInFahrenheit(mFahrenheitUnit.get());
            }
        });

        // The label is "App version " followed by the given version text.
        mAppVersion.set(String.format("App version %s", "1.2.1.7"));
    }

    public ObservableField<Boolean> getFahrenheitUnit() {
        return mFahrenheitUnit;
    }

    public ObservableField<String> getAppVersion() {
        return mAppVersion;
    }
}
