/*
 * Base for the terms screen view models: setBinding fills the binding's container with one header
 * view followed by one body view for each entry of the header string array. Subclasses decide how
 * each TextView is built and what the accept and close buttons do.
 */
package com.solledor.android.app.ui.viewmodel.base;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityTermsBinding;
import com.solledor.android.app.ui.activities.base.BaseTermsActivity;

public abstract class BaseActivityTermsViewModel extends BaseViewModel
{
	protected ActivityTermsBinding mBinding;
	protected Resources mResources;

	public BaseActivityTermsViewModel(BaseTermsActivity baseTermsActivity)
	{
		setActivity(baseTermsActivity);
	}

	public void setBinding(ActivityTermsBinding activityTermsBinding)
	{
		mBinding = activityTermsBinding;
		mResources = mBaseActivity.getResources();
		// Header and body arrays are matched by index, so the bodies array must be at least as
		// long as the headers array or this throws ArrayIndexOutOfBoundsException; extra bodies
		// are skipped.
		for (int i = 0; i < mResources.getStringArray(R.array.terms_and_conditions_header_list).length; i++)
		{
			mBinding.activityTermsContainer.addView(createHeader(mResources.getStringArray(R.array.terms_and_conditions_header_list)[i]));
			mBinding.activityTermsContainer.addView(createBody(mResources.getStringArray(R.array.terms_and_conditions_bodies_list)[i]));
		}
	}

	public abstract TextView createHeader(String header);

	public abstract TextView createBody(String body);

	public abstract void acceptButton(View view);

	public abstract void closeWindow(View view);
}
