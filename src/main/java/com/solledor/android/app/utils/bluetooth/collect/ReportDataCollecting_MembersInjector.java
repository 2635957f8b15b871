/*
 * Dagger members injector that fills the two injected fields of a ReportDataCollecting object from
 * providers given at construction. injectMembers rejects a null target, then takes one value from
 * each provider and assigns both fields. The static inject methods set one field each from a
 * provider the caller passes in.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDataCollecting_MembersInjector implements MembersInjector<ReportDataCollecting> {
  private final Provider<PDFReportData> mPDFReportDataProvider;

  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  public ReportDataCollecting_MembersInjector(Provider<PDFReportData> mPDFReportDataProvider,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    this.mPDFReportDataProvider = mPDFReportDataProvider;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
  }

  public static MembersInjector<ReportDataCollecting> create(
      Provider<PDFReportData> mPDFReportDataProvider,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    return new ReportDataCollecting_MembersInjector(
        mPDFReportDataProvider, applicationSharedDataProvider);
  }

  @Override
  public void injectMembers(ReportDataCollecting instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether separate instances get the same object depends
    // on how that provider is scoped.
    instance.mPDFReportData = mPDFReportDataProvider.get();
    instance.applicationSharedData = applicationSharedDataProvider.get();
  }

  public static void injectMPDFReportData(
      ReportDataCollecting instance, Provider<PDFReportData> mPDFReportDataProvider) {
    instance.mPDFReportData = mPDFReportDataProvider.get();
  }

  public static void injectApplicationSharedData(
      ReportDataCollecting instance, Provider<ApplicationSharedData> applicationSharedDataProvider) {
    instance.applicationSharedData = applicationSharedDataProvider.get();
  }
}
