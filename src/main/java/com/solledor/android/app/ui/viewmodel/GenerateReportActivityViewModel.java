/*
 * Shows the report fragment that matches a report state, and swaps it whenever the state changes.
 * The constructor stores the activity, binding and state, opens the first fragment, and then sets
 * up the toolbar from the binding. Each fragment receives this view model as its state listener. A
 * call to onReportStateChange from a fragment therefore replaces the fragment on screen.
 */
package com.solledor.android.app.ui.viewmodel;

import android.view.View;

import com.solledor.android.app.databinding.ActivityGenerateReportBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.FullReportFragment;
import com.solledor.android.app.ui.fragments.PartialReportFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.OnReportStateChangeListener;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import java.util.ArrayList;

public class GenerateReportActivityViewModel extends BaseViewModel implements OnReportStateChangeListener {

    private final transient ActivityGenerateReportBinding mBinding;
    private ReportState mReportState;

    public GenerateReportActivityViewModel(BaseActivity activity, ActivityGenerateReportBinding binding, ReportState reportState) {
        setActivity(activity);
        mBinding = binding;
        mReportState = reportState;
        openFragment();
        setupToolbar();
    }

    private void openFragment() {
        // SUCCESS and FAIL share the full report, which is told which state it shows, while
        // PARTIAL shows the error list instead. Any other state leaves the current fragment in
        // place, and a null state throws NullPointerException.
        switch (mReportState) {
            case SUCCESS:
            case FAIL:
                mNavigationController.replaceFragment(FullReportFragment.newInstance(mReportState, this));
                break;

            case PARTIAL:
                mNavigationController.replaceFragment(PartialReportFragment.newInstance(
                        new ArrayList<>(pdfReportData.getReportDataCollecting().getErrorsList()), this));
                break;
        }
    }

    @Override
    public void onReportStateChange(ReportState state) {
        // The state must be stored first, because openFragment reads the field rather than a
        // parameter.
        mReportState = state;
        openFragment();
    }

    /**
     * Runs after mBinding is assigned in the constructor, since the toolbar comes from the
     * binding; the action bar is left with no title shown and no up arrow.
     */
    private void setupToolbar() {
        mBaseActivity.setSupportActionBar(mBinding.toolbar);
        mBaseActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mBaseActivity.getSupportActionBar().setTitle("");
    }

    public void closeWindow(View view) {
        mNavigationController.finishActivity();
    }
}
