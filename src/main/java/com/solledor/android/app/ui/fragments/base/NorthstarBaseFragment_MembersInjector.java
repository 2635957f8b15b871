/*
 * Dagger members injector for NorthstarBaseFragment: each injection calls the bus provider's get
 * once and assigns the result to the protected mDataBus field.
 */
package com.solledor.android.app.ui.fragments.base;

import com.solledor.android.app.bus.BusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link NorthstarBaseFragment}.
 *
 */
public final class NorthstarBaseFragment_MembersInjector
    implements MembersInjector<NorthstarBaseFragment> {
  /**
   * The provider is kept rather than a value, so scoping decides whether instances share one bus.
   */
  private final Provider<BusProvider> mDataBusProvider;

  public NorthstarBaseFragment_MembersInjector(Provider<BusProvider> mDataBusProvider) {
    this.mDataBusProvider = mDataBusProvider;
  }

  public static MembersInjector<NorthstarBaseFragment> create(Provider<BusProvider> mDataBusProvider) {
    return new NorthstarBaseFragment_MembersInjector(mDataBusProvider);
  }

  @Override
  public void injectMembers(NorthstarBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataBus = mDataBusProvider.get();
  }

  /**
   * Static form of the same assignment for callers holding only a provider; unlike injectMembers
   * it does no null check, so a null instance fails on the field write.
   */
  public static void injectMDataBus(
      NorthstarBaseFragment instance, Provider<BusProvider> mDataBusProvider) {
    instance.mDataBus = mDataBusProvider.get();
  }
}
