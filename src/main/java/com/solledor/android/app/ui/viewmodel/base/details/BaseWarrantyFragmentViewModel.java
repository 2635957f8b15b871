/*
 * Collects three Bluetooth results (device version info, a battery matrix value list and a
 * finishing date) in replay subjects. Once each has a value, it runs a WarrantyAlgorithm and shows
 * the outcome. The result sets an icon, a title text and colour, and adds one inflated item view
 * per reported rule to the fragment's message container; failures show a message instead.
 * Subclasses get the matrix and a numeric warranty status through the two abstract send methods.
 * showProgress resets everything by swapping in fresh subjects and subscribing again, so a new
 * round of updateValue calls produces a new result.
 */
package com.solledor.android.app.ui.viewmodel.base.details;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.DetailBluetoothData;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.FragmentWarrantyBinding;
import com.solledor.android.app.databinding.ItemWarrantyBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel;
import com.solledor.android.app.ui.viewmodel.WarrantyItemViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseDetailViewModel;
import com.solledor.android.app.utils.warranty.OverChargeRule;
import com.solledor.android.app.utils.warranty.OverTempRule;
import com.solledor.android.app.utils.warranty.RulesChecker;
import com.solledor.android.app.utils.warranty.TimeExceedException;
import com.solledor.android.app.utils.warranty.TranslationableException;
import com.solledor.android.app.utils.warranty.UnderChargeRule;
import com.solledor.android.app.utils.warranty.WarrantyAlgorithm;
import com.solledor.android.app.utils.warranty.WarrantyRule;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class BaseWarrantyFragmentViewModel extends BaseDetailViewModel{

    /**
     * Codes handed to sendWarrantyStatus. calculateWarrantyState adds the codes 2 to 4 for
     * particular rule classes.
     */
    private final static int WARRANTY_STATUS_VALID = 0;
    private final static int WARRANTY_STATUS_TIME_EXPIRED = 1;
    private final static int FIRST_ELEMENT_ON_RESULTS_LIST = 0;
    
    @NonNull private final DetailBluetoothData mDetailBluetoothData;
    @NonNull private final BatteryDetailHeaderViewModel mBatteryDetailHeaderViewModel;

    protected final ObservableField<String> warrantyText = new ObservableField<>();
    protected final ObservableField<Integer> warrantyIcon = new ObservableField<>();
    protected final ObservableField<Integer> warrantyColorText = new ObservableField<>();
    protected final ObservableField<Boolean> progressVisible = new ObservableField<>(true);
    @NonNull private final FragmentWarrantyBinding mBinding;
    /**
     * ReplaySubject keeps every value it receives, so updateValue may deliver the three inputs in
     * any order, before or after subscription. These fields are not final because showProgress
     * replaces them.
     */
    private ReplaySubject<DeviceVersionInfo> deviceVersionInfoObservable = ReplaySubject.create();
    private ReplaySubject<List<Long>> batteryMatrixIntValueObservable = ReplaySubject.create();
    private ReplaySubject<Date> finishingDateObservable = ReplaySubject.create();

    public BaseWarrantyFragmentViewModel(BaseActivity activity, FragmentWarrantyBinding binding,
                                         Battery battery, Vehicle vehicle,
                                         DetailBluetoothData detailBluetoothData,
                                         BatteryDetailHeaderViewModel batteryDetailHeaderViewModel) {
        super(batteryDetailHeaderViewModel, battery, vehicle);
        super.setActivity(activity);
        setScreen(getString(R.string.ga_screen_battery_warranty_tab));

        mDetailBluetoothData = detailBluetoothData;
        mBatteryDetailHeaderViewModel = batteryDetailHeaderViewModel;
        mBinding = binding;

        initHeaderView();

        mBattery = battery;
        warrantyColorText.set(Color.BLACK);
        // Subscribes only after mBattery is set, because the combiner reads mBattery and mVehicle
        // whenever it runs.
        waitForAllInformationComesFromBluetooth();
    }

    private void waitForAllInformationComesFromBluetooth() {
        // combineLatest emits nothing until all three subjects have produced at least one value.
        // After that it emits again whenever any of them produces another, each time building a
        // new WarrantyAlgorithm from the newest values.
        Observable.combineLatest(deviceVersionInfoObservable, batteryMatrixIntValueObservable, finishingDateObservable,(deviceVersionInfo, batteryMatrixIntValue, finishingDate) -> {
            SimpleDateFormat purchaseDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            // The stored purchase date must be in yyyy-MM-dd form. A ParseException thrown here
            // ends the chain in onError, which shows the exception's message.
            long purchaseDateMillis = purchaseDateFormatter.parse(mBattery.getPurchaseDateFormat()).getTime();
            // The matrix goes to the subclass before the algorithm is built, so it is sent even if
            // the warranty calculation fails afterwards.
            sendBatteryMatrix(batteryMatrixIntValue);
            // calculateWarranty yields an observable of rule lists, which flatMap passes to the
            // observer. Its errors, such as TimeExceedException, arrive in onError.
            return new WarrantyAlgorithm(purchaseDateMillis, finishingDate.getTime(), deviceVersionInfo.getmBaseWarranty(),
                    deviceVersionInfo.getmTransportBattery(), mVehicle.getType(), batteryMatrixIntValue, mBattery.getBatteryId());
        }).flatMap(warrantyAlgorithm -> warrantyAlgorithm.calculateWarranty()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<WarrantyRule>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<WarrantyRule> warrantyRules) {
                progressVisible.set(false);
                // Only the first rule's result picks the outcome, so the list must hold at least
                // one rule. ERROR shows a void title with that single rule, CORRECT shows a valid
                // title with that single rule, and any other result lists every rule whose result
                // is not NONE.
                if(warrantyRules.get(FIRST_ELEMENT_ON_RESULTS_LIST).getResult().equals(RulesChecker.RuleResult.ERROR)) {
                    warrantyIcon.set(R.drawable.ic_warrantyred_mini);
                    warrantyText.set(getString(R.string.battery_detail_warranty_void_title));
                    warrantyColorText.set(Color.RED);
                    // Only the void case reports a status taken from the rule's class instead of
                    // WARRANTY_STATUS_VALID.
                    sendWarrantyStatus(calculateWarrantyState(warrantyRules.get(FIRST_ELEMENT_ON_RESULTS_LIST)));
                    createWarrantyInformationView(warrantyRules.get(FIRST_ELEMENT_ON_RESULTS_LIST));
                }else if( warrantyRules.get(FIRST_ELEMENT_ON_RESULTS_LIST).getResult().equals(RulesChecker.RuleResult.CORRECT)) {
                    warrantyIcon.set(R.drawable.ic_warranty_green);
                    warrantyText.set(getString(R.string.battery_detail_warranty_correct_title));
                    warrantyColorText.set(getColor(R.color.warranty_color_correct));
                    createWarrantyInformationView(warrantyRules.get(FIRST_ELEMENT_ON_RESULTS_LIST));
                    sendWarrantyStatus(WARRANTY_STATUS_VALID);
                }else {
                    warrantyIcon.set(R.drawable.ic_warranty_orange);
                    warrantyText.set(getString(R.string.battery_detail_warranty_warning_title));
                    warrantyColorText.set(getColor(R.color.warranty_color_warning));
                    for(WarrantyRule rule : warrantyRules) {
                        if(!rule.getResult().equals(RulesChecker.RuleResult.NONE)) {
                            createWarrantyInformationView(rule);
                        }
                    }
                    sendWarrantyStatus(WARRANTY_STATUS_VALID);
                }
                // Completing all three subjects after the first result lets combineLatest
                // complete. Later updateValue calls are then ignored until showProgress creates
                // new subjects.
                deviceVersionInfoObservable.onComplete();
                batteryMatrixIntValueObservable.onComplete();
                finishingDateObservable.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                progressVisible.set(false);
                // Changes the top margin on the existing layout params object of
                // warrantyInformation, which must be LinearLayout params for this cast to succeed.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.warrantyInformation.getLayoutParams();
                params.topMargin = (int) mBaseActivity.getResources().getDimension(R.dimen.warranty_fragment_msg_top_margin);
                // Translatable errors show their string resource. Only a TimeExceedException also
                // reports the expired status; other errors send no status at all.
                if(e instanceof TranslationableException) {
                    warrantyText.set(getString(((TranslationableException) e).getMessageResourceId()));
                    if(e instanceof TimeExceedException) {
                        sendWarrantyStatus(WARRANTY_STATUS_TIME_EXPIRED);
                    }
                }else {
                    warrantyText.set(e.getMessage());
                }
                warrantyColorText.set(Color.BLACK);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected abstract void sendBatteryMatrix(List<Long> batteryMatrixIntValue);
    protected abstract void sendWarrantyStatus(int warrantyStatus);

    /**
     * Maps the rule's class to a status code, checked in this order. A rule matching none of the
     * three classes gives 1, the same value as WARRANTY_STATUS_TIME_EXPIRED.
     */
    private int calculateWarrantyState(WarrantyRule rule) {
        if(rule instanceof OverChargeRule) {
            return 2;
        }else if(rule instanceof OverTempRule) {
            return 3;
        }else if(rule instanceof UnderChargeRule) {
            return 4;
        }else
            return 1;
    }

    private void createWarrantyInformationView(WarrantyRule rule) {
        // The item is inflated without attaching it and is then added by hand, so each call
        // appends one more row. Rows build up until showProgress clears the container.
        ItemWarrantyBinding itemWarrantyBinding = DataBindingUtil.inflate(mBaseActivity.getLayoutInflater(), R.layout.item_warranty,
                mBinding.warrantyMessageContainer, false);
        itemWarrantyBinding.setWarrantyItem(new WarrantyItemViewModel(mBaseActivity, rule));
        mBinding.warrantyMessageContainer.addView(itemWarrantyBinding.getRoot());
    }

    @Override
    public void updateValue(Object value) {
        if (value instanceof List) {
            // Any List is taken as the battery matrix list, without checking its element type.
            batteryMatrixIntValueObservable.onNext((List<Long>) value);
        }else if(value instanceof Date) {
            finishingDateObservable.onNext((Date)value);
        }else if (value instanceof DeviceVersionInfo){
            deviceVersionInfoObservable.onNext((DeviceVersionInfo) value);
            mHeaderViewModel.setmBatteryModel(((DeviceVersionInfo) value).getModelName());
        }
    }

    @Override
    public void showProgress() {
        // Fresh subjects are needed because the previous ones were completed once a result
        // arrived. The earlier subscription stays attached to the old subjects.
        deviceVersionInfoObservable = ReplaySubject.create();
        batteryMatrixIntValueObservable = ReplaySubject.create();
        finishingDateObservable = ReplaySubject.create();
        waitForAllInformationComesFromBluetooth();
        warrantyText.set("");
        warrantyIcon.set(0);
        // Removes the rule rows added by createWarrantyInformationView so the next result starts
        // from an empty container.
        mBinding.warrantyMessageContainer.removeAllViews();
        progressVisible.set(true);
    }

    public ObservableField<Integer> getWarrantyIcon() {
        return warrantyIcon;
    }

    public ObservableField<Integer> getWarrantyColorText() {
        return warrantyColorText;
    }

    public ObservableField<String> getWarrantyText() {
        return warrantyText;
    }

    public ObservableField<Boolean> getProgressVisible() {
        return progressVisible;
    }
}
