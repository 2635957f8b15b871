/*
 * Lets Dagger obtain a PDFReportData from BaseApplicationModule.providePDFReportData; the method
 * needs no inputs, so the module is the only state kept.
 */
package com.solledor.android.app;

import com.solledor.android.app.data.model.PDFReportData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvidePDFReportDataFactory implements Factory<PDFReportData> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvidePDFReportDataFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public PDFReportData get() {
    // Every call constructs a fresh PDFReportData through the module, and null is turned into an
    // exception with the message shown.
    return Preconditions.checkNotNull(module.providePDFReportData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PDFReportData> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvidePDFReportDataFactory(module);
  }

  /**
   * Static route to the same module method that bypasses the null check.
   */
  public static PDFReportData proxyProvidePDFReportData(BaseApplicationModule instance) {
    return instance.providePDFReportData();
  }
}
