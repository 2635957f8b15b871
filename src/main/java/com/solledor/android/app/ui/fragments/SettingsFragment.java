/*
 * Shows the settings screen: onCreateView builds a SettingsFragmentViewModel from the host
 * activity and the binding, keeps it in the inherited mViewModel and binds it to the layout.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentSettingsBinding;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.SettingsFragmentViewModel;

public class SettingsFragment extends BaseFragment {

    public static SettingsFragment newInstance () {
        return new SettingsFragment();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        mViewModel = new SettingsFragmentViewModel(getBaseActivity(), binding);
        // Cast needed because the inherited mViewModel field has a wider type.
        binding.setFragmentSettings((SettingsFragmentViewModel) mViewModel);
        return binding.getRoot();
    }
}
