/*
 * Fills the eight injected fields of a BaseViewModel. One javax.inject.Provider is kept per field,
 * and each injectMembers call asks every provider for a value once and assigns it directly to the
 * matching field. The progress dialog, analytics instance, disposable set and activity fields are
 * not touched here. The field writes compile because this class sits in the same package as
 * NorthstarBaseViewModel, where the targets are protected or public.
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

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Each provider is stored as given and only queried in injectMembers, so whether a field gets a
   * fresh or a shared instance depends on how the provider is bound.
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
   * create passes its arguments through in this exact order, so the two parameter lists must stay
   * aligned.
   */
  public BaseViewModel_MembersInjector(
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
   * Static factory that returns the same result as the constructor, taking the providers in the
   * same order.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
    return new BaseViewModel_MembersInjector(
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
  public void injectMembers(BaseViewModel instance) {
    // Rejecting null up front gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in field declaration order, once per field per injection; injecting the
    // same view model twice replaces every field with whatever the providers return at that time.
    instance.mFlowManager = mFlowManagerProvider.get();
    instance.mNavigationController = mNavigationControllerProvider.get();
    instance.mDevicesListHelper = mDevicesListHelperProvider.get();
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.pdfReportData = pdfReportDataProvider.get();
    instance.mUpdateBatteriesManager = mUpdateBatteriesManagerProvider.get();
  }
}
