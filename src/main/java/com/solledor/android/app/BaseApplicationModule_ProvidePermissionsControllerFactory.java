/*
 * Lets Dagger obtain a PermissionsController from
 * BaseApplicationModule.providePermissionsController, keeping only the module because the method
 * takes no arguments.
 */
package com.solledor.android.app;

import com.solledor.android.app.utils.PermissionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvidePermissionsControllerFactory implements Factory<PermissionsController> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvidePermissionsControllerFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public PermissionsController get() {
    // The module method constructs a new controller on every get; a null return is stopped here
    // with the message shown rather than passed to the caller.
    return Preconditions.checkNotNull(module.providePermissionsController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsController> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvidePermissionsControllerFactory(module);
  }

  /**
   * Calls the module method directly, so no null check applies.
   */
  public static PermissionsController proxyProvidePermissionsController(BaseApplicationModule instance) {
    return instance.providePermissionsController();
  }
}
