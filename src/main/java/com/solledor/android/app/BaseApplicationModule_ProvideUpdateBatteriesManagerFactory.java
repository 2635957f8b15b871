/*
 * Lets Dagger obtain an UpdateBatteriesManager from
 * BaseApplicationModule.provideUpdateBatteriesManager, which has no inputs, so only the module is
 * stored.
 */
package com.solledor.android.app;

import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideUpdateBatteriesManagerFactory implements Factory<UpdateBatteriesManager> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideUpdateBatteriesManagerFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public UpdateBatteriesManager get() {
    // Each get asks the module again, and the module constructs a new manager each time;
    // checkNotNull throws with the message shown if it ever returns null.
    return Preconditions.checkNotNull(module.provideUpdateBatteriesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateBatteriesManager> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideUpdateBatteriesManagerFactory(module);
  }

  /**
   * Reaches the same module method as get but returns its result unchecked.
   */
  public static UpdateBatteriesManager proxyProvideUpdateBatteriesManager(BaseApplicationModule instance) {
    return instance.provideUpdateBatteriesManager();
  }
}
