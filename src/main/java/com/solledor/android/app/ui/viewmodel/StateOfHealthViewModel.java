/*
 * Drives the state-of-health fragment: it reads the inherited progress flag and health value, then
 * colors the licence plate and health text, sets the health message and asks the hosting battery
 * detail activity's view model for a green or red background. This happens when the fragment
 * becomes visible, and whenever the progress flag changes while it is visible; hiding the fragment
 * resets the background to green. The report button stays disabled until the progress flag changes
 * to false, and a click on it is forwarded to the activity's view model.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.Observable;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentStateOfHealthBinding;
import com.solledor.android.app.ui.activities.BatteryDetailActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.details.BaseStateOfHealthViewModel;

import java.util.List;

public class StateOfHealthViewModel extends BaseStateOfHealthViewModel
{
	private final BaseActivity mActivity;
	private final FragmentStateOfHealthBinding mBinding;
	/**
	 * Set by onFragmentVisibilityChanged; the progress callback only restyles views while this is
	 * true.
	 */
	private boolean mFragmentVisible;

	public StateOfHealthViewModel(BaseActivity activity,
								  FragmentStateOfHealthBinding binding,
								  BatteryDetailHeaderViewModel headerViewModel,
								  Battery battery, Vehicle vehicle)
	{
		super(activity, headerViewModel, battery, vehicle);
		mBinding = binding;
		mActivity = activity;
		mHeaderViewModel = headerViewModel;
		initView();
	}

	private void initView()
	{
		// The button starts disabled; only the progress callback below enables it, once the flag
		// changes and reads false.
		changeGenerateReportButtonState(false);
		mIsProgressVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
		{
			@Override
			public void onPropertyChanged(Observable sender, int propertyId)
			{
				if (mFragmentVisible)
				{
					checkBatteryHealth();
				}
				changeGenerateReportButtonState(!mIsProgressVisible.get());
			}
		});
	}

	public void onFragmentVisibilityChanged(boolean value)
	{
		mFragmentVisible = value;
		if (value)
		{
			checkBatteryHealth();
		}
		else
		{
			setDefaultActivityStyle();
		}
	}

	private void checkBatteryHealth()
	{
		// Nothing is restyled while progress shows; the callback runs this again when the flag
		// flips. For example, a value of -1 gives the no-data texts with a green background, 0 or
		// 25 give the replacement texts with a red one, and 60 falls to the default good branch.
		if (!mIsProgressVisible.get())
		{
			switch (mStateOfHealth.get())
			{
				case -1:
					onNoDataBatteryHealth();
					break;
				case 25:
				case 0:
					onBadBatteryHealth();
					break;
				default:
					onGoodBatteryHealth();
					break;
			}
		}
	}

	private void setDefaultActivityStyle()
	{
		setActivityStyle(true);
	}

	private void onNoDataBatteryHealth()
	{
		setActivityStyle(true);
		setVehicleLicencePlateTextColor(R.color.warranty_color_no_data);
		setBatteryHealthTextColor(R.color.warranty_color_no_data);
		setBatteryHealthText(R.string.not_enough_data);
	}

	private void onBadBatteryHealth()
	{
		setActivityStyle(false);
		setVehicleLicencePlateTextColor(R.color.warranty_color_error);
		setBatteryHealthTextColor(R.color.warranty_color_error);
		setBatteryHealthText(R.string.replace_battery);
	}

	private void onGoodBatteryHealth()
	{
		setActivityStyle(true);
		setVehicleLicencePlateTextColor(R.color.agm_color);
		setBatteryHealthTextColor(R.color.agm_color);
		setBatteryHealthText(R.string.good_battery);
		// Only this branch sets the button background, so the bad and no-data branches keep
		// whatever background the button already had.
		setGenerateReportButtonBackground(R.drawable.button_rounded);
	}

	private void setBatteryHealthTextColor(int colorId)
	{
		mBinding.batteryHealth.setTextColor(getColor(colorId));
	}

	private void setBatteryHealthText(int textId)
	{
		mBinding.batteryHealth.setText(getString(textId));
	}

	private void setVehicleLicencePlateTextColor(int colorId)
	{
		mBinding.fragmentDetailsHeader.vehicleLicencePlate.setTextColor(getColor(colorId));
	}

	private void setGenerateReportButtonBackground(int resource)
	{
		mBinding.generateReportButton.setBackgroundResource(resource);
	}

	private void setActivityStyle(boolean setGoodBatteryState)
	{
		// The cast requires the hosting activity to be a BatteryDetailActivityNorthstar; any other
		// BaseActivity throws ClassCastException here.
		BatteryDetailActivityNorthstar activity = (BatteryDetailActivityNorthstar) mActivity;
		if (setGoodBatteryState)
		{
			activity.getViewModel().setBatteryBackground(R.drawable.app_background_green);
		}
		else
		{
			activity.getViewModel().setBatteryBackground(R.drawable.app_background_red);
		}
	}

	public void onGenerateReportClick(View view)
	{
		((BatteryDetailActivityNorthstar) this.mActivity).getViewModel().onGenerateReportClicked();
	}

	private void changeGenerateReportButtonState(boolean state)
	{
		mBinding.generateReportButton.setEnabled(state);
	}

	@Override
	protected void sendStateOfHealth(int soh)
	{

	}

	@Override
	protected void sendCrankMatrixData(List<List<Long>> aLLCrankMatrixData)
	{

	}
}
