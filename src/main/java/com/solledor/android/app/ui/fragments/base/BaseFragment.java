/*
 * Fragment base that ties dependency injection and data bus registration to attach and detach, and
 * passes destruction on to the view model when one is set.
 */
package com.solledor.android.app.ui.fragments.base;

import android.content.Context;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class BaseFragment extends NorthstarBaseFragment {

    /**
     * Declared again here, so code in this class reads this field and not the same-named one in
     * NorthstarBaseFragment.
     */
    protected BaseViewModel mViewModel;

    /* Lifecycle -------------------------------------------------------------------------------*/

    @Override
    public void onAttach(Context context) {
        // Injection must run before registering, because it is what assigns mDataBus.
        NorthStarApplication.getComponent(context).inject(this);
        mDataBus.register(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDataBus.unregister(this);
    }

    /* Getters ---------------------------------------------------------------------------------*/

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A subclass may never assign a view model, so it is only notified when present.
        if(mViewModel!=null){
            mViewModel.onDestroy();
        }
    }
}
