/*
 * Fills the dependency fields of a NewActivityBatteryListUpdateViewModel instance for Dagger,
 * using one Provider per dependency that the constructor or create stores. Nothing is resolved
 * until injectMembers runs. That call rejects null, then sets the fields in a fixed order. Two
 * fields are assigned directly from their providers. The other six are passed, along with their
 * providers, to static helpers on NorthstarBaseViewModel_MembersInjector.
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

public final class NewActivityBatteryListUpdateViewModel_MembersInjector
        implements MembersInjector<NewActivityBatteryListUpdateViewModel> {
  /**
   * Each field holds a Provider rather than a value. Whether get() yields a fresh or a shared
   * object depends on how the binding is scoped, not on this class.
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
   * Stores the eight providers as given, with no null checks. A null provider only fails later,
   * when injectMembers uses it.
   */
  public NewActivityBatteryListUpdateViewModel_MembersInjector(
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
   * Static factory with the same argument order as the constructor. It returns a new injector on
   * every call, so two calls never share one.
   */
  public static MembersInjector<NewActivityBatteryListUpdateViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    return new NewActivityBatteryListUpdateViewModel_MembersInjector(mFlowManagerProvider, mNavigationControllerProvider, mDevicesListHelperProvider, mApplicationSharedDataProvider, mDataBusProvider, mPermissionsControllerProvider, pdfReportDataProvider, mUpdateBatteriesManagerProvider);
  }

  @Override
  public void injectMembers(NewActivityBatteryListUpdateViewModel instance) {
    // Rejecting null before any assignment means a null instance never reaches the helpers or the
    // provider calls below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are handed to the base view model's injector together with their provider
    // instead of being assigned here, so how each one is set lives in that class.
    NorthstarBaseViewModel_MembersInjector.injectMFlowManager(instance, mFlowManagerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMDevicesListHelper(instance, mDevicesListHelperProvider);
    // These two fields are assigned directly with the provider's current value. This requires them
    // to be writable from this package.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    NorthstarBaseViewModel_MembersInjector.injectMPermissionsController(instance, mPermissionsControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectPdfReportData(instance, pdfReportDataProvider);
    NorthstarBaseViewModel_MembersInjector.injectMUpdateBatteriesManager(instance, mUpdateBatteriesManagerProvider);
  }
}
