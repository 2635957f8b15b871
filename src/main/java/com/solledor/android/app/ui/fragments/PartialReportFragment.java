/*
 * Shows a partial report listing errors. newInstance stores the error list and a change listener
 * as arguments; onCreateView builds the view model from the listener and binding, then
 * initRecyclerView fills the list with a PartialReportAdapter. Its own mViewModel and mBinding
 * fields are set in onCreateView, and mViewModel hides the field of the same name in BaseFragment.
 */
package com.solledor.android.app.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentPartialReportBinding;
import com.solledor.android.app.ui.adapters.PartialReportAdapter;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel;
import com.solledor.android.app.utils.OnReportStateChangeListener;

import java.util.ArrayList;

public class PartialReportFragment extends BaseFragment {

    /**
     * Private field with the same name as the inherited one; code here reads this field, not the
     * base class's.
     */
    private PartialReportFragmentViewModel mViewModel;
    private FragmentPartialReportBinding mBinding;

    public static PartialReportFragment newInstance(ArrayList<String> errors, OnReportStateChangeListener listener) {
        PartialReportFragment fragment = new PartialReportFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("ERRORS_LIST", errors);
        args.putSerializable("REPORT_CHANGE_LISTENER", listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_partial_report, container, false);
        // The listener is cast back from the argument bundle under the key newInstance used.
        mViewModel = new PartialReportFragmentViewModel(getBaseActivity(), (OnReportStateChangeListener) getArguments().getSerializable("REPORT_CHANGE_LISTENER"), mBinding);
        mBinding.setViewModel(mViewModel);
        // Must run after mBinding is assigned, because it reaches the RecyclerView through it.
        initRecyclerView();
        return mBinding.getRoot();
    }

    /**
     * Depends on mBinding, so it must not be called before onCreateView.
     */
    public void initRecyclerView() {
        ArrayList<String> errorsList = getArguments().getStringArrayList("ERRORS_LIST");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a null list the layout manager is set but no adapter, so nothing is shown; an empty
        // list gives an adapter with zero rows.
        if(errorsList != null) {
            PartialReportAdapter adapter = new PartialReportAdapter(errorsList);
            mBinding.recyclerView.setAdapter(adapter);
        }
    }

}
