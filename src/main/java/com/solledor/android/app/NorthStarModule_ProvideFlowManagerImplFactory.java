/*
 * Builds a FlowManagerImpl by reading the navigation controller from its provider and passing it
 * to the module. The component wraps this factory in DoubleCheck, so get() runs only once per
 * component. The static proxy calls the module directly without the null check.
 */
package com.solledor.android.app;

import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.flow.FlowManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NorthStarModule_ProvideFlowManagerImplFactory implements Factory<FlowManagerImpl> {
  private final NorthStarModule module;
  private final Provider<NavigationController> navigationControllerProvider;

  public NorthStarModule_ProvideFlowManagerImplFactory(NorthStarModule module,
                                                     Provider<NavigationController> navigationControllerProvider) {
    this.module = module;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public FlowManagerImpl get() {
    return Preconditions.checkNotNull(
        module.provideFlowManagerImpl(navigationControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlowManagerImpl> create(NorthStarModule module,
                                                                          Provider<NavigationController> navigationControllerProvider) {
    return new NorthStarModule_ProvideFlowManagerImplFactory(module, navigationControllerProvider);
  }

  /** Proxies {@link NorthStarModule#provideFlowManagerImpl(NavigationController)} */
  public static FlowManagerImpl proxyProvideFlowManagerImpl(NorthStarModule instance,
                                                            NavigationController navigationController) {
    return instance.provideFlowManagerImpl(navigationController);
  }
}
