/*
 * Builds the details tab for one battery from bus events. It shows live voltage and temperature,
 * firmware and bootloader versions, and the present state of charge as a segmented battery icon
 * with a percent and a color. Average voltages, present state of charge and charge history are
 * also pushed into three subjects that are zipped together; once all three have a value, a
 * SoCHelper built from them computes battery health, feeds the subclass log saver and sets the
 * remaining-time text. Subclasses supply the admin output, the log saving and the percent shown.
 */
package com.solledor.android.app.ui.viewmodel.base.details;

import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.BatteryConnectionError;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;
import com.solledor.android.app.utils.SoCHelper;
import com.solledor.android.app.utils.Utils;
import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseDetailFragmentViewModel extends BaseDetailViewModel {

    protected RecyclerView recyclerView;

    /**
     * Latest Battery taken from the bus. It stays null until the first Battery event, which
     * onResume checks before reading it.
     */
    private Battery mBattery;

    protected final ObservableField<String> mVehicleName = new ObservableField<>();

    protected final ObservableField<String> mBatterySerialNumber = new ObservableField<>();

    protected final ObservableField<String> mVehicleLicense = new ObservableField<>();

    protected final ObservableField<String> mVoltageValue = new ObservableField<>();

    protected final ObservableField<String> mTemperatureValue = new ObservableField<>();

    protected final ObservableField<CharSequence> mTimeRemainingValue = new ObservableField<>();

    protected final ObservableField<Boolean> mShowMissingInformation = new ObservableField<>(false);

    protected final ObservableField<Boolean> mIsProgressVisible = new ObservableField<>(true);

    protected final ObservableField<String> mParamsFirmwareVersion = new ObservableField<>();

    protected final ObservableField<String> mBootloaderVersion = new ObservableField<>();

    protected final ObservableField<String> mAdditionalInfoForDebbug = new ObservableField<>();

    /**
     * The three subjects feed the zip in collectData. A PublishSubject keeps no history, so any
     * value emitted before the zip subscribes is lost; collectData runs in the constructor so the
     * subscription is in place before events arrive.
     */
    protected final PublishSubject<AverageVoltages> averageVoltagesObservable = PublishSubject.create();

    protected final PublishSubject<StateOfChargeHistory> stateOfChargeHistoryPublishSubject = PublishSubject.create();

    protected final PublishSubject<PresentStateOfCharge> presentStateOfChargeObservable = PublishSubject.create();

    protected StateOfChargeHistory mStateOfChargeHistory;

    protected final DetailBluetoothData mDetailBluetoothData;

    protected final BatteryChargingViewModel mBatteryChargingViewModel;

    /**
     * Both maps are keyed by the battery segment count, 0 to 5. SparseIntArray.get returns 0 for
     * any key outside that range.
     */
    private static final SparseIntArray BATTERY_SEGMENTS_TO_DRAWABLES = new SparseIntArray();

    private static final SparseIntArray BATTERY_SEGMENTS_TO_COLORS = new SparseIntArray();

    static {
        BATTERY_SEGMENTS_TO_DRAWABLES.put(0, R.drawable.ic_soc_empty_battery);
        BATTERY_SEGMENTS_TO_DRAWABLES.put(1, R.drawable.ic_soc_battery1);
        BATTERY_SEGMENTS_TO_DRAWABLES.put(2, R.drawable.ic_soc_battery2);
        BATTERY_SEGMENTS_TO_DRAWABLES.put(3, R.drawable.ic_soc_battery3);
        BATTERY_SEGMENTS_TO_DRAWABLES.put(4, R.drawable.ic_soc_battery4);
        BATTERY_SEGMENTS_TO_DRAWABLES.put(5, R.drawable.ic_soc_battery5);
    }

    static {
        // Key 0 (grey) is used only for the placeholder in missingDataView.
        // handlePresentStateOfCharge maps 0 segments to the error color at key 1 instead.
        BATTERY_SEGMENTS_TO_COLORS.put(0, R.color.northstarGrey);
        BATTERY_SEGMENTS_TO_COLORS.put(1, R.color.warranty_color_error);
        BATTERY_SEGMENTS_TO_COLORS.put(2, R.color.warranty_color_warning);
        BATTERY_SEGMENTS_TO_COLORS.put(3, R.color.warranty_color_correct);
        BATTERY_SEGMENTS_TO_COLORS.put(4, R.color.warranty_color_correct);
        BATTERY_SEGMENTS_TO_COLORS.put(5, R.color.warranty_color_correct);
    }

    /**
     * Set when a connection error is reported for command type 15.
     */
    protected boolean isAfterSoc = false;

    public BaseDetailFragmentViewModel(BaseActivity baseActivity,
                                       BatteryDetailHeaderViewModel headerViewModel,
                                       BatteryChargingViewModel batteryChargingViewModel,
                                       Battery battery,
                                       Vehicle vehicle,
                                       DetailBluetoothData detailBluetoothData) {

        // Placeholders are shown before any reading arrives, and the zip subscription is made last
        // in the constructor, so no subject value that arrives after construction is missed.
        super(headerViewModel, battery, vehicle);
        setActivity(baseActivity);
        setScreen(getString(R.string.ga_screen_battery_details_tab));
        this.mBatteryChargingViewModel = batteryChargingViewModel;
        this.mDetailBluetoothData = detailBluetoothData;
        initHeaderView();
        missingDataView();
        collectData();
    }

    @Override
    public void updateValue(Object event) {
        // A Battery event updates voltage and temperature and hides the spinner. The temperature
        // uses the shared Fahrenheit setting as it is at that moment; onResume applies it again.
        if (event instanceof Battery) {
            mBattery = (Battery) event;
            mVoltageValue.set(UtilsMain.getVoltageFormatted(mBaseActivity, mBattery
                    .getBatteryData().getUnwarpVoltage()));
            mTemperatureValue.set(UtilsMain.getTemperatureFormattedAndInProperUnits(mBaseActivity, mBattery.getBatteryData().getUnWrapTemperature(), mApplicationSharedData.temperatureInFahrenheit()));
            changeScreenState();
        } else if (event instanceof DeviceVersionInfo) {
            // The firmware version and the parameter version fill one formatted resource string,
            // and the bootloader version fills another.
            mParamsFirmwareVersion.set(mBaseActivity.getString(R.string.battery_detail_view_version_info, ((DeviceVersionInfo) event).getFwVersion(),
                    String.valueOf(((DeviceVersionInfo) event).getBatteryParamVersion())));
            mBootloaderVersion.set(mBaseActivity.getString(R.string.battery_detail_view_bootloader_info, ((DeviceVersionInfo) event).getBootloaderVersion()));
            this.mHeaderViewModel.setmBatteryModel(((DeviceVersionInfo) event).getModelName());
        } else if (event instanceof AverageVoltages) {
            handleAverageVoltages((AverageVoltages) event);
        } else if (event instanceof PresentStateOfCharge) {
            handlePresentStateOfCharge((PresentStateOfCharge) event);
        } else if (event instanceof StateOfChargeHistory) {
            // History is not shown here. It waits in the zip until a matching average-voltage
            // value and present-charge value have also arrived.
            stateOfChargeHistoryPublishSubject.onNext((StateOfChargeHistory) event);
        } else if ((event instanceof BatteryConnectionError) &&
                ((BatteryConnectionError) event).getCommandType() == 15) {
            isAfterSoc = true;
        }
    }

    @Override
    public void showProgress() {
        this.mIsProgressVisible.set(true);
    }

    protected abstract void showAdminData(AverageVoltages averageVoltages);

    private void handleAverageVoltages(AverageVoltages averageVoltages) {
        averageVoltagesObservable.onNext(averageVoltages);
    }

    /**
     * Overridable hook; by default it passes the raw present state of charge to UtilsMain.
     */
    protected int getBatterySegmentsToShow(PresentStateOfCharge presentStateOfCharge) {
        return UtilsMain.getBatterySegmentsToShow(presentStateOfCharge.getPresentStateOfCharge());
    }

    protected abstract int percentValue(int soc, PresentStateOfCharge presentStateOfCharge);

    protected void handlePresentStateOfCharge(PresentStateOfCharge presentStateOfCharge) {

        // The reading is pushed into the zip first, so each present-charge value is paired with
        // the next average-voltage and history values.
        presentStateOfChargeObservable.onNext(presentStateOfCharge);

        // The segment count picks both the icon and the color, and the subclass turns it, together
        // with the raw reading, into the percent shown.
        int batterySegmentsToShow = getBatterySegmentsToShow(presentStateOfCharge);

        int displayedPercentValue = percentValue(batterySegmentsToShow, presentStateOfCharge);

        mBatteryChargingViewModel.setPercent(String.valueOf(displayedPercentValue));
        mBatteryChargingViewModel.setImageSrc(BATTERY_SEGMENTS_TO_DRAWABLES.get(batterySegmentsToShow));
        // Zero segments keep the empty icon but take the error color at key 1. For example, 3
        // segments give ic_soc_battery3 with warranty_color_correct, while 0 segments give
        // ic_soc_empty_battery with warranty_color_error.
        mBatteryChargingViewModel.setPercentColor(BATTERY_SEGMENTS_TO_COLORS.get((batterySegmentsToShow == 0) ? 1 : batterySegmentsToShow));
    }

    protected abstract void createLogSaver(SoCHelper socHelper);


    /**
     * Observable.zip pairs the nth value of each subject, so a SoCHelper is built only after all
     * three have emitted the same number of times. An extra value on one subject waits for its
     * partners from the other two.
     */
    private void collectData() {
        Observable.zip(averageVoltagesObservable, presentStateOfChargeObservable, stateOfChargeHistoryPublishSubject,
                new Function3<AverageVoltages, PresentStateOfCharge, StateOfChargeHistory, SoCHelper>() {
                    @Override
                    public SoCHelper apply(AverageVoltages averageVoltages, PresentStateOfCharge percent, StateOfChargeHistory history) throws Exception {
                        return new SoCHelper(averageVoltages, percent, history);
                    }
                }
        ).subscribe(new Observer<SoCHelper>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SoCHelper socHelper) {
                // Admin output is shown before calculateBatteryHealth runs, and the log saver
                // receives the helper only after health has been calculated.
                showAdminData(socHelper.getmAverageVoltages());

                socHelper.calculateBatteryHealth();

                createLogSaver(socHelper);

                double timeRemainingSecs = socHelper.getRemainingTimeSecs();
                // Zero counts as a known time; only a negative value falls back to the unknown
                // text.
                if (timeRemainingSecs >= 0) {
                    mTimeRemainingValue.set(
                            socHelper.createRemainingTimeValue(timeRemainingSecs, mBaseActivity)
                    );
                } else {
                    mTimeRemainingValue.set(Utils.parseEmptyContainerStringByLocale(getString(R.string.battery_detail_remaining_time_unknow)));
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sets the placeholder state shown until real readings arrive: the empty icon, the grey color,
     * and unknown percent and remaining time.
     */
    private void missingDataView() {
        mBatteryChargingViewModel.setImageSrc(BATTERY_SEGMENTS_TO_DRAWABLES.get(0));
        mBatteryChargingViewModel.setPercentColor(BATTERY_SEGMENTS_TO_COLORS.get(0));
        mBatteryChargingViewModel.setPercent(
                Utils.parseEmptyContainerStringByLocale(getString(R.string.battery_detail_percent_value_unknow))
        );
        mTimeRemainingValue.set(
                Utils.parseEmptyContainerStringByLocale(getString(R.string.battery_detail_remaining_time_unknow))
        );
        mShowMissingInformation.set(false);
    }

    public void changeScreenState() {
        // This runs on every Battery event but only acts while the spinner is showing, so it hides
        // the spinner once and later events change nothing.
        if (mIsProgressVisible.get()) {
            this.mIsProgressVisible.set(false);
        }
    }

    /**
     * Formats the last known temperature again, so a change to the shared unit setting shows when
     * onResume is called. It does nothing before the first Battery event has arrived.
     */
    public void onResume() {
        if (mBattery != null && mBattery.getBatteryData() != null)
            mTemperatureValue.set(UtilsMain.getTemperatureFormattedAndInProperUnits(mBaseActivity, mBattery.getBatteryData().getUnWrapTemperature(), mApplicationSharedData.temperatureInFahrenheit()));
    }

    //region GETTERS_SETTERS

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ObservableField<String> getVehicleName() {
        return mVehicleName;
    }

    public ObservableField<String> getBatterySerialNumber() {
        return mBatterySerialNumber;
    }

    public ObservableField<String> getVehicleLicense() {
        return mVehicleLicense;
    }

    public ObservableField<String> getAdditionalInfoForDebbug() {
        return mAdditionalInfoForDebbug;
    }

    public ObservableField<String> getVoltageValue() {
        return mVoltageValue;
    }

    public ObservableField<String> getTemperatureValue() {
        return mTemperatureValue;
    }

    public ObservableField<CharSequence> getTimeRemainingValue() {
        return mTimeRemainingValue;
    }

    public ObservableField<String> getParamsFirmwareVersion() {
        return mParamsFirmwareVersion;
    }

    public ObservableField<Boolean> getShowMissingInformation() {
        return mShowMissingInformation;
    }

    public ObservableField<Boolean> getIsProgressVisible() {
        return mIsProgressVisible;
    }

    public ObservableField<String> getBootloaderVersion() {
        return mBootloaderVersion;
    }

    //endregion

}
