/*
 * Fills the injectable fields of a NewActivityBatteryGridUpdateViewModel from eight Dagger
 * providers. The providers are captured once, through create or the constructor, and each
 * injectMembers call hands every one of them on to the given instance. Six go through the static
 * helpers of NorthstarBaseViewModel_MembersInjector, while the shared-data and bus fields are
 * assigned directly from get().
 */
package com.solledor.android.app.ui.viewmodel.update;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.ui.viewmodel.base.NorthstarBaseViewModel_MembersInjector;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.flow.FlowManagerImpl;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewActivityBatteryGridUpdateViewModel_MembersInjector
    implements MembersInjector<NewActivityBatteryGridUpdateViewModel> {
  /**
   * One provider per injected field, held for the injector's lifetime and used again on each
   * injection instead of being resolved once.
   */
  private final Provider<FlowManagerImpl> mFlowManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<DevicesListHelper> mDevicesListHelperProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  private final Provider<BusProvider> mDataBusProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<PDFReportData> pdfReportDataProvider;

  private final Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public NewActivityBatteryGridUpdateViewModel_MembersInjector(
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
   * Static factory wrapping the constructor, which passes the eight providers on in the same
   * positional order.
   */
  public static MembersInjector<NewActivityBatteryGridUpdateViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    return new NewActivityBatteryGridUpdateViewModel_MembersInjector(
        mFlowManagerProvider,
        mNavigationControllerProvider,
        mDevicesListHelperProvider,
        mApplicationSharedDataProvider,
        mDataBusProvider,
        mPermissionsControllerProvider,
        pdfReportDataProvider,
        mUpdateBatteriesManagerProvider);
  }

  /**
   * Fields are set in a fixed order: flow manager, navigation controller and devices helper, then
   * the two direct fields, then permissions, PDF report data and the update manager.
   */
  @Override
  public void injectMembers(NewActivityBatteryGridUpdateViewModel instance) {
    // A null target is rejected before any provider is touched, so a failed call invokes none of
    // them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers receive the provider itself rather than a value, so how and when it is
    // resolved is up to them.
    NorthstarBaseViewModel_MembersInjector.injectMFlowManager(instance, mFlowManagerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMDevicesListHelper(
        instance, mDevicesListHelperProvider);
    // These two fields are written directly, so they must stay visible from this package. Each
    // get() runs on every injection, so two view models share one object only if the provider
    // returns the same instance.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    NorthstarBaseViewModel_MembersInjector.injectMPermissionsController(
        instance, mPermissionsControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectPdfReportData(instance, pdfReportDataProvider);
    NorthstarBaseViewModel_MembersInjector.injectMUpdateBatteriesManager(
        instance, mUpdateBatteriesManagerProvider);
  }
}
