/*
 * Dagger members injector that fills a BaseFragment's data bus from a provider, writing through
 * the NorthstarBaseFragment type where the field is declared.
 */
package com.solledor.android.app.ui.fragments.base;

import com.solledor.android.app.bus.BusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseFragment}.
 *
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BusProvider> mDataBusProvider;

  public BaseFragment_MembersInjector(Provider<BusProvider> mDataBusProvider) {
    this.mDataBusProvider = mDataBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<BusProvider> mDataBusProvider) {
    return new BaseFragment_MembersInjector(mDataBusProvider);
    }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null instance is rejected up front with a message naming the cause, instead of failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((NorthstarBaseFragment) instance).mDataBus = mDataBusProvider.get();
  }
}
