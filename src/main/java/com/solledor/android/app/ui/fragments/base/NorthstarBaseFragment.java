/*
 * Support-library fragment root holding the injected data bus and a view model slot for the
 * fragment hierarchy.
 */
package com.solledor.android.app.ui.fragments.base;

import android.support.v4.app.Fragment;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

import javax.inject.Inject;

public class NorthstarBaseFragment extends Fragment {

    @Inject
    protected BusProvider mDataBus;

    protected BaseViewModel mViewModel;

}
