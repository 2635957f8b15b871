/*
 * Shows report generation by binding a GenerateReportActivityViewModel that receives the
 * ReportState passed in the intent.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityGenerateReportBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

/**
 * Activity to display Generate report.
 */
public class GenerateReportActivity extends BaseActivity {

    private ActivityGenerateReportBinding mBinding;

    private GenerateReportActivityViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_generate_report);
        // The "REPORT_STATE" extra is cast to ReportState: a missing extra passes null to the view
        // model, and a value of another type throws ClassCastException.
        mViewModel = new GenerateReportActivityViewModel(this, mBinding, (ReportState) getIntent().getSerializableExtra("REPORT_STATE"));
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected String getScreenName() {
        // The screen name comes from the activity_report_generating string resource rather than a
        // ga_screen string.
        return getString(R.string.activity_report_generating);
    }
}
