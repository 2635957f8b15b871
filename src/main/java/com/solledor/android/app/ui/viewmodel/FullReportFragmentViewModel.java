/*
 * Shows the outcome of full report generation and offers the follow-up actions. The SUCCESS or
 * FAIL state passed in picks the title, description, text color and background once, in the
 * constructor. Try again collects data from the batteries again and passes the new state to the
 * listener instead of changing this model. Send gathers the report files from the shared
 * pdfReportData as attachments and hands them to PdfPrinter to email. Preview opens
 * PdfPreviewActivity.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.activities.PdfPreviewActivity;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.OnReportStateChangeListener;
import com.solledor.android.app.utils.Utils;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import creators.json.JsonEncryptor;
import creators.pdf.creator.PdfPrinter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class FullReportFragmentViewModel extends BaseViewModel {

    /**
     * Fixed for the model's lifetime. A new state from a retry goes to the listener and is not
     * stored here.
     */
    private final ReportState mReportState;
    private final OnReportStateChangeListener mOnReportStateChangeListener;

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();
    private final ObservableField<Integer> mTextColor = new ObservableField<>();
    private final ObservableField<Drawable> mBackgroundDrawable = new ObservableField<>();

    public FullReportFragmentViewModel(BaseActivity baseActivity,
                                       ReportState reportState,
                                       OnReportStateChangeListener onReportStateChangeListener) {
        setActivity(baseActivity);
        mReportState = reportState;
        mOnReportStateChangeListener = onReportStateChangeListener;

        initTexts();
    }

    /**
     * Any state other than SUCCESS or FAIL keeps empty texts and color 0 and leaves the background
     * unset.
     */
    private void initTexts() {
        String title = "";
        String description = "";
        int textColor = 0;
        switch (mReportState) {
            case SUCCESS:
                title = getString(R.string.full_report_success_title);
                description = getString(R.string.full_report_success_description);
                textColor = getColor(R.color.generateReportFullSuccessTextColor);
                mBackgroundDrawable.set(mBaseActivity.getDrawable(R.drawable.app_background_green));
                break;
            case FAIL:
                title = getString(R.string.full_report_failed_title);
                description = getString(R.string.full_report_failed_description);
                textColor = getColor(R.color.generateReportFullFailTextColor);
                mBackgroundDrawable.set(mBaseActivity.getDrawable(R.drawable.app_background_red));
                break;
        }
        mTitle.set(title);
        mDescription.set(description);
        mTextColor.set(textColor);
    }

    public ObservableField<String> getTitle() {
        return mTitle;
    }

    public ObservableField<String> getDescription() {
        return mDescription;
    }

    public void onTryAgainClicked(View view) {
        showProgressDialog();
        // The progress dialog is shown before subscribing and is dismissed on the first emission
        // or on an error.
        pdfReportData.getReportDataCollecting().getDataFromBatteries().subscribe(new Observer<ReportState>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableObservables.add(d);
            }

            @Override
            public void onNext(ReportState reportState) {
                mProgressDialog.dismiss();
                mDisposableObservables.clear();
                // The listener gets the new state only after the dialog has closed.
                mOnReportStateChangeListener.onReportStateChange(reportState);
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                mDisposableObservables.clear();
            }

            @Override
            public void onComplete() { }
        });
    }

    public ObservableField<ReportState> getReportState() {
        // Each call wraps the current state in a new field, so writes to the returned field never
        // reach mReportState.
        return new ObservableField<>(mReportState);
    }

    public void onSendReportClicked(View view) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Attachments go in order: PDF, CSV when it was written, then the encrypted JSON only when
        // encryption returns a path.
        uris.add(Utils.createUriFromFile(mBaseActivity, pdfReportData.getPdfResult().getPdfFile()));
        if (pdfReportData.getCsvFile() != null) {
            uris.add(Utils.createUriFromFile(mBaseActivity, pdfReportData.getCsvFile()));
        }

        // The JSON file is encrypted first, and a null path means no encrypted attachment is
        // added.
        String encryptedFilePath = JsonEncryptor.encryptFile(pdfReportData.getJsonFile().getPath());
        if (encryptedFilePath != null) {
            uris.add(Utils.createUriFromFile(mBaseActivity, new File(encryptedFilePath)));
        }

        // The recipient and subject come from pdfReportData's vehicle data, and the mail body is
        // the CSV report text.
        new PdfPrinter().sendPdfViaEmail(mBaseActivity,
                pdfReportData.getVehicleData().getEmail(),
                Utils.getEmailSubject(mBaseActivity, pdfReportData.getVehicleData().getVin()),
                pdfReportData.getCsvCreator().getCsvReport().toString(),
                uris);
    }

    public void openPdfPreviewActivity(View view) {
        mNavigationController.startActivity(PdfPreviewActivity.class, false);
    }

    public ObservableField<Integer> getTextColor() {
        return mTextColor;
    }

    public ObservableField<Drawable> getBackgroundDrawable() {
        return mBackgroundDrawable;
    }
}
