/*
 * A Dagger factory for the Application held by one NorthStarModule. get() null-checks the module's
 * answer on each call, while proxyProvideApplication returns it unchecked.
 */
package com.solledor.android.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Application that the module was built with.
 */
public final class NorthStarModule_ProvideApplicationFactory implements Factory<Application> {
  private final NorthStarModule module;

  public NorthStarModule_ProvideApplicationFactory(NorthStarModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // If provideApplication returns null, this throws a NullPointerException with the message
    // rather than injecting null.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(NorthStarModule module) {
    return new NorthStarModule_ProvideApplicationFactory(module);
  }

  /**
   * Skips the null check that get() applies.
   */
  public static Application proxyProvideApplication(NorthStarModule instance) {
    return instance.provideApplication();
  }
}
