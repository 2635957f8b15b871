/*
 * Runs the camera barcode scanner for either a battery QR code or a VIN barcode and returns the
 * decoded values to the calling activity as result extras. The format to accept comes from
 * BARCODE_FORMAT in the bundle. The constructor builds a ZXing scanner view whose finder frame
 * shape depends on that format. The activity must forward onResume and onPause to start and stop
 * the camera. Each decoded frame reaches handleResult, which extracts fields and rejects batteries
 * already in SAVE_BATTERY_LIST or VINs the validator refuses. It colours the frame white, green or
 * red. The mWasCodeFound flag stops later frames from being used while a code is being accepted or
 * an error dialog is showing.
 */
package com.solledor.android.app.ui.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.solledor.android.app.R;
import com.solledor.android.app.data.errors.DialogHandler;
import com.solledor.android.app.databinding.ActivityQrCodeBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.BaseScannerValidator;
import com.solledor.android.app.utils.VinValidator;
import com.solledor.android.app.utils.views.BarcodeFinderView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrCodeActivityViewModel extends BaseViewModel implements ZXingScannerView.ResultHandler {

    /**
     * A QR payload must contain this segment; extractData then reads the last two slash-separated
     * parts.
     */
    private static final String QR_CODE_VALIDATOR = "/b/";
    private static final CharSequence CODE_39_VALIDATOR = "";
    /**
     * The flag is set in the constructor and applied by onResume's one-second timer, so the flash
     * comes on shortly after the first start.
     */
    private static final boolean FLASHLIGHT_STATE_ON_DEFAULT = true;

    /**
     * Bound by the layout for the flashlight state. onPause sets it to false, so after a pause and
     * resume the flash stays off until the user toggles it.
     */
    public final ObservableBoolean flashlightOnStatusObservable = new ObservableBoolean();
    /**
     * MAC addresses of batteries the caller has already saved; a QR code for any of them goes to
     * the error dialog.
     */
    private final ArrayList<String> mSaveBatteries;
    private BarcodeFormat mAcceptedBarcodeFormat;
    /**
     * While true, handleResult ignores new frames. The error dialogs and onResume clear it.
     */
    private boolean mWasCodeFound = false;
    /**
     * Set only when scanning CODE_39; for QR codes it stays null and no extra check runs.
     */
    private BaseScannerValidator mValidator;
    /**
     * Non-null while a wrong-code dialog built here is up; the dismiss listeners reset it to null.
     */
    private AlertDialog.Builder mDialogWrongQr;
    private BarcodeFinderView mCustomViewFinderView;
    private ZXingScannerView mScannerView;
    ActivityQrCodeBinding mBinding;

    public QrCodeActivityViewModel(@NonNull BaseActivity activity,
                                   ActivityQrCodeBinding binding,
                                   Bundle bundle) {
        setActivity(activity);
        mBinding = binding;
        flashlightOnStatusObservable.set(FLASHLIGHT_STATE_ON_DEFAULT);

        mSaveBatteries = (ArrayList<String>) bundle.getSerializable("SAVE_BATTERY_LIST");
        mAcceptedBarcodeFormat = (BarcodeFormat) bundle.getSerializable("BARCODE_FORMAT");

        // init validators
        if (mAcceptedBarcodeFormat == BarcodeFormat.CODE_39) {
            mValidator = new VinValidator();
        }

        // set custom view finder
        ViewGroup contentFrame = mBinding.contentFrame;
        // The anonymous subclass swaps in a BarcodeFinderView whose area comes from getFinderArea.
        // That area reads mAcceptedBarcodeFormat, which is why the format is read from the bundle
        // first. The stored view is what changeQrScopeColor recolours.
        mScannerView = new ZXingScannerView(activity) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                mCustomViewFinderView = new BarcodeFinderView(context, getFinderArea());
                return mCustomViewFinderView;
            }
        };

        // add camera
        contentFrame.addView(mScannerView);
    }

    @Override
    public void handleResult(final Result rawResult) {

        Log.i("QR", "Contents = " + rawResult.getText() +
                ", Format = " + rawResult.getBarcodeFormat().toString());

        // Note:
        // "If camera preview has stopped, users may click a
        // button to resume the camera preview that calls mScannerView.resumeCameraPreview(this)"
        mScannerView.resumeCameraPreview(QrCodeActivityViewModel.this);

        if (!mWasCodeFound) {
            changeQrScopeColor(getColor(R.color.white));

            // An empty map means the code had the wrong format or content, which leads to the
            // wrong-code branch below.
            final HashMap<String, String> data = extractData(rawResult);

            if (!data.isEmpty()) {
                try {
                    // Set before the checks so that later frames are ignored during the error
                    // dialog or the one-second success delay.
                    mWasCodeFound = true;
                    // the battery from this code is already in the saved list
                    if (data.containsKey("mac_address") && mSaveBatteries.contains(data.get("mac_address"))) {
                        // Thrown only to reach the catch below, which shows the error dialog; any
                        // other exception in this block takes the same path.
                        throw new Exception("WrongBattery");
                    }

                    // if a validator is set, test data against it
                    if (mValidator != null && !mValidator.validate(rawResult.getText())) {
                        // Returning leaves mWasCodeFound true; the dismiss listener in
                        // onVinValidationFailed clears it.
                        onVinValidationFailed();
                        return;
                    }

                    logEvent(R.string.ga_event_use_qr_code);
                    changeQrScopeColor(getColor(R.color.scopeGreen));

                    // The one-second delay keeps the green frame visible before the activity
                    // finishes. onPause cancels the timer.
                    Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposableObservables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // Built only after the delay, from the format and data captured for
                            // this frame.
                            Bundle bundle = buildBundle(rawResult.getBarcodeFormat(), data);
                            mNavigationController.finishActivityWithExtras(bundle);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });
                } catch (Exception ignored) {
                    changeQrScopeColor(getColor(R.color.scopeRed));
                    DialogHandler.qrCodeErrorDialog(mBaseActivity, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Scanning resumes only after the user acknowledges the error dialog.
                            mWasCodeFound = false;
                            changeQrScopeColor(getColor(R.color.white));
                            dialog.dismiss();
                        }
                    }).show();
                }
            } else {
                changeQrScopeColor(getColor(R.color.scopeRed));
                // Empty results do not set mWasCodeFound, so frames keep arriving. This null check
                // keeps a run of bad frames from opening one dialog per frame.
                if (mDialogWrongQr == null) {
                    mDialogWrongQr = DialogHandler.
                            getAlertDialogBuilder(mBaseActivity, getString(R.string.qr_code_error_title), getString(R.string.qr_code_error_description))
                            .setOnDismissListener(dialogInterface -> {
                                changeQrScopeColor(getColor(R.color.white));
                                mDialogWrongQr = null;
                            });

                    mDialogWrongQr.show();
                }
            }
        }
    }

    /**
     * called when a valid barcode format was found but the provided data is wrong (eg. wrong vin)
     */
    private void onVinValidationFailed() {
        changeQrScopeColor(getColor(R.color.scopeRed));
        // Storing the builder here also blocks the wrong-code branch from opening a second dialog
        // while this one is up.
        mDialogWrongQr = DialogHandler.
                getAlertDialogBuilder(mBaseActivity, getString(mValidator.getErrorTitle()), getString(mValidator.getErrorDescription()))
                .setOnDismissListener(dialogInterface -> {
                    changeQrScopeColor(getColor(R.color.white));
                    mDialogWrongQr = null;
                    mWasCodeFound = false;
                });
        mDialogWrongQr.show();
    }

    private HashMap<String, String> extractData(Result rawResult) {
        String code = rawResult.getText();
        HashMap<String, String> data = new HashMap<>();

        // A code in any format other than the requested one returns an empty map.
        if (rawResult.getBarcodeFormat() == mAcceptedBarcodeFormat) {
            if (rawResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                if (code.contains(QR_CODE_VALIDATOR)) {
                    // Example: "x/b/123/ab" splits into x, b, 123 and ab, giving serial_number
                    // "123" and mac_address "ab".
                    String[] values = code.split("/");
                    String macAddress = values[values.length - 1];
                    String serialNumber = values[values.length - 2];

                    data.put("mac_address", macAddress);
                    data.put("serial_number", serialNumber);
                }
            }
            if (rawResult.getBarcodeFormat() == BarcodeFormat.CODE_39) {
                if (code.contains(CODE_39_VALIDATOR)) {
                    data.put("VIN", code);
                }
            }
        }
        return data;
    }

    private Bundle buildBundle(BarcodeFormat barcodeFormat, HashMap<String, String> data) {
        Bundle bundle = new Bundle();
        // Only the keys for the scanned format are written: mac_address and serial_number for a QR
        // code, VIN for CODE_39.
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            bundle.putString("mac_address", data.get("mac_address"));
            bundle.putString("serial_number", data.get("serial_number"));
        }

        if (barcodeFormat == BarcodeFormat.CODE_39) {
            bundle.putString("VIN", data.get("VIN"));
        }

        return bundle;
    }

    private void changeQrScopeColor(Integer color) {
        mCustomViewFinderView.changeQrScopeColor(color);
    }

    /**
     * Must be called from the activity's onResume. It re-registers this handler, re-enables
     * scanning and drops leftover timers before scheduling the flash.
     */
    public void onResume() {
        // turn on detection of QR
        mScannerView.setResultHandler(this);
        // turn on camera
        mScannerView.startCamera();
        // turn on autofocus (if available)
        mScannerView.setAutoFocus(true);

        mWasCodeFound = false;
        mDisposableObservables.clear();

        // The flash is applied one second after the camera starts, using the observable's current
        // value: on by default on the first resume, off after any pause.
        Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposableObservables.add(d);
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                setFlash(flashlightOnStatusObservable.get());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Example: with the observable false, the flash is turned on and then the observable becomes
     * true for the layout.
     */
    public void toggleFlashlight(View view) {
        setFlash(!flashlightOnStatusObservable.get());
        flashlightOnStatusObservable.set(!flashlightOnStatusObservable.get());
    }

    private void setFlash(boolean turnFlashOn) {
        mScannerView.setFlash(turnFlashOn);
    }

    /**
     * Must be called from the activity's onPause so that the camera and flash are released while
     * the screen is not visible.
     */
    public void onPause() {
        // turn off flashlight
        setFlash(false);
        // stop camera preview
        mScannerView.stopCamera();
        // mark flashlight as off
        flashlightOnStatusObservable.set(false);
        // stop the timers; the container stays usable for the next onResume
        mDisposableObservables.clear();
    }

    private BarcodeFinderView.BarcodeFinderArea getFinderArea() {
        // CODE_39 gets the custom finder area; QR and any other format get a square one.
        return (mAcceptedBarcodeFormat == BarcodeFormat.CODE_39) ? BarcodeFinderView.BarcodeFinderArea.CUSTOM : BarcodeFinderView.BarcodeFinderArea.SQUARE;
    }
}
