package com.solledor.android.app.ui.activities;

import com.solledor.android.app.ui.activities.base.BaseTermsActivity;
import com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel;

/**
 * The terms screen: shown on the first start, and read-only from the overflow menu (extra
 * "openFromOverflow").
 */
public class TermsActivityNorthstar extends BaseTermsActivity {

    @Override
    public ActivityTermsViewModel createViewModel() {
        return new ActivityTermsViewModel(this, mBinding);
    }

    @Override
    public void onCustomBackPressed() {
        finish();
    }
}
