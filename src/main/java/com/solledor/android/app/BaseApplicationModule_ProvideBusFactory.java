/*
 * A Dagger factory that hands out the BusProvider of one BaseApplicationModule. The constructor or
 * create binds the module, get() passes its result through a null check, and proxyProvideBus calls
 * the module with no check.
 */
package com.solledor.android.app;

import com.solledor.android.app.bus.BusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's BusProvider. get() asks the module on every call.
 */
public final class BaseApplicationModule_ProvideBusFactory implements Factory<BusProvider> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideBusFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public BusProvider get() {
    // A null from provideBus throws a NullPointerException with this message before it can reach
    // an injected class.
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusProvider> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideBusFactory(module);
  }

  /**
   * Unlike get(), this passes on whatever provideBus returns, null included.
   */
  public static BusProvider proxyProvideBus(BaseApplicationModule instance) {
    return instance.provideBus();
  }
}
