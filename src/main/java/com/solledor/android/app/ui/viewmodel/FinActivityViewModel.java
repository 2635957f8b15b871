/*
 * Backs the vehicle-data form, with fields for VIN, email and comments, plus a barcode scan for
 * the VIN. The constructor binds itself, sets up the toolbar and seeds the form's VehicleData with
 * the stored email. Continuing validates the whole form through FlowManagerImpl. On success it
 * stores the vehicle data in the shared report data, saves the email if it changed, starts battery
 * identification with a fresh 24 V vehicle and an empty battery list, and finishes this screen.
 * The scan button first makes sure the camera permission is granted, then starts the scanner for
 * CODE_39. The validators are exposed for the layout to use.
 */
package com.solledor.android.app.ui.viewmodel;

import android.Manifest;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.zxing.BarcodeFormat;
import com.solledor.android.app.AppConst;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.VehicleData;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.ui.activities.FinActivity;
import com.solledor.android.app.ui.activities.IdentifyBatteryActivityNorthstar;
import com.solledor.android.app.ui.activities.QrCodeActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.ErrorValidator;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.flow.FlowManagerImpl;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FinActivityViewModel extends BaseViewModel {

    /**
     * The layout binds to this field. setVin changes the contained object in place, so it must
     * call notifyChange itself.
     */
    private final ObservableField<VehicleData> mVehicleData = new ObservableField<>();

    private BaseActivity mActivity;
    private ActivityFinBinding mBinding;

    public FinActivityViewModel(BaseActivity baseActivity, ActivityFinBinding binding) {

        mBinding = binding;
        mActivity = baseActivity;
        setActivity(mActivity);
        mBinding.setFinViewModel(this);

        setupToolbar();

        // The email field starts with the value from getAgmMailFromVin. saveNewMail compares
        // against the same value later.
        mVehicleData.set(new VehicleData(mApplicationSharedData.getAgmMailFromVin()));
        setupCommentsEditText();
    }

    private void setupCommentsEditText() {
        // Turning off horizontal scrolling and removing the line cap lets the comment wrap across
        // lines while still offering a Done action.
        mBinding.comments.setHorizontallyScrolling(false);
        mBinding.comments.setMaxLines(Integer.MAX_VALUE);
        mBinding.comments.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mBinding.comments.setOnEditorActionListener((view, actionId, event) -> {
            // Done hides the keyboard and scrolls to the bottom, and returning true consumes the
            // action. Any other action returns false and keeps the default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                UtilsMain.hideSoftKeyboard(mBaseActivity);
                mBinding.activityFinScroll.fullScroll(View.FOCUS_DOWN);
                return true;
            }
            return false;
        });
    }

    private void setupToolbar() {
        mActivity.setSupportActionBar(mBinding.toolbarIncluded.toolbar);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity.getSupportActionBar().setTitle("");
    }

    /**
     * The bundle keys and the stepper position 1 must match what IdentifyBatteryActivityNorthstar
     * reads. The bundle is built on every click but used only when validation passes.
     */
    public void openIdentifyBatteryScreen(View view) {
        Battery battery = new Battery();
        Vehicle vehicle = new Vehicle();
        vehicle.setVoltSystem(VoltageSystem.V24.getVolt());
        Bundle bundle = new Bundle();
        bundle.putSerializable("battery", battery);
        bundle.putSerializable("mVehicle", vehicle);
        bundle.putSerializable("SAVE_BATTERY_LIST", new ArrayList<Battery>());
        bundle.putInt("current-position-in-stepper", 1);

        if(formValidated()) {
            pdfReportData.setVehicleData(mVehicleData.get());
            saveNewMail();
            mNavigationController.startActivityForResultWithExtras(IdentifyBatteryActivityNorthstar.class, bundle, AppConst.BATTERY_IDENTIFY_REQUEST_CODE);
            mActivity.finish();
        }
    }

    private void saveNewMail() {
        String mail = mBinding.email.getText().toString();
        // The address is written back only when it differs from the stored one.
        if(!mail.equals(mApplicationSharedData.getAgmMailFromVin())){
            mApplicationSharedData.setAgmMail(mail);
        }
    }

    private boolean formValidated() {
        return FlowManagerImpl.validateInputOnFinScreen(mBinding);
    }

    public void onQrCodeClicked(View view) {
        // With the permission already held, the scanner opens at once. Otherwise it opens only
        // after a grant.
        if(!mPermissionsController.hasPermission(Manifest.permission.CAMERA, mBaseActivity)) {
            mPermissionsController.requestPermission(Manifest.permission.CAMERA)
                    .subscribe(new Observer<PermissionsController.PermissionInfo>() {
                        Disposable disposable = null;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposableObservables.add(d);
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull PermissionsController.PermissionInfo permissionInfo) {
                            if(permissionInfo.isGrantedStatus()) {
                                openBarcodeScanner();
                            }
                            // onSubscribe runs before onNext, so disposable is set here. Disposing
                            // after the first result means only one answer is acted on. A denial
                            // does nothing.
                            disposable.dispose();
                        }

                        @Override public void onComplete() { }
                        @Override public void onError(@NonNull Throwable e) { }
                    });
        } else {
            openBarcodeScanner();
        }
    }

    private void openBarcodeScanner() {
        Bundle extras = new Bundle();
        extras.putSerializable("SAVE_BATTERY_LIST", new ArrayList<Battery>());
        // The scanner is asked for CODE_39 barcodes.
        extras.putSerializable("BARCODE_FORMAT", BarcodeFormat.CODE_39);
        mNavigationController.startActivityForResultWithExtras(QrCodeActivityNorthstar.class, extras, FinActivity.QR_CODE_REQUEST_CODE);
    }

    public ObservableField<VehicleData> getVehicleData() {
        return mVehicleData;
    }

    /**
     * A null VIN is ignored. A VIN that fails validation is still stored, but no error is shown
     * here; only a passing VIN clears an earlier error display.
     */
    public void setVin(String vin) {
        if(vin != null) {
            mVehicleData.get().setVin(vin);
            mVehicleData.notifyChange();
            if(vehicleIdLengthValidator().validateText(vin) == null)
                clearVinValidation();
        }
    }

    private void clearVinValidation() {
        mBinding.vehicleId.setBackgroundResource(R.drawable.edittext_white_transparent);
        mBinding.finVehicleIdLayout.setError(null);
        mBinding.finVehicleIdLayout.setErrorEnabled(false);
    }

    public BetterTextValidator emailValidator() {
        // The validator returns null for a valid address and an error string otherwise.
        return text -> {
            if(!ErrorValidator.mailValidate(text))
                return getString(R.string.error_invalid_mail_addresss);
            return null;
        };
    }

    public BetterTextValidator vehicleIdLengthValidator() {
        // Checks run in this order: empty, whitespace, then length. For example, "ABC 1" fails on
        // whitespace before its length is checked. A 15-character VIN with no spaces gets the
        // invalid-VIN error, while 14 or 17 characters pass.
        return vin -> {
            String emptyError = emptyValidator().validateText(vin);
            if(emptyError != null)
                return emptyError;
            if(containsWhiteSpace(vin))
                return getString(R.string.error_invalid_characters);
            if(vin.length() != 14 && vin.length() != 17)
                return getString(R.string.error_invalid_vin);
            return null;
        };
    }

    /**
     * Character.isWhitespace also catches tabs and line breaks, not only spaces.
     */
    private boolean containsWhiteSpace(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isWhitespace(text.charAt(i)))
                return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
