/*
 * Lets Dagger obtain a NavigationController from
 * BaseApplicationModule.provideNavigationController, which takes no inputs, so the factory holds
 * only the module.
 */
package com.solledor.android.app;

import com.solledor.android.app.utils.NavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideNavigationControllerFactory implements Factory<NavigationController> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideNavigationControllerFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public NavigationController get() {
    // Each get runs the module method, which constructs a new controller, and a null result throws
    // through checkNotNull.
    return Preconditions.checkNotNull(module.provideNavigationController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationController> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideNavigationControllerFactory(module);
  }

  /**
   * Same module call as get but without the null check.
   */
  public static NavigationController proxyProvideNavigationController(BaseApplicationModule instance) {
    return instance.provideNavigationController();
  }
}
