package com.solledor.android.app.ui.viewmodel;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.ui.viewmodel.base.NorthstarBaseViewModel_MembersInjector;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;
import com.solledor.android.app.utils.flow.FlowManagerImpl;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of a MainActivityViewModel from one Provider per field. The create factory
 * and the constructor store nine providers in the same order. injectMembers rejects a null
 * instance and then fills the fields inherited from the base view model through the static helpers
 * of NorthstarBaseViewModel_MembersInjector, which receive the Provider itself.
 * mApplicationSharedData and mDataBus are assigned directly from get(), and
 * mNorthStarBluetoothManager is filled last. The static injectMNorthStarBluetoothManager fills
 * only that one field, with the same get() call.
 */
public final class MainActivityViewModel_MembersInjector
    implements MembersInjector<MainActivityViewModel> {
  /**
   * Whether get() returns a shared or a new instance depends on the scope of each binding, not on
   * this class.
   */
  private final Provider<FlowManagerImpl> mFlowManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<DevicesListHelper> mDevicesListHelperProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  private final Provider<BusProvider> mDataBusProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<PDFReportData> pdfReportDataProvider;

  private final Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider;

  private final Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider;

  public MainActivityViewModel_MembersInjector(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    this.mFlowManagerProvider = mFlowManagerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mDevicesListHelperProvider = mDevicesListHelperProvider;
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.pdfReportDataProvider = pdfReportDataProvider;
    this.mUpdateBatteriesManagerProvider = mUpdateBatteriesManagerProvider;
    this.mNorthStarBluetoothManagerProvider = mNorthStarBluetoothManagerProvider;
  }

  /**
   * Arguments are in the same order as in the constructor.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    return new MainActivityViewModel_MembersInjector(
        mFlowManagerProvider,
        mNavigationControllerProvider,
        mDevicesListHelperProvider,
        mApplicationSharedDataProvider,
        mDataBusProvider,
        mPermissionsControllerProvider,
        pdfReportDataProvider,
        mUpdateBatteriesManagerProvider,
        mNorthStarBluetoothManagerProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // Fails fast with a message instead of failing inside the first helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through helpers that take the Provider rather than a value.
    NorthstarBaseViewModel_MembersInjector.injectMFlowManager(instance, mFlowManagerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMDevicesListHelper(
        instance, mDevicesListHelperProvider);
    // These two fields are reachable from this package, so they are assigned directly.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    NorthstarBaseViewModel_MembersInjector.injectMPermissionsController(
        instance, mPermissionsControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectPdfReportData(instance, pdfReportDataProvider);
    NorthstarBaseViewModel_MembersInjector.injectMUpdateBatteriesManager(
        instance, mUpdateBatteriesManagerProvider);
    // Injected after every inherited field.
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }

  public static void injectMNorthStarBluetoothManager(
      MainActivityViewModel instance,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }
}
