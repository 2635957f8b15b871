/*
 * Drives a battery history chart from bus events. Version info sets the battery model in the
 * header, a state-of-charge history fills the chart, and a failed history request shows an empty
 * chart. The constructor builds the chart through ChartViewGenerator and adds its view to the
 * binding's container once; later setupChart calls refresh that generator's chart without adding
 * another view. Two observables tell the layout whether to show the spinner or the chart, and
 * subclasses decide how history values are parsed and what admin data is shown.
 */
package com.solledor.android.app.ui.viewmodel.base.details;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.github.mikephil.charting.data.Entry;
import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.BatteryConnectionError;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentChartBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;
import com.solledor.android.app.utils.flow.ChartViewGenerator;

import java.util.ArrayList;

public abstract class BaseChartViewModel extends BaseDetailViewModel {

    /**
     * This is 256 samples; MINIMUM_SAMPLE_COUNT below is two less, 254.
     */
    private static final int MAXIMUM_SAMPLE_COUNT = 0x0100;

    private final ChartViewGenerator mChartViewGenerator;

    private static final int MINIMUM_SAMPLE_COUNT = MAXIMUM_SAMPLE_COUNT - 2;

    private static final int CHART_MIN_DAYS_TO_SHOW = 6;

    private static final int CHART_TIME_RESOLUTION_SECS = 2048; // cca 34 mins

    protected final ObservableField<Boolean> mIsProgressVisible = new ObservableField<>(true);

    protected final ObservableField<Boolean> mIsAdminViewPermitted = new ObservableField<>(true);

    protected final FragmentChartBinding mBinding;

    /**
     * Receives a single empty Entry whenever there is no history to show. Nothing in this class
     * clears it, so each such event appends one more entry.
     */
    protected final ArrayList<Entry> mChartValues = new ArrayList<>();

    private final ArrayList<Entry> mNullChartValues = new ArrayList<>();

    protected final ObservableBoolean mIsDataAvailable = new ObservableBoolean(false);

    public BaseChartViewModel(BaseActivity baseActivity, FragmentChartBinding binding, BatteryDetailHeaderViewModel headerViewModel, Battery battery, Vehicle vehicle) {
        super(headerViewModel, battery, vehicle);
        this.setActivity(baseActivity);
        setScreen(getString(R.string.ga_screen_battery_history_tab));
        this.mBinding = binding;
        this.mBattery = battery;
        this.mVehicle = vehicle;
        initHeaderView();
        this.mChartViewGenerator = new ChartViewGenerator(mBaseActivity);
        // This is the only place the chart view is added to the container. The setupChart calls
        // elsewhere in this class ignore the view it returns.
        this.mBinding.chartContainer.addView(this.mChartViewGenerator.setupChart());
    }

    @Override
    public void updateValue(Object event) {
        // Events of any other type are ignored.
        if (event instanceof DeviceVersionInfo) {
            this.mHeaderViewModel.setmBatteryModel(((DeviceVersionInfo) event).getModelName());
        } else if (event instanceof StateOfChargeHistory) {
            populateChartWithData((StateOfChargeHistory) event);
        } else if (event instanceof BatteryConnectionError) {
            handleBatteryConnectionError((BatteryConnectionError) event);
        }
    }

    @Override
    public void showProgress() {
        // Resets both flags so the layout shows the spinner and hides the chart until a history
        // event or a type-16 error arrives.
        this.mIsProgressVisible.set(true);
        mIsDataAvailable.set(false);
    }

    protected abstract Integer parseHistoryValue(Integer i);

    protected abstract void showAdminData(StateOfChargeHistory historyData);

    /**
     * Only command type 16 changes the screen. Any other error leaves the spinner visible and the
     * chart state unchanged.
     */
    private void handleBatteryConnectionError(BatteryConnectionError error) {
        // command type 16: the charge history request failed, show an empty chart
        if (error.getCommandType() == 16) {
            mChartValues.add(new Entry());
            mIsDataAvailable.set(true);
            mChartViewGenerator.setupChart();
            mIsProgressVisible.set(false);
        }
    }

    private void populateChartWithData(StateOfChargeHistory socHistory) {

        // With zero values, a single empty entry stands in for data and showAdminData is skipped.
        // mIsDataAvailable is set to true in both branches.
        if (socHistory.getValuesCount() != 0) {
            mChartViewGenerator.generateChartEntries(socHistory);
            showAdminData(socHistory);
            mIsDataAvailable.set(true);
        } else {
            mChartValues.add(new Entry());
            mIsDataAvailable.set(true);
        }

        // Progress is hidden in both branches, after the data flag is set, and the chart is
        // refreshed last.
        this.mIsProgressVisible.set(false);

        this.mChartViewGenerator.setupChart();
    }

    public ObservableField<Boolean> getIsProgressVisible() {
        return mIsProgressVisible;
    }

    public ObservableBoolean getIsDataAvailable() {
        return mIsDataAvailable;
    }
}
