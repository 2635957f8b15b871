/*
 * Holds the battery, vehicle and shared header view model for detail screens, and copies the
 * battery serial number, vehicle name and model into the header; subclasses supply updateValue and
 * showProgress.
 */
package com.solledor.android.app.ui.viewmodel.base;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;

public abstract class BaseDetailViewModel extends BaseViewModel
{
	protected Battery mBattery;
	protected Vehicle mVehicle;
	protected BatteryDetailHeaderViewModel mHeaderViewModel;

	public BaseDetailViewModel(BatteryDetailHeaderViewModel headerViewModel, Battery battery, Vehicle vehicle)
	{
		mBattery = battery;
		mVehicle = vehicle;
		mHeaderViewModel = headerViewModel;
	}

	/**
	 * Battery, vehicle and header must all be non-null, since their methods are called directly.
	 */
	protected void initHeaderView()
	{
		mHeaderViewModel.setmSerialNumber(mBattery.getSerialNumber());
		mHeaderViewModel.setmVehicleName(mVehicle.getName());
	}

	protected void setBatteryModel(String model)
	{
		mHeaderViewModel.setmBatteryModel(model);
	}

	public abstract void updateValue(Object value);

	public abstract void showProgress();

}
