/*
 * View model for a chart fragment that keeps its generate-report button disabled while progress is
 * shown. It maps each history value to a segment count, turning the -1 error value into 0. Report
 * clicks are forwarded to the view model of the hosting BatteryDetailActivityNorthstar.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.Observable;
import android.view.View;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentChartBinding;
import com.solledor.android.app.ui.activities.BatteryDetailActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.details.BaseChartViewModel;
import com.solledor.android.app.utils.Utils;

public class ChartViewModel extends BaseChartViewModel {


    public ChartViewModel(BaseActivity baseActivity, FragmentChartBinding binding,
                          BatteryDetailHeaderViewModel batteryDetailHeaderViewModel,
                          Battery battery, Vehicle vehicle){
        super(baseActivity, binding, batteryDetailHeaderViewModel, battery, vehicle);
        initView();
    }

    private void initView() {
        changeGenerateReportButtonState(false);
        // The button starts disabled and afterwards always mirrors the inverse of
        // mIsProgressVisible; until that field first changes, the button stays disabled even if no
        // progress is showing.
        mIsProgressVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                changeGenerateReportButtonState(!mIsProgressVisible.get());
            }
        });
    }

    @Override
    protected Integer parseHistoryValue(Integer historyVal) {
        Integer parsedValue = Utils.parseHistoryValueToSegments(historyVal);
        // A -1 result from the segment parser is drawn as zero segments instead of a negative
        // value; the comparison unboxes parsedValue, so a null result would throw here.
        if (parsedValue == -1) { // error value
            return 0;
        } else {
            return parsedValue;
        }
    }

    @Override
    protected void showAdminData( StateOfChargeHistory stateOfChargeHistory) {
        // used only in admin mode
    }

    /**
     * The cast requires the host activity to be a BatteryDetailActivityNorthstar; any other host
     * throws ClassCastException on click.
     */
    public void onGenerateReportClick(View view) {
        ((BatteryDetailActivityNorthstar) mBaseActivity).getViewModel().onGenerateReportClicked();
    }

    private void changeGenerateReportButtonState(boolean newState) {
        if(newState) {
            mBinding.generateReportButton.setEnabled(true);
        } else {
            mBinding.generateReportButton.setEnabled(false);
        }
    }

}
