/*
 * Builds the Bluetooth manager by reading the application and the devices-list helper from their
 * providers and passing both to the module method. The factory itself caches nothing: every get()
 * reads both providers and calls the module again. The component adds caching by wrapping this
 * factory in DoubleCheck. The static proxy takes the two values directly and skips the null check.
 */
package com.solledor.android.app;

import android.app.Application;

import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NorthStarModule_ProvideNorthStartBluetoothManagerFactory implements Factory<NorthStarBluetoothManager> {
  private final NorthStarModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<DevicesListHelper> devicesListHelperProvider;

  public NorthStarModule_ProvideNorthStartBluetoothManagerFactory(NorthStarModule module,
                                                                   Provider<Application> applicationProvider,
                                                                   Provider<DevicesListHelper> devicesListHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.devicesListHelperProvider = devicesListHelperProvider;
  }

  @Override
  public NorthStarBluetoothManager get() {
    return Preconditions.checkNotNull(module.provideNorthStartBluetoothManager(applicationProvider.get(), devicesListHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NorthStarBluetoothManager> create(NorthStarModule module,
                                                          Provider<Application> applicationProvider,
                                                          Provider<DevicesListHelper> devicesListHelperProvider) {
    return new NorthStarModule_ProvideNorthStartBluetoothManagerFactory(module, applicationProvider, devicesListHelperProvider);
  }

  /** Proxies {@link NorthStarModule#provideNorthStartBluetoothManager(Application, DevicesListHelper)} */
  public static NorthStarBluetoothManager proxyProvideNorthStartBluetoothManager(NorthStarModule instance, Application application, DevicesListHelper devicesListHelper) {
    return instance.provideNorthStartBluetoothManager(application, devicesListHelper);
  }

}
