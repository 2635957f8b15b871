/*
 * Fills the eight dependency fields of a NorthstarBaseViewModel from Dagger providers. The
 * providers are handed in once, through the constructor or create, and kept for the injector's
 * lifetime. Each call to injectMembers asks every provider for a value with get() and writes it
 * straight into the view model's fields, so each injection receives whatever those providers
 * return at that moment. The static inject methods do the same for a single field, using a
 * provider the caller passes in.
 */
package com.solledor.android.app.ui.viewmodel.base;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.flow.FlowManagerImpl;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The fields are final and never replaced after
 * construction, so one injector can fill any number of view models.
 */
public final class NorthstarBaseViewModel_MembersInjector implements MembersInjector<NorthstarBaseViewModel> {
  private final Provider<FlowManagerImpl> mFlowManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<DevicesListHelper> mDevicesListHelperProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  private final Provider<BusProvider> mDataBusProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<PDFReportData> pdfReportDataProvider;

  private final Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider;

  /**
   * Stores the providers without checking them. A null provider is accepted here and only fails
   * later, with a NullPointerException, when injectMembers calls get() on it.
   */
  public NorthstarBaseViewModel_MembersInjector(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    this.mFlowManagerProvider = mFlowManagerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mDevicesListHelperProvider = mDevicesListHelperProvider;
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.pdfReportDataProvider = pdfReportDataProvider;
    this.mUpdateBatteriesManagerProvider = mUpdateBatteriesManagerProvider;
  }

  /**
   * Static factory that only calls the constructor and adds no checks or caching, so two calls
   * give two independent injectors over the same providers.
   */
  public static MembersInjector<NorthstarBaseViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    return new NorthstarBaseViewModel_MembersInjector(
        mFlowManagerProvider,
        mNavigationControllerProvider,
        mDevicesListHelperProvider,
        mApplicationSharedDataProvider,
        mDataBusProvider,
        mPermissionsControllerProvider,
        pdfReportDataProvider,
        mUpdateBatteriesManagerProvider);
  }

  @Override
  public void injectMembers(NorthstarBaseViewModel instance) {
    // A null target is rejected before any provider is asked for a value, so a failed call runs no
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get() each. If a provider throws part way
    // through, the fields set before it keep their new values and the rest stay as they were.
    // Writing the fields directly requires them to be accessible from this package.
    instance.mFlowManager = mFlowManagerProvider.get();
    instance.mNavigationController = mNavigationControllerProvider.get();
    instance.mDevicesListHelper = mDevicesListHelperProvider.get();
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.pdfReportData = pdfReportDataProvider.get();
    instance.mUpdateBatteriesManager = mUpdateBatteriesManagerProvider.get();
  }

  /**
   * Sets only mFlowManager from the given provider and skips the null check that injectMembers
   * performs. The other single-field methods below follow the same pattern.
   */
  public static void injectMFlowManager(
      NorthstarBaseViewModel instance, Provider<FlowManagerImpl> mFlowManagerProvider) {
    instance.mFlowManager = mFlowManagerProvider.get();
  }

  public static void injectMNavigationController(
      NorthstarBaseViewModel instance,
      Provider<NavigationController> mNavigationControllerProvider) {
    instance.mNavigationController = mNavigationControllerProvider.get();
  }

  public static void injectMDevicesListHelper(
      NorthstarBaseViewModel instance, Provider<DevicesListHelper> mDevicesListHelperProvider) {
    instance.mDevicesListHelper = mDevicesListHelperProvider.get();
  }

  public static void injectMPermissionsController(
      NorthstarBaseViewModel instance,
      Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectPdfReportData(
      NorthstarBaseViewModel instance, Provider<PDFReportData> pdfReportDataProvider) {
    instance.pdfReportData = pdfReportDataProvider.get();
  }

  public static void injectMUpdateBatteriesManager(
      NorthstarBaseViewModel instance,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    instance.mUpdateBatteriesManager = mUpdateBatteriesManagerProvider.get();
  }
}
