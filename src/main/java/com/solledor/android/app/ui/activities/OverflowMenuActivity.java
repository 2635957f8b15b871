/*
 * Hosts the overflow menu, binding an OverflowMenuActivityViewModel to its layout and reporting a
 * fixed screen name.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityOverflowMenuBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.OverflowMenuActivityViewModel;

/**
 * Overflow menu activity.
 */
public class OverflowMenuActivity extends BaseActivity {

    private ActivityOverflowMenuBinding mBinding;
    private OverflowMenuActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overflow_menu);

        mViewModel = new OverflowMenuActivityViewModel(this, mBinding);
        mBinding.setOverflowMenuActivity(mViewModel);
    }

    /**
     * Passes the fragment string unchanged to the view model; the activity itself does not read
     * it.
     */
    public void setFragment(String fragment) {
        mViewModel.setFragment(fragment);
    }

    @Override
    protected String getScreenName() {
        // A literal name, not a string resource as most screens in this package use.
        return "OverflowScreen";
    }

}
