/*
 * Backs the My Batteries screen. The constructor binds the activity, colours the status bar and
 * fills a version label from a fixed literal. getBatteriesAvailable always reports false. The
 * configure button opens FinActivity and then logs an analytics event.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.FragmentMyBatteriesBinding;
import com.solledor.android.app.ui.activities.FinActivity;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class MyBatteriesFragmentViewModel extends BaseViewModel {

    private ObservableField<String> mAppVersion = new ObservableField<>();

    public MyBatteriesFragmentViewModel(BaseActivity baseActivity, FragmentMyBatteriesBinding binding) {
        super();
        setActivity(baseActivity);
        // Window.setStatusBarColor exists only from API level 21.
        baseActivity.getWindow().setStatusBarColor(ContextCompat.getColor(baseActivity, R.color.colorPrimaryDark));
        // The version text comes from a literal in the code, not from the package info.
        mAppVersion.set(String.format("App version %s", "1.2.1.7"));
    }


    /**
     * Returns a new instance on each call, always false, so a binding that holds an earlier
     * instance sees no later change.
     */
    public ObservableBoolean getBatteriesAvailable() {
        return new ObservableBoolean(false);
    }

    public void onConfigureClicked(View view) {
        mNavigationController.startActivity(FinActivity.class,false);
        // Logs only after the navigation call returns.
        logEvent(R.string.ga_event_assignPosition);
    }

    public ObservableField<String> getAppVersion() {
        return mAppVersion;
    }

}
