/*
 * Picks which overflow-menu screen to show from the "fragmentName" intent extra. That extra must
 * equal the full class name of either the help fragment or the settings fragment. The constructor
 * first sets up the toolbar with an up arrow and no built-in title, then calls setFragment. A
 * matching name creates the fragment, writes the matching text into the included toolbar's title
 * binding and hands the fragment to the navigation controller. A null or unknown name finishes the
 * activity, so the screen is never left without content.
 */
package com.solledor.android.app.ui.viewmodel;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityOverflowMenuBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.HelpFragment;
import com.solledor.android.app.ui.fragments.SettingsFragment;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class OverflowMenuActivityViewModel extends BaseViewModel {

    private BaseActivity mActivity;
    private ActivityOverflowMenuBinding mBinding;

    public OverflowMenuActivityViewModel(BaseActivity activity, ActivityOverflowMenuBinding binding) {
        mActivity = activity;
        mBinding = binding;

        setupToolbar();
        setFragment(mActivity.getIntent().getStringExtra("fragmentName"));
    }

    private void setupToolbar() {
        mActivity.setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        // Hides the action bar's own title, because the visible title comes from the title bound
        // in the included toolbar layout, which setToolbarTitle writes.
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setToolbarTitle(String title) {
        mBinding.toolbarIncluded.setTitle(title);
    }

    /**
     * The two checks are separate ifs, but a name can equal only one class name, so at most one
     * fragment is created. Example: SettingsFragment.class.getName() gives a settings fragment and
     * the settings title, while "Help" matches neither and closes the activity.
     */
    public void setFragment(String fragmentName) {
        BaseFragment fragment = null;

        if (fragmentName != null) {
            if (fragmentName.equals(HelpFragment.class.getName())) {
                fragment = HelpFragment.newInstance();
                setToolbarTitle(getString(R.string.menu_overflow_help_faq));
            }

            if (fragmentName.equals(SettingsFragment.class.getName())) {
                fragment = SettingsFragment.newInstance();
                setToolbarTitle(getString(R.string.menu_overflow_settings));
            }
        }

        if (fragment != null) {
            // The constructor does not call setActivity itself; this call runs only when a
            // fragment is actually about to be shown.
            setActivity(mActivity);
            mNavigationController.replaceFragment(fragment);
        } else {
            mActivity.finish();
        }
    }
}
