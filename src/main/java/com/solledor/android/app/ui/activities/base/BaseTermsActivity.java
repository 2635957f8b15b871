/*
 * Base for terms screens: onCreate binds the terms layout, asks the subclass for a view model
 * through createViewModel, gives it the binding and sets it on the binding. The back key is routed
 * to the subclass's onCustomBackPressed.
 */
package com.solledor.android.app.ui.activities.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityTermsBinding;
import com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel;

import io.fabric.sdk.android.Fabric;

public abstract class BaseTermsActivity extends BaseActivity {

    private ActivityTermsViewModel mViewmodel;
    protected ActivityTermsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        mViewmodel = createViewModel();
        mViewmodel.setBinding(mBinding);
        mBinding.setActivityTerms(mViewmodel);
    }

    public abstract ActivityTermsViewModel createViewModel();

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_screen_terms_and_conditions);
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to the superclass here, so closing the screen is left to
        // onCustomBackPressed.
        onCustomBackPressed();
    }

    public abstract void onCustomBackPressed();
}
