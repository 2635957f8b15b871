/*
 * Abstract fragment base that keeps a vehicle and a battery for subclasses and requires each
 * subclass to supply its detail view model.
 */
package com.solledor.android.app.ui.fragments.base;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;

public abstract class BaseDetailFragment extends BaseFragment {

    protected Vehicle mVehicle;
    protected Battery mBattery;

    public abstract BaseDetailViewModel getViewModel();
}
