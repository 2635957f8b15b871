/*
 * Holds the dependencies shared by the view models, filled by field injection, plus helpers that
 * resolve strings, colors and status bar height through the application rather than an activity,
 * so they work before setActivity. The analytics calls need setFireBase to run first, since
 * mFirebaseAnalytics starts null.
 */
package com.solledor.android.app.ui.viewmodel.base;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;
import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.dialog.ProgressDialog;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.flow.FlowManagerImpl;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NorthstarBaseViewModel
{

	@Inject
	protected FlowManagerImpl mFlowManager;
	@Inject
	protected NavigationController mNavigationController;
	@Inject
	protected DevicesListHelper mDevicesListHelper;
	@Inject
	public ApplicationSharedData mApplicationSharedData;
	@Inject
	public BusProvider mDataBus;
	protected ProgressDialog mProgressDialog;
	@Inject
	protected PermissionsController mPermissionsController;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Created with the object, so subscriptions can be added before any activity is set;
	 * BaseViewModel.onDestroy disposes it, after which RxJava disposes anything added to it
	 * immediately.
	 */
	public CompositeDisposable mDisposableObservables = new CompositeDisposable();
	protected BaseActivity mBaseActivity;
	@Inject
	protected PDFReportData pdfReportData;
	@Inject
	public UpdateBatteriesManager mUpdateBatteriesManager;

	protected void setFireBase(BaseActivity baseActivity)
	{
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity);
	}

	public String getString(int id)
	{
		return NorthStarApplication.get().getString(id);
	}

	/**
	 * The event name is the resolved string for nameEvent, logged with an empty parameter bundle.
	 */
	protected void logEvent(@StringRes int nameEvent)
	{
		mFirebaseAnalytics.logEvent(getString(nameEvent), new Bundle());
	}

	protected void setScreen(String name)
	{
		mFirebaseAnalytics.setCurrentScreen(mBaseActivity, name, name);
	}

	public BetterTextValidator emptyValidator()
	{
		// The returned validator yields the empty-field error text for an empty string and null
		// otherwise; a null input throws NullPointerException at isEmpty.
		return s -> {
			if (s.isEmpty())
			{
				return getString(R.string.error_field_cannot_be_empty);
			}
			return null;
		};
	}

	public int getColor(int colorId)
	{
		// Uses Resources.getColor(int) on the application, so an activity's theme is not applied.
		return NorthStarApplication.get().getResources().getColor(colorId);
	}

	public Integer getStatusBarHeight()
	{
		return UtilsMain.getStatusBarHeight(NorthStarApplication.get());
	}
}
