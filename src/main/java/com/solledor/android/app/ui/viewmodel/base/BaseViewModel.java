/*
 * Each view model gets its dependencies injected, registers itself on the data bus and prepares a
 * non-cancelable progress dialog at construction. In onDestroy it drops the bus registration, its
 * subscriptions and the activity.
 */
package com.solledor.android.app.ui.viewmodel.base;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.dialog.ProgressDialog;

public class BaseViewModel extends NorthstarBaseViewModel
{
	public BaseActivity mBaseActivity;

	public BaseViewModel()
	{
		// Injection must come first, because mDataBus is null until the component fills it.
		NorthStarApplication.getComponent(NorthStarApplication.get()).inject(this);
		mDataBus.register(this);
		mProgressDialog = ProgressDialog.newInstance();
		mProgressDialog.setCancelable(false);
	}

	public void setActivity(BaseActivity context)
	{
		mBaseActivity = context;
		setFireBase(mBaseActivity);
		mNavigationController.setActivity(context);
	}

	protected void showProgressDialog()
	{
		if (mBaseActivity != null)
		{
			mProgressDialog.show(mBaseActivity.getSupportFragmentManager(), "PROGRESS_DIALOG");
		}
	}

	public void onDestroy()
	{
		mDataBus.unregister(this);
		mDisposableObservables.dispose();
		mBaseActivity = null;
	}
}
