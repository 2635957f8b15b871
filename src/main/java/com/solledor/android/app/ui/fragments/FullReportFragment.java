/*
 * Shows the full report for a given report state. newInstance puts the state and a change listener
 * into the argument bundle; onCreateView reads both back and binds a new
 * FullReportFragmentViewModel built from them and the host activity. The fragment keeps no
 * reference to the view model; only the binding holds it.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentFullReportBinding;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel;
import com.solledor.android.app.utils.OnReportStateChangeListener;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

public class FullReportFragment extends BaseFragment {

    public static FullReportFragment newInstance(ReportState state, OnReportStateChangeListener listener) {
        Bundle args = new Bundle();
        FullReportFragment fragment = new FullReportFragment();
        args.putSerializable("REPORT_STATE", state);
        // Passing the listener to putSerializable compiles only because its type is Serializable,
        // so it travels in the bundle with the state.
        args.putSerializable("REPORT_CHANGE_LISTENER", listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFullReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_report, container, false);
        // Both arguments are cast back to the types newInstance stored under the same keys.
        binding.setViewModel(new FullReportFragmentViewModel(getBaseActivity(),
                (ReportState) getArguments().getSerializable("REPORT_STATE"),
                (OnReportStateChangeListener) getArguments().getSerializable("REPORT_CHANGE_LISTENER")
        ));
        return binding.getRoot();
    }
}
