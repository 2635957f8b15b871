/*
 * Turns one warranty rule into a list item's title and icon. The constructor stores the rule and
 * fills both observable fields once: the title from a string chosen by the rule's class and
 * result, rendered through Html.fromHtml, and the icon from the result alone.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.warranty.OverChargeRule;
import com.solledor.android.app.utils.warranty.OverTempRule;
import com.solledor.android.app.utils.warranty.RulesChecker.RuleResult;
import com.solledor.android.app.utils.warranty.UnderChargeRule;
import com.solledor.android.app.utils.warranty.WarrantyRule;

public class WarrantyItemViewModel extends BaseViewModel
{
	private final ObservableField<Spanned> title = new ObservableField<>();
	private final ObservableField<Integer> icon = new ObservableField<>();

	@StringRes
	private int batteryStateMsg;
	private WarrantyRule mWarrantyRule;

	public WarrantyItemViewModel(BaseActivity activity, WarrantyRule WarrantyRule)
	{
		setActivity(activity);
		mWarrantyRule = WarrantyRule;
		createView();
	}

	/**
	 * Replaces the rule only; title and icon were filled in the constructor and are not recomputed
	 * here, so the getters keep returning the earlier rule's values.
	 */
	public void setWarrantyRuleObservableField(WarrantyRule WarrantyRule)
	{
		this.mWarrantyRule = WarrantyRule;
	}

	private void createView()
	{
		icon.set(getSpecyficIcon(mWarrantyRule.getResult()));
		Spanned text = Html.fromHtml(getString(getSpecyficTitle()));
		title.set(text);
	}

	/**
	 * Checks the rule's class first, then its result: ERROR picks the error string and any other
	 * result picks the warning string. For example, an OverTempRule with result ERROR gives the
	 * over-temperature error string, while a rule of none of the three classes gets the correct
	 * message whatever its result. The choice is also kept in batteryStateMsg.
	 */
	public Integer getSpecyficTitle()
	{
		if (mWarrantyRule instanceof OverChargeRule)
		{
			if (mWarrantyRule.getResult().equals(RuleResult.ERROR))
			{
				batteryStateMsg = R.string.battery_detail_warranty_error_over_charge;
			}
			else
			{
				batteryStateMsg = R.string.battery_detail_warranty_warning_over_charge;
			}
		}
		else if (mWarrantyRule instanceof OverTempRule)
		{
			if (mWarrantyRule.getResult().equals(RuleResult.ERROR))
			{
				batteryStateMsg = R.string.battery_detail_warranty_error_over_temp;
			}
			else
			{
				batteryStateMsg = R.string.battery_detail_warranty_warning_over_temp;
			}

		}
		else if (mWarrantyRule instanceof UnderChargeRule)
		{
			if (mWarrantyRule.getResult().equals(RuleResult.ERROR))
			{
				batteryStateMsg = R.string.battery_detail_warranty_error_under_charge;
			}
			else
			{
				batteryStateMsg = R.string.battery_detail_warranty_warning_under_charge;
			}

		}
		else
		{
			batteryStateMsg = R.string.battery_detail_warranty_correct_msg;
		}
		return batteryStateMsg;
	}

	public Integer getSpecyficIcon(RuleResult rule)
	{
		// Stays 0, so no drawable is chosen, for any result other than ERROR or WARRING; a null
		// result throws NullPointerException at equals.
		int resID = 0;
		if (rule.equals(RuleResult.ERROR))
		{
			resID = R.drawable.ic_warrantyred_mini;
		}
		else if (rule.equals(RuleResult.WARRING))
		{
			resID = R.drawable.ic_warrantyorange_mini;
		}
		return resID;
	}

	public ObservableField<Spanned> getTitle()
	{
		return title;
	}

	public ObservableField<Integer> getIcon()
	{
		return icon;
	}

}
