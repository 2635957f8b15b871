/*
 * Copies dependencies from nine providers into the fields of an IdentifyBatteryFragmentViewModel.
 * The providers are stored at construction, either through the constructor or the equivalent
 * static create factory, and are read only when injectMembers runs. Six fields belong to the
 * shared base view model and are set through the static helpers of
 * NorthstarBaseViewModel_MembersInjector, each given its provider. The other three are assigned
 * directly from get(). The static injectMNorthStarBluetoothManager sets only the Bluetooth manager
 * field and can be called on its own.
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

public final class IdentifyBatteryFragmentViewModel_MembersInjector implements MembersInjector<IdentifyBatteryFragmentViewModel> {
  /**
   * Providers are kept instead of instances, so whether each injection receives a shared or a new
   * object is decided by the provider's binding, not here.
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
  
  public IdentifyBatteryFragmentViewModel_MembersInjector(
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
   * Takes the providers in the constructor's order and only forwards them. Because every parameter
   * type differs, a wrong order fails to compile rather than filling the wrong field.
   */
  public static MembersInjector<IdentifyBatteryFragmentViewModel> create(
      Provider<FlowManagerImpl> mFlowManagerProvider, 
      Provider<NavigationController> mNavigationControllerProvider, 
      Provider<DevicesListHelper> mDevicesListHelperProvider, 
      Provider<ApplicationSharedData> mApplicationSharedDataProvider, 
      Provider<BusProvider> mDataBusProvider, 
      Provider<PermissionsController> mPermissionsControllerProvider, 
      Provider<PDFReportData> pdfReportDataProvider, 
      Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider, 
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {  
      return new IdentifyBatteryFragmentViewModel_MembersInjector(
      mFlowManagerProvider, mNavigationControllerProvider, mDevicesListHelperProvider, mApplicationSharedDataProvider, mDataBusProvider, mPermissionsControllerProvider, pdfReportDataProvider, mUpdateBatteriesManagerProvider, mNorthStarBluetoothManagerProvider);
  }

  @Override
  public void injectMembers(IdentifyBatteryFragmentViewModel instance) {
    // A null target fails here with NullPointerException before any provider is asked for an
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go through the base injector's helpers, which receive the provider itself
    // rather than a resolved object.
    NorthstarBaseViewModel_MembersInjector.injectMFlowManager(instance, mFlowManagerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectMDevicesListHelper(instance, mDevicesListHelperProvider);
    // These two fields are assigned directly, so they must stay visible to this package for the
    // assignment to compile.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    NorthstarBaseViewModel_MembersInjector.injectMPermissionsController(instance, mPermissionsControllerProvider);
    NorthstarBaseViewModel_MembersInjector.injectPdfReportData(instance, pdfReportDataProvider);
    NorthstarBaseViewModel_MembersInjector.injectMUpdateBatteriesManager(instance, mUpdateBatteriesManagerProvider);
    // The Bluetooth manager is set inline, using the same assignment the static helper below
    // performs.
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }

  /**
   * Calls get() on every use, so injecting twice replaces the manager with whatever the provider
   * returns at that time.
   */
  public static void injectMNorthStarBluetoothManager(IdentifyBatteryFragmentViewModel instance,
      Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }
}
