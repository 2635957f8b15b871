/*
 * Fills the injectable fields of a BatteryDetailViewModel from nine Dagger providers that are held
 * from construction. injectMembers asks each provider for a value and stores it in the matching
 * field. Six fields go through static helpers on NorthstarBaseViewModel_MembersInjector, which
 * take the provider itself. The other three are assigned directly from get(). Each injectMembers
 * call asks the providers again, so whether two view models share an object depends on how each
 * provider is bound.
 */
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

public final class BatteryDetailViewModel_MembersInjector implements MembersInjector<BatteryDetailViewModel> {
  /**
   * Every provider field is final and set once in the constructor; none is checked for null here,
   * so a null provider only fails when injectMembers reaches it.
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

  /**
   * Arguments are stored in the same order they are declared, so callers must pass providers in
   * exactly this order; the parameter types alone do not catch a swap between two providers of the
   * same type.
   */
  public BatteryDetailViewModel_MembersInjector(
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
   * Static factory that only forwards to the constructor, returning the injector typed as the
   * Dagger MembersInjector interface.
   */
  public static MembersInjector<BatteryDetailViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<DevicesListHelper> mDevicesListHelperProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<BusProvider> mDataBusProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<PDFReportData> pdfReportDataProvider,
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    return new BatteryDetailViewModel_MembersInjector(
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
  public void injectMembers(BatteryDetailViewModel instance) {
    // Rejects a null target up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, one provider call each; if any provider throws, the
    // fields after it stay unset on the instance.
    NorthstarBaseViewModel_MembersInjector.injectMFlowManager(instance, mFlowManagerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMDevicesListHelper(instance, mDevicesListHelperProvider);
    // These two fields, and mNorthStarBluetoothManager below, are written directly rather than
    // through a base-class helper, so they must stay reachable from this package.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    NorthstarBaseViewModel_MembersInjector.injectMPermissionsController(instance, mPermissionsControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectPdfReportData(instance, pdfReportDataProvider);
    NorthstarBaseViewModel_MembersInjector.injectMUpdateBatteriesManager(instance, mUpdateBatteriesManagerProvider);
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }

  /**
   * Static entry point that fills only mNorthStarBluetoothManager, using one fresh get() on the
   * given provider.
   */
  public static void injectMNorthStarBluetoothManager(BatteryDetailViewModel instance,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }
}
