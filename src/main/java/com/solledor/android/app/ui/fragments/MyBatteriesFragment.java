/*
 * Shows the user's battery list: onCreateView builds a MyBatteriesFragmentViewModel from the host
 * activity and the binding, keeps it in the inherited mViewModel and binds it to the layout. It
 * takes no arguments.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentMyBatteriesBinding;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.MyBatteriesFragmentViewModel;

public class MyBatteriesFragment extends BaseFragment {

    public static MyBatteriesFragment newInstance() {
        return new MyBatteriesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMyBatteriesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_batteries, container, false);
        // A new view model is created each time the view is created.
        mViewModel = new MyBatteriesFragmentViewModel(getBaseActivity(), binding);
        binding.setMyBatteriesFragment((MyBatteriesFragmentViewModel) mViewModel);
        return binding.getRoot();
    }
}
