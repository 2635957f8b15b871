package com.solledor.android.app.ui.viewmodel;

import android.os.Handler;

import com.solledor.android.app.databinding.ActivitySplashScreenBinding;
import com.solledor.android.app.ui.activities.TermsActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.UtilsMain;

public class SplashScreenActivityViewModel extends BaseViewModel
{
	ActivitySplashScreenBinding binding;
	private final Handler mHandler;
	private final Runnable mOpenTermsRunnable;

	public SplashScreenActivityViewModel(BaseActivity context, ActivitySplashScreenBinding activitySplashScreenBinding)
	{
		binding = activitySplashScreenBinding;
		setActivity(context);
		UtilsMain.turnOnBluetooth();
		// The Handler binds to the looper of the thread running this constructor, so the view
		// model must be built on the main thread. The terms screen opens 2000 ms after onResume.
		mHandler = new Handler();
		mOpenTermsRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				mNavigationController.startActivity(TermsActivityNorthstar.class, true);
			}
		};
	}

	public void onResume()
	{
		mHandler.removeCallbacks(mOpenTermsRunnable);
		mHandler.postDelayed(mOpenTermsRunnable, 2000);
	}

	public void onPause()
	{
		mHandler.removeCallbacks(mOpenTermsRunnable);
	}
}
