package com.solledor.android.app.ui.activities;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NorthstarBaseActivity_MembersInjector
    implements MembersInjector<NorthstarBaseActivity> {
  /**
   * Final and read on every injection; never replaced after construction.
   */
  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<BusProvider> mDataBusProvider;

  public NorthstarBaseActivity_MembersInjector(
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<BusProvider> mDataBusProvider) {
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mDataBusProvider = mDataBusProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<NorthstarBaseActivity> create(
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<BusProvider> mDataBusProvider) {
    return new NorthstarBaseActivity_MembersInjector(
        mPermissionsControllerProvider, mNavigationControllerProvider, mDataBusProvider);
  }

  @Override
  public void injectMembers(NorthstarBaseActivity instance) {
    // A null activity fails at once with NullPointerException instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order: permissions controller, navigation controller, then
    // data bus.
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mNavigationController = mNavigationControllerProvider.get();
    instance.mDataBus = mDataBusProvider.get();
  }

  /**
   * Sets only mPermissionsController, taking one value from the given Provider; the other two
   * fields are left as they are.
   */
  public static void injectMPermissionsController(
      NorthstarBaseActivity instance, Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectMNavigationController(
      NorthstarBaseActivity instance, Provider<NavigationController> mNavigationControllerProvider) {
    instance.mNavigationController = mNavigationControllerProvider.get();
  }

  public static void injectMDataBus(
      NorthstarBaseActivity instance, Provider<BusProvider> mDataBusProvider) {
    instance.mDataBus = mDataBusProvider.get();
  }
}
