/*
 * Shows the help screen: onCreateView inflates the layout, builds a HelpFragmentViewModel from the
 * host activity and the binding, stores it in the inherited mViewModel and binds it to the layout.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentHelpBinding;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.HelpFragmentViewModel;

public class HelpFragment extends BaseFragment {

    public static HelpFragment newInstance() {
        return  new HelpFragment();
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
        FragmentHelpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);

        mViewModel = new HelpFragmentViewModel(getBaseActivity(), binding);
        // Cast needed because the inherited mViewModel field has a wider type.
        binding.setFragmentHelp((HelpFragmentViewModel) mViewModel);
        return binding.getRoot();
    }
}
