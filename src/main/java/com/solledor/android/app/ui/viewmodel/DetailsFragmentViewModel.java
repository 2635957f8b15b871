/*
 * Drives the battery detail screen's state-of-charge widget and locks the screen while the
 * inherited progress flag is set. The base class hands a PresentStateOfCharge to
 * handlePresentStateOfCharge, which turns it into a segment index and then either shows the
 * not-enough-data state for -1 or looks up an icon and a color in two tables that cover segments 0
 * to 10. The displayed number comes separately from percentValue. Scrolling and the
 * generate-report button are both disabled at construction and afterwards follow the progress
 * flag. Report generation is handed to the hosting activity's view model.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.Observable;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentDetailsBinding;
import com.solledor.android.app.ui.activities.BatteryDetailActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.details.BaseDetailFragmentViewModel;
import com.solledor.android.app.utils.SoCHelper;
import com.solledor.android.app.utils.Utils;

public class DetailsFragmentViewModel extends BaseDetailFragmentViewModel {

    /**
     * Keyed by segment index 0 to 10 and filled only by initSocConstants. SparseIntArray.get
     * returns 0 for a missing key, so an index outside 0 to 10 yields resource id 0 here and color
     * 0 in SOC_COLORS.
     */
    private final SparseIntArray SOC_DRAWABLES = new SparseIntArray();
    private final SparseIntArray SOC_COLORS = new SparseIntArray();
    private final int SOC_DRAWABLE_EMPTY = R.drawable.ic_soc_empty_battery;
    /**
     * Field initializers run after the superclass constructor returns, so getColor can use
     * whatever the base class set up there.
     */
    private final int SOC_COLOR_EMPTY = getColor(R.color.warranty_color_no_data);

    private BatteryChargingViewModel mChargingViewModel;
    private FragmentDetailsBinding mBinding;


    public DetailsFragmentViewModel(BaseActivity baseActivity,
                                    FragmentDetailsBinding binding,
                                    BatteryDetailHeaderViewModel batteryDetailHeaderView,
                                    BatteryChargingViewModel batteryChargingViewModel,
                                    Battery battery,
                                    Vehicle vehicle,
                                    DetailBluetoothData detailBluetoothData) {

        super(baseActivity, batteryDetailHeaderView, batteryChargingViewModel, battery, vehicle, detailBluetoothData);
        mChargingViewModel = batteryChargingViewModel;
        mBinding = binding;

        // The tables must be filled before any state-of-charge callback reads them, so this runs
        // right after super.
        initSocConstants();
        initView();
    }

    private void initView() {
        // Re-evaluated on every change of the flag: both controls are enabled exactly when
        // progress is hidden.
        mIsProgressVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                changeScrollState(!mIsProgressVisible.get());
                changeGenerateReportButtonState(!mIsProgressVisible.get());
            }
        });

        // Starts locked whatever the flag's current value is, and stays so until the flag first
        // changes.
        changeScrollState(false);
        changeGenerateReportButtonState(false);
    }

    /**
     * Bands are 0 to 2 red with the error color, 3 to 5 yellow with the warning color, and 6 to 10
     * green with the correct color. Keys are appended in ascending order, which is the order
     * SparseIntArray.append expects.
     */
    private void initSocConstants() {
        SOC_DRAWABLES.append(0, R.drawable.ic_soc_state_red);
        SOC_DRAWABLES.append(1, R.drawable.ic_soc_state_red);
        SOC_DRAWABLES.append(2, R.drawable.ic_soc_state_red);
        SOC_DRAWABLES.append(3, R.drawable.ic_soc_state_yellow);
        SOC_DRAWABLES.append(4, R.drawable.ic_soc_state_yellow);
        SOC_DRAWABLES.append(5, R.drawable.ic_soc_state_yellow);
        for(int i = 6; i <= 10; i++)
            SOC_DRAWABLES.append(i, R.drawable.ic_soc_state_green);

        SOC_COLORS.append(0, getColor(R.color.warranty_color_error));
        SOC_COLORS.append(1, getColor(R.color.warranty_color_error));
        SOC_COLORS.append(2, getColor(R.color.warranty_color_error));
        SOC_COLORS.append(3,  getColor(R.color.warranty_color_warning));
        SOC_COLORS.append(4, getColor(R.color.warranty_color_warning));
        SOC_COLORS.append(5, getColor(R.color.warranty_color_warning));
        for (int i = 6; i <= 10; i++)
            SOC_COLORS.append(i, getColor(R.color.warranty_color_correct));
    }

    @Override
    protected void handlePresentStateOfCharge(PresentStateOfCharge presentStateOfCharge) {
        setupChargingView(getBatterySegmentsToShow(presentStateOfCharge), presentStateOfCharge);
    }

    /**
     * No log saver is created on this screen.
     */
    @Override
    protected void createLogSaver(SoCHelper socHelper) {

    }

    /**
     * Admin voltage data is not shown on this screen.
     */
    @Override
    protected void showAdminData(AverageVoltages averageVoltages) {

    }

    /**
     * battSegments is ignored. The shown value is parsed from the raw state of charge through
     * Utils.parseHistoryValueToSegments.
     */
    @Override
    protected int percentValue(int battSegments, PresentStateOfCharge presentStateOfCharge) {
        return Utils.parseHistoryValueToSegments(presentStateOfCharge.getPresentStateOfCharge());
    }

    /**
     * -1 is the no-data case: the message is shown in smaller plain text, with the empty icon and
     * the no-data color. Otherwise, for example, 4 picks the yellow icon and the warning color for
     * both the charging label and the percent text.
     */
    private void setupChargingView(int battSegments, PresentStateOfCharge presentStateOfCharge) {
        if(battSegments == -1) {
            setPercentTextStyle(true);
            setPercentText(getString(R.string.not_enough_data_state_of_charge));
            setChargingTextColor(SOC_COLOR_EMPTY);
            setChargingIcon(SOC_DRAWABLE_EMPTY);
            setPercentTextColor(SOC_COLOR_EMPTY);
        } else {
            setPercentTextStyle(false);
            // The number goes through the charging view model, while the no-data message is
            // written straight to the TextView.
            mBatteryChargingViewModel.setPercent(String.valueOf(percentValue(battSegments, presentStateOfCharge)));
            setChargingIcon(SOC_DRAWABLES.get(battSegments));
            setChargingTextColor(SOC_COLORS.get(battSegments));
            setPercentTextColor(SOC_COLORS.get(battSegments));
        }
    }

    private void changeGenerateReportButtonState(boolean isEnabled) {
        mBinding.generateReportButton.setEnabled(isEnabled);
    }

    // Consuming touch events blocks scrolling while disabled
    private void changeScrollState(boolean isEnabled) {
        // Each call replaces the previous listener, so the most recent call decides whether
        // touches are consumed.
        mBinding.detailsScroll.setOnTouchListener((v, event) -> !isEnabled);
    }

    private void setChargingIcon(int resId) {
        mBinding.batteryChargingView.batteryChargingIcon.setImageResource(resId);
    }

    private void setChargingTextColor(int color) {
        mBinding.batteryChargingView.batteryChargingCharging.setTextColor(color);
    }

    private void setPercentTextColor(int color) {
        mBinding.batteryChargingView.batteryChargingPrecent.setTextColor(color);
    }

    private void setPercentText(String text) {
        mBinding.batteryChargingView.batteryChargingPrecent.setText(text);
    }

    /**
     * The no-data message uses 18sp in the default typeface. The number uses 25sp
     * sans-serif-medium, where style 0 is Typeface.NORMAL.
     */
    private void setPercentTextStyle(boolean isNoEnoughData) {
        if(isNoEnoughData) {
            mBinding.batteryChargingView.batteryChargingPrecent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            mBinding.batteryChargingView.batteryChargingPrecent.setTypeface(Typeface.DEFAULT);
        } else {
            mBinding.batteryChargingView.batteryChargingPrecent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
            mBinding.batteryChargingView.batteryChargingPrecent.setTypeface(Typeface.create("sans-serif-medium", 0));
        }
    }

    /**
     * The result feeds both the -1 check and the table index in setupChargingView.
     */
    @Override
    protected int getBatterySegmentsToShow(PresentStateOfCharge lastPresentStateOfCharge) {
        return Utils.getBatterySegmentsToShow(lastPresentStateOfCharge.getPresentStateOfCharge());
    }

    /**
     * The cast requires the host to be BatteryDetailActivityNorthstar; any other host throws
     * ClassCastException.
     */
    public void onGenerateReportClick(View view) {
        ((BatteryDetailActivityNorthstar) mBaseActivity).getViewModel().onGenerateReportClicked();
    }
}
