/*
 * Builds the warranty fragment's view model by passing every constructor argument unchanged, in
 * the same order, to BaseWarrantyFragmentViewModel. It gives the battery matrix and warranty
 * status hooks empty bodies, so any values handed to them are ignored in this class.
 */
package com.solledor.android.app.ui.viewmodel;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentWarrantyBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.details.BaseWarrantyFragmentViewModel;

import java.util.List;

public class WarrantyFragmentViewModel extends BaseWarrantyFragmentViewModel
{
	public WarrantyFragmentViewModel(BaseActivity activity,
									 FragmentWarrantyBinding binding,
									 Battery battery,
									 Vehicle vehicle,
									 DetailBluetoothData bluetoothData,
									 BatteryDetailHeaderViewModel headerViewModel)
	{
		super(activity, binding, battery, vehicle, bluetoothData, headerViewModel);
	}

	@Override
	protected void sendBatteryMatrix(List<Long> matrix)
	{

	}

	@Override
	protected void sendWarrantyStatus(int status)
	{

	}
}
