/*
 * Shows the release notes screen by binding its layout, building a view model from the activity
 * and the binding, and setting that view model on the binding for the layout to use.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityReleaseNotesBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel;

public class ReleaseNotesActivity extends BaseActivity {

    private ReleaseNotesActivityViewModel mViewModel;
    private ActivityReleaseNotesBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_notes);
        mViewModel = new ReleaseNotesActivityViewModel(this, mBinding);

        mBinding.setReleaseNotesActivityViewModel(mViewModel);
    }

    @Override
    protected String getScreenName() {
        // The screen name is a fixed literal here rather than a string resource, so it does not
        // change with resource localisation.
        return "ReleaseNotesScreen";
    }
}
