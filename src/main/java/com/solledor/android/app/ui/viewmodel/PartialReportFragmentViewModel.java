/*
 * Backs the partial-report screen, which can email the report, retry collecting battery data, or
 * open the PDF preview. Each action reads the shared pdfReportData from the base view model. Its
 * PDF result, JSON file, vehicle data and CSV creator are dereferenced without checks, so they
 * must be filled before sending. A retry shows a progress dialog, subscribes to the battery data
 * collection and passes the emitted report state to the listener given by the owning screen, which
 * decides what to show next.
 */
package com.solledor.android.app.ui.viewmodel;

import android.net.Uri;
import android.view.View;

import com.solledor.android.app.databinding.FragmentPartialReportBinding;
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

public class PartialReportFragmentViewModel extends BaseViewModel {

    /**
     * Receives each ReportState produced by a retry.
     */
    private final OnReportStateChangeListener mOnReportStateChangeListener;

    private final FragmentPartialReportBinding mBinding;

    public PartialReportFragmentViewModel(BaseActivity activity,
                                          OnReportStateChangeListener onReportStateChangeListener,
                                          FragmentPartialReportBinding binding) {
        setActivity(activity);
        mBinding = binding;
        mOnReportStateChangeListener = onReportStateChangeListener;
    }

    /**
     * The PDF is always attached, the CSV when it was written. The encrypted JSON is attached only
     * when encryptFile returns a path, so a failed encryption still sends the others.
     */
    public void onSendReportClicked(View view) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Utils.createUriFromFile(mBaseActivity, pdfReportData.getPdfResult().getPdfFile()));
        if (pdfReportData.getCsvFile() != null) {
            uris.add(Utils.createUriFromFile(mBaseActivity, pdfReportData.getCsvFile()));
        }

        String filePath = JsonEncryptor.encryptFile(pdfReportData.getJsonFile().getPath());

        if (filePath != null) {
            uris.add(Utils.createUriFromFile(mBaseActivity, new File(filePath)));
        }

        PdfPrinter printer = new PdfPrinter();
        // The recipient comes from the vehicle data's email, the subject is built from its VIN,
        // and the body is the CSV report's text, separate from the attached files.
        printer.sendPdfViaEmail(mBaseActivity, pdfReportData.getVehicleData().getEmail(), Utils.getEmailSubject(mBaseActivity, pdfReportData.getVehicleData().getVin()), pdfReportData.getCsvCreator().getCsvReport().toString(), uris);
    }

    public void onTryAgainClicked(View view) {
        showProgressDialog();

        // The Disposable is kept in the shared container so it can be cleared once a state or an
        // error arrives.
        pdfReportData.getReportDataCollecting().getDataFromBatteries().subscribe(new Observer<ReportState>() {

            @Override
            public void onSubscribe(Disposable d) {
                mDisposableObservables.add(d);
            }

            @Override
            public void onNext(ReportState reportState) {
                // The dialog shown by the retry is dismissed before the state is passed on, so the
                // listener starts with no dialog over the screen.
                mProgressDialog.dismiss();
                mDisposableObservables.clear();
                mOnReportStateChangeListener.onReportStateChange(reportState);
            }

            @Override
            public void onError(Throwable e) {
                // On error nothing reaches the listener, so the screen stays as it was and the
                // user can press try again.
                mProgressDialog.dismiss();
                mDisposableObservables.clear();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void openPdfPreviewActivity(View view) {
        // Nothing is passed to the preview, because its view model reads the same shared
        // pdfReportData.
        mNavigationController.startActivity(PdfPreviewActivity.class, false);
    }
}
