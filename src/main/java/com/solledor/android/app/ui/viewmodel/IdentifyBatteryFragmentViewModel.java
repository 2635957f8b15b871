/*
 * Drives one step of a stepper in which the user identifies one battery of a vehicle, one battery
 * per step. The constructor fills the form from the extras and sizes the stepper from the vehicle
 * voltage. On "next", the form is validated and checked for duplicate MAC addresses, then a
 * connection is started through BetterConnectionManager, with this class as its listener. When the
 * device reports its version, onVersionDiscovered passes the filled battery to the stepper
 * callback for the next step. Connection or Bluetooth errors show a retry dialog, and the Otto
 * back event hands the typed data to the previous step.
 */
package com.solledor.android.app.ui.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.solledor.android.app.AppConst;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;
import com.solledor.android.app.bus.events.BackButtonFromBatteryIdentificationEvent;
import com.solledor.android.app.data.errors.DialogHandler;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.IdentifyBatteryActivityNorthstar;
import com.solledor.android.app.ui.activities.QrCodeActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.fragments.IdentifyBatteryFragment;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.BetterConnectionManager;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;
import com.squareup.otto.Subscribe;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import timber.log.Timber;

public class IdentifyBatteryFragmentViewModel extends BaseViewModel implements BluetoothConnectionListener {


    /**
     * Data-binding object through which every form field is read and written; the constructor
     * registers this view model on it.
     */
    private final FragmentIdentifyBatteryBinding mBinding;
    private final Fragment mFragment;
    private final Vehicle mVehicle;
    private final BetterConnectionManager mBetterConnectionManager;
    private final Bundle mExtras;
    /**
     * Saved MAC addresses from the extras; onNextClicked refuses any normalised address found
     * here, and openQrScanner forwards the list to the scanner.
     */
    private final ArrayList<String> mSaveBatteryList;
    /**
     * Number of steps, that is, batteries in the vehicle, set in configureStepper from the vehicle
     * voltage.
     */
    public final ObservableInt mTotalStepsCount = new ObservableInt();

    @Inject
    NorthStarBluetoothManager mNorthStarBluetoothManager;
    /**
     * Six hex pairs, each but the last optionally followed by '.', ':' or '-', anchored at both
     * ends; "AA:BB:CC:DD:EE:FF" and "AABBCCDDEEFF" both match.
     */
    private static final String FULL_MAC_REGEX = "^([0-9A-Fa-f]{2}[.:-]?){5}([0-9A-Fa-f]{2})$";
    /**
     * 1-based position of this battery in the stepper; also stored on the battery and used to pick
     * the ordinal label.
     */
    public final ObservableInt mCurrentStep = new ObservableInt();
    private final ObservableField<Battery> mBattery = new ObservableField<>();
    private final ObservableField<String> mPurchaseDate = new ObservableField<>();
    /**
     * Emits false when a connection attempt starts and true on any error or on destroy; handed to
     * the connection code through disconnectNotification.
     */
    private final BehaviorSubject<Boolean> mDisconnectNotification = BehaviorSubject.create();
    private final ObservableField<String> mPurchasedFrom = new ObservableField<>();
    /**
     * Must be set through setStepperCallback before a version is discovered or back is pressed,
     * since both call it without a null check.
     */
    private IdentifyBatteryFragment.OnStepChanged mStepperCallback;
    /**
     * Starts false and turns true once onVersionDiscovered has run.
     */
    BehaviorSubject<Boolean> paramsVersionAcquired = BehaviorSubject.createDefault(false);


    /**
     * True while a connection attempt is running, so that repeated clicks on "next" are ignored
     */
    private boolean mInProgress = false;

    @SuppressLint("ClickableViewAccessibility")
    public IdentifyBatteryFragmentViewModel(@NonNull BaseActivity activity, @NonNull Fragment fragment,
                                            @NonNull FragmentIdentifyBatteryBinding binding, @NonNull Bundle extras) {

        // Injection must come first so that mNorthStarBluetoothManager exists before any click can
        // reach onNextClicked.
        NorthStarApplication.getComponent(activity).inject(this);
        setActivity(activity);
        mFragment = fragment;
        mBinding = binding;
        mBinding.setIdentifyBatteryFragment(this);
        // "battery" must be present in every case, because copyBatteryPosition reads its position
        // right away.
        final Battery battery = (Battery) extras.getSerializable("battery");
        final Battery partiallyFilledBattery = (Battery) extras.getSerializable("battery_filled_partially");
        final Battery newBattery = new Battery();
        copyBatteryPosition(newBattery, battery);
        // Three sources in order: data handed back by the next step's back press is used as is;
        // otherwise a partly filled battery takes its position from "battery"; otherwise a blank
        // battery carries only that position.
        if (extras.getBoolean("battery_previous_data", false)) {
            setUiWithBatteryData(battery);
        } else if (partiallyFilledBattery != null) {
            copyBatteryPosition(partiallyFilledBattery, battery);
            setUiWithBatteryData(partiallyFilledBattery);
        } else {
            mBattery.set(newBattery);
        }
        // mExtras and mVehicle must be assigned before configureStepper, which reads both.
        mExtras = extras;
        mVehicle = (Vehicle) extras.getSerializable("mVehicle");
        mSaveBatteryList = (ArrayList<String>) extras.getSerializable("SAVE_BATTERY_LIST");
        mBinding.setVehicle(mVehicle);
        configureStepper();
        mBinding.layoutPurchasedDate.setOnFocusChangeListener((view, b) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
        mBinding.labelBatteryNumber.setText(mBaseActivity.getString(R.string.identify_battery__enter_data_for_battery_label, mBaseActivity.getString(R.string.ordinal_number_1)));
        mBinding.macAddress.addTextChangedListener(mTextWatcher);
        // Returning true consumes every touch, so the field never opens the keyboard; the picker
        // opens only on ACTION_DOWN, once per tap.
        mBinding.purchasedDate.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                showDatePicker();
                mBinding.purchasedDate.requestFocus();
            }
            return true;
        });
        // Pressing "next" on the keyboard in this field moves on to the date picker; returning
        // false lets the default action run as well.
        mBinding.purchasedFrom.setOnEditorActionListener((textView, actionId, event) -> {
            if (EditorInfo.IME_ACTION_NEXT == actionId) {
                showDatePicker();
            }
            return false;
        });
        // The manager reports results back through the listener methods below.
        mBetterConnectionManager = new BetterConnectionManager(mBaseActivity, this);
        mFlowManager.hideViewsOnIdentifyBatteryScreen(mBinding);
    }

    @NonNull
    private static void copyBatteryPosition(Battery newBattery, final Battery battery) {
        newBattery.setPositionLength(battery.getPositionLength());
        newBattery.setPositionWidth(battery.getPositionWidth());
    }

    /**
     * The purchase date text is set only when a date exists, so a battery without one leaves the
     * field as it was.
     */
    private void setUiWithBatteryData(Battery battery) {
        mBattery.set(battery);
        if (battery.getPurchaseDate() != null) {
            mPurchaseDate.set(AppConst.DATE_FORMAT.format(battery.getPurchaseDate()));
            mPurchaseDate.notifyChange();
        }
        mPurchasedFrom.set(battery.getPurchasedFrom());
        mPurchasedFrom.notifyChange();
    }

    private void configureStepper() {
        // Step count is the vehicle voltage divided by one battery's voltage. When the current
        // step equals that count, the button reads "finish" instead of "next".
        mTotalStepsCount.set(mVehicle.getVoltSystem() / Battery.SINGLE_BATTERY_VOLTAGE);
        // Falls back to step 1 when the extras carry no position.
        mCurrentStep.set(mExtras.getInt("current-position-in-stepper", 1));
        mTotalStepsCount.notifyChange();
        mCurrentStep.notifyChange();
        mBinding.btnIdentifyNextBattery.setText(mCurrentStep.get() == mTotalStepsCount.get() ? R.string.battery_update_finish : R.string.identify_battery_next);
    }

    public void setStepperCallback(IdentifyBatteryFragment.OnStepChanged stepperCallback) {
        mStepperCallback = stepperCallback;
    }

    public void onNextClicked(View view) {
        // A click is ignored while an attempt is running. The duplicate branches reset the flag at
        // once. The connect branch leaves it set until a 404 connection error or a Bluetooth
        // error resets it.
        if (formValidated() && !mInProgress) {
            mInProgress = true;
            if (hasSameBatteryAdded(mBinding.macAddress.getText().toString())) {
                DialogHandler.qrCodeErrorDialog(mBaseActivity, (dialog, which) -> dialog.dismiss()).show();
                mInProgress = false;
            } else if (mSaveBatteryList.contains(getValidMac(mBinding.macAddress.getText().toString()))) {
                DialogHandler.qrCodeErrorDialog(mBaseActivity, (dialog, which) -> dialog.dismiss()).show();
                mInProgress = false;
            } else {
                // Signals that a connection attempt is starting before the progress dialog and the
                // connect call.
                mDisconnectNotification.onNext(false);
                showProgressDialog();
                // The form is copied into the battery before connecting, so onVersionDiscovered
                // can pass it on complete. The MAC is normalised, the date is re-formatted by
                // dateConversion, and an empty invoice number is stored as null.
                mBattery.get().setMacAddress(getValidMac(mBinding.macAddress.getText().toString()));
                mBattery.get().setSerialNumber(mBinding.serialNumber.getText().toString());
                mBattery.get().setPurchaseDateFormat(dateConversion(mBinding.purchasedDate.getText().toString()));
                mBattery.get().setPurchasedFrom(mBinding.purchasedFrom.getText().toString());
                mBattery.get().setInvoiceNumber(mBinding.invoiceNumber.getText().toString().isEmpty() ? null :
                        mBinding.invoiceNumber.getText().toString());
                mNorthStarBluetoothManager.weakUpDevices();
                // From here the result arrives asynchronously through connectionError,
                // bluetoothError or onVersionDiscovered.
                mBetterConnectionManager.connectWithDeviceByMacAddress(mBattery.get(), 5, true, null);
            }
        }
    }

    /**
     * Upper-cases the MAC field as the user types.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // The watcher detaches itself before setText and attaches again after. setText fires
            // onTextChanged again, so without this it would recurse without end.
            mBinding.macAddress.removeTextChangedListener(this);
            mBinding.macAddress.setText(mBinding.macAddress.getText().toString().toUpperCase());
            // Puts the cursor back at the end, since replacing the text resets it.
            mBinding.macAddress.setSelection(mBinding.macAddress.getText().toString().length());
            mBinding.macAddress.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Drops current subscriptions, then shows a dialog that cannot be dismissed by touching
     * outside it. Retry runs onNextClicked again; it passes only once mInProgress has been reset
     * by the error callback that showed the dialog. Cancel closes the activity and logs the cancel
     * event.
     */
    private void showConnectionProblemDialog() {
        mDisposableObservables.clear();
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity, R.style.DialogStyle);
        builder.setTitle(R.string.identify_battery_installation_progress);
        builder.setMessage(Html.fromHtml(mBaseActivity.getString(R.string.identify_battery_installation_progress_description, mBinding.serialNumber.getText().toString())));
        builder.setPositiveButton(R.string.retry, (dialog, which) -> {
            dialog.dismiss();
            onNextClicked(null);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            mNavigationController.finishActivity();
            sendCancelGAEvent();
        });
        builder.setCancelable(false);
        builder.show();

    }

    private void sendCancelGAEvent() {
        // Any voltage that is neither 12 V nor 24 V logs the 48 V event.
        if (mVehicle.getVoltSystem() == VoltageSystem.V12.getVolt()) {
            logEvent(R.string.ga_event_configure12VBatteryCancel);
        } else if (mVehicle.getVoltSystem() == VoltageSystem.V24.getVolt()) {
            logEvent(R.string.ga_event_configure24VBatteryCancel);
        } else {
            logEvent(R.string.ga_event_configure48VBatteryCancel);
        }

    }


    /**
     * Builds fixed version data and feeds it to onVersionDiscovered, which advances the stepper as
     * after a real discovery.
     */
    private void forceAddTestBattery() {
        DeviceVersionInfo deviceVersionInfo = new DeviceVersionInfo();
        deviceVersionInfo.setBatteryParamVersion(1);
        deviceVersionInfo.setBleVersion("1");
        deviceVersionInfo.setFwVersion("1");
        deviceVersionInfo.setHwRevision("1");
        deviceVersionInfo.setBootloaderVersion("1");
        deviceVersionInfo.setBatteryType((short) 1);
        onVersionDiscovered(deviceVersionInfo);
    }

    /**
     * Re-formats a date from AppConst.DATE_FORMAT into yyyy-MM-dd; text that cannot be parsed,
     * including an empty field, gives "".
     */
    private static String dateConversion(final String text) {
        String date;
        try {
            Date newDate = AppConst.DATE_FORMAT.parse(text);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            date = formatter.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Same parse as dateConversion, but returns a Date, or null when the text cannot be parsed.
     */
    private static Date getDateFromString(final String text) {
        Date newDate = null;
        try {
            newDate = AppConst.DATE_FORMAT.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Upper-cases and removes every '.', ':' and '-'; "aa:bb-cc.dd:ee:ff" becomes "AABBCCDDEEFF".
     */
    private static String getValidMac(String mac) {
        return mac.toUpperCase().replaceAll("[.:-]", "");
    }

    private boolean formValidated() {
        return mFlowManager.validateInputOnIdentifyBatteryScreen(mBinding);
    }

    /**
     * Returns null when the input is valid, otherwise an error message. Lengths 12 and 17 are the
     * bare and separated forms and must also match FULL_MAC_REGEX. Any other length, for example
     * 14, gets the invalid-address message without a regex check.
     */
    public BetterTextValidator macValidator() {
        return mac -> {
            if (mac.length() == 12 &&
                    !validate(mac, FULL_MAC_REGEX)) {
                return getString(R.string.error_invalid_characters_in_mac_address);
            } else if (mac.length() == 17 &&
                    !validate(mac, FULL_MAC_REGEX)) {
                return getString(R.string.error_invalid_characters_in_mac_address);
            } else if (mac.length() != 12 && mac.length() != 17) {
                return getString(R.string.error_invalid_mac_address);
            } else {
                return null;
            }
        };
    }

    /**
     * Looks for the address among the batteries of every listed vehicle and of the current
     * vehicle. The address is normalised with getValidMac before the exact comparison.
     */
    private boolean hasSameBatteryAdded(String mac) {
        // A mutable holder, because the lambdas below can only capture effectively final
        // variables.
        ObservableBoolean hasSamePackInAdded = new ObservableBoolean(false);
        final String strippedMac = getValidMac(mac);
        StreamSupport.stream(mDevicesListHelper.getVehicleOnList())
                .forEach(vehicleOnList ->
                        StreamSupport.stream(vehicleOnList.getVehicle().getBatteryList())
                                .forEach(battery -> {
                                    // Exact string comparison, so a stored address is found only
                                    // if it is in the same normalised form.
                                    if (battery.getMacAddress().equals(strippedMac)) {
                                        hasSamePackInAdded.set(true);
                                    }
                                })
                );
        StreamSupport.stream(mVehicle.getBatteryList())
                .forEach(battery -> {
                    if (battery.getMacAddress().equals(strippedMac)) {
                        hasSamePackInAdded.set(true);
                    }
                });

        return hasSamePackInAdded.get();
    }

    public static boolean validate(final String ip, final String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ip);
        // find() here equals a full match, because FULL_MAC_REGEX is anchored with ^ and $.
        return matcher.find();

    }

    public ObservableField<Battery> getBattery() {
        return mBattery;
    }

    public void onResume() {
        int title = R.string.toolbar_identify_battery;

        // Only 12 V vehicles get their own title resource; all others share the generic one,
        // formatted with current step and step count.
        if (mVehicle.getVoltSystem() == VoltageSystem.V12.getVolt())
            title = R.string.toolbar_identify_battery_12;

        ((IdentifyBatteryActivityNorthstar) mBaseActivity).setToolbarTitle(mBaseActivity.getResources().
                getString(title, mCurrentStep.get(), mVehicle.getVoltSystem() / Battery.SINGLE_BATTERY_VOLTAGE));

        int[] battery_ids = {R.string.ordinal_number_1, R.string.ordinal_number_2, R.string.ordinal_number_3, R.string.ordinal_number_4};
        // Only four ordinals exist; for step 2 the label uses ordinal_number_2, and steps above 4
        // get an empty ordinal.
        String batteryNumber = mCurrentStep.get() <= battery_ids.length ? mBaseActivity.getString(battery_ids[mCurrentStep.get() - 1]) : "";
        mBinding.labelBatteryNumber.setText(mBaseActivity.getString(R.string.identify_battery__enter_data_for_battery_label, batteryNumber));
    }


    public void onQrCodeClicked(View view) {
        // Without camera permission, the scanner opens only if the request is granted. The
        // subscription is disposed after the first answer, so later permission events are ignored.
        if (!mPermissionsController.hasPermission(Manifest.permission.CAMERA, mBaseActivity)) {
            mPermissionsController.requestPermission(Manifest.permission.CAMERA).subscribe(new Observer<PermissionsController.PermissionInfo>() {
                Disposable disposable = null;

                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    mDisposableObservables.add(d);
                    disposable = d;
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull PermissionsController.PermissionInfo permissionInfo) {
                    if (permissionInfo.isGrantedStatus()) {
                        openQrScanner();
                    }
                    disposable.dispose();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            openQrScanner();
        }

    }

    /**
     * The result comes back to the fragment under QR_CODE_REQUEST_CODE; the saved list lets the
     * scanner screen see addresses already used.
     */
    private void openQrScanner() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SAVE_BATTERY_LIST", mSaveBatteryList);
        bundle.putSerializable("BARCODE_FORMAT", BarcodeFormat.QR_CODE);
        mNavigationController.startActivityForResultFromFragmentWithExtras(
                mFragment,
                QrCodeActivityNorthstar.class,
                IdentifyBatteryFragment.QR_CODE_REQUEST_CODE,
                bundle);

    }

    /**
     * Opens on today's date, and setMaxDate stops any future purchase date. A choice updates both
     * the battery and the bound text field.
     */
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mBaseActivity, (view, year1, monthOfYear, dayOfMonth) -> {
            Calendar c1 = Calendar.getInstance();
            c1.set(Calendar.YEAR, year1);
            c1.set(Calendar.MONTH, monthOfYear);
            c1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            getBattery().get().setPurchaseDate(c1.getTime());
            mPurchaseDate.set(AppConst.DATE_FORMAT.format(getBattery().get().getPurchaseDate()));
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Stores the scanned values and notifies the binding so that the fields refresh. Error state
     * and the white background are cleared only for each value that is non-empty.
     */
    public void setQrReadData(String code, String serialNumber) {
        mBattery.get().setMacAddress(code);
        mBattery.get().setSerialNumber(serialNumber);
        mBattery.notifyChange();

        if (serialNumber != null && !serialNumber.isEmpty()) {
            mBinding.layoutSerialNumber.setError(null);
            mBinding.layoutSerialNumber.setErrorEnabled(false);
            mBinding.layoutSerialNumber.getEditText().setBackgroundResource(R.drawable.edittext_white);
        }
        if (code != null && !code.isEmpty()) {
            mBinding.layoutMacAddress.setError(null);
            mBinding.layoutMacAddress.setErrorEnabled(false);
            mBinding.layoutMacAddress.getEditText().setBackgroundResource(R.drawable.edittext_white);
        }
    }

    public ObservableField<String> getPurchaseDate() {
        return mPurchaseDate;
    }

    public ObservableField<String> getPurchasedFrom() {
        return mPurchasedFrom;
    }

    @Override
    public void connectionError(Battery battery, Single<Integer> error, int count) {
        mProgressDialog.dismiss();
        // blockingGet waits on the calling thread until the Single yields its code.
        if (error.blockingGet() == AppConst.BL_CONNECTION_ERROR) {
            mDisconnectNotification.onNext(true);
            mBetterConnectionManager.commandFailed();
            mBetterConnectionManager.setmIsConnectFinished(true);
            mProgressDialog.dismiss();
            showConnectionProblemDialog();
            mInProgress = false;
        }
        mDisconnectNotification.onNext(true);
        Timber.d("connectionError", error.blockingGet().toString());
    }

    @Override
    public void batteryIsConnected(String macAddress) {

    }

    @Override
    public void connectionFinished() {

    }

    @Override
    public void onUpdateProcessCompleted(boolean updated) {

    }

    @Override
    public void finishingDate(Date lastLogDownloadTime) {

    }

    @Override
    public void getResults(Battery battery) {

    }

    @Override
    public void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo) {
        mProgressDialog.dismiss();
        paramsVersionAcquired.onNext(true);
        Bundle bundle = new Bundle();
        mBattery.get().setBatteryParamVersion(deviceVersionInfo.getBatteryParamVersion() == null ? "0" :
                String.valueOf(deviceVersionInfo.getBatteryParamVersion()));
        mBattery.get().setBleVersion(deviceVersionInfo.getBleVersion());
        mBattery.get().setFwVersion(deviceVersionInfo.getFwVersion());
        mBattery.get().setBootloaderVersion(deviceVersionInfo.getBootloaderVersion());
        mBattery.get().setHwRevision(deviceVersionInfo.getHwRevision());
        mBattery.get().setBatteryType(deviceVersionInfo.getBatteryType());
        mBattery.get().setPositionInString(mCurrentStep.get());
        bundle.putSerializable("battery", mBattery.get());
        mStepperCallback.onNextStepSelected(mCurrentStep.get(), bundle);
    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge) {

    }

    @Override
    public void updateBatteryMatrix(List<Long> motorTempList) {

    }

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory stateOfChargeHistory) {

    }

    @Override
    public void onEventLogFetch(List<EventLogData> eventLogDataList) {

    }

    @Override
    public void onDataLogFetch(List<DataLog> dataLogList) {

    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {

    }

    @Override
    public void onCrankMatrixFetch(CrankMatrix crankMatrix) {

    }

    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {

    }

    /**
     * Otto event. Unless the fragment is already being removed, it sends the raw field text back
     * one step under the same keys the constructor reads. "battery_previous_data" makes the
     * constructor there use this battery as is.
     */
    @Subscribe
    public void backButtonClicked(BackButtonFromBatteryIdentificationEvent backButtonFromBatteryIdentificationEvent) {
        if (!mFragment.isRemoving()) {
            Battery battery = new Battery();
            battery.setSerialNumber(mBinding.serialNumber.getText().toString());
            // Unlike onNextClicked, the MAC is kept as typed and an empty invoice stays an empty
            // string.
            battery.setMacAddress(mBinding.macAddress.getText().toString());
            battery.setPurchasedFrom(mBinding.purchasedFrom.getText().toString());
            battery.setPurchaseDate(getDateFromString(mBinding.purchasedDate.getText().toString()));
            battery.setPurchaseDateFormat(mBinding.purchasedDate.getText().toString());
            battery.setInvoiceNumber(mBinding.invoiceNumber.getText().toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("battery", battery);
            // Position is decremented; for step 3 the previous screen opens at step 2.
            bundle.putInt("current-position-in-stepper", mCurrentStep.get() - 1);
            bundle.putBoolean("battery_previous_data", true);
            mStepperCallback.onPreviousStepSelected(mCurrentStep.get(), bundle);
        }
    }


    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        return mDisconnectNotification;
    }

    @Override
    public void hardDisconnect() {
    }

    @Override
    public void bluetoothError(Single<Throwable> t) {
        mDisconnectNotification.onNext(true);
        mProgressDialog.dismiss();
        showConnectionProblemDialog();
        mInProgress = false;
    }


    @Override
    public void onDestroy() {
        mDisconnectNotification.onNext(true);
        mDisposableObservables.dispose();
        mBetterConnectionManager.destroyAndUnregisterBluetoothReciever();
        super.onDestroy();
    }
}
