/*
 * Lets Dagger obtain a DevicesListHelper by passing the ApplicationSharedData from the held
 * provider to BaseApplicationModule.provideDevicesListHelper. The factory only stores the module
 * and provider, and nothing is built until get is called.
 */
package com.solledor.android.app;

import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideDevicesListHelperFactory implements Factory<DevicesListHelper> {
  private final BaseApplicationModule module;

  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  public BaseApplicationModule_ProvideDevicesListHelperFactory(BaseApplicationModule module,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    this.module = module;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
  }

  @Override
  public DevicesListHelper get() {
    // The provider is resolved inside get, so the ApplicationSharedData is fetched at that call;
    // each call runs the module method, which constructs a new helper, and a null return throws
    // with the message shown.
    return Preconditions.checkNotNull(module.provideDevicesListHelper(applicationSharedDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesListHelper> create(BaseApplicationModule module,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    return new BaseApplicationModule_ProvideDevicesListHelperFactory(module, applicationSharedDataProvider);
  }

  /**
   * Calls the module directly, skipping the provider and the null check.
   */
  public static DevicesListHelper proxyProvideDevicesListHelper(BaseApplicationModule instance,
      ApplicationSharedData applicationSharedData) {
    return instance.provideDevicesListHelper(applicationSharedData);
  }
}
