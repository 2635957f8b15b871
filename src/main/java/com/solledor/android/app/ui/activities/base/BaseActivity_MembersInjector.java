/*
 * Implements Dagger's MembersInjector for BaseActivity: it keeps one provider each for the
 * permissions controller, navigation controller and data bus, and on injection passes them to
 * NorthstarBaseActivity_MembersInjector's static injectors, which fill the fields BaseActivity
 * inherits. create is a static factory that does the same as the constructor.
 */
package com.solledor.android.app.ui.activities.base;

import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity_MembersInjector;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<BusProvider> mDataBusProvider;

  public BaseActivity_MembersInjector(
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<BusProvider> mDataBusProvider) {
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mDataBusProvider = mDataBusProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<BusProvider> mDataBusProvider) {
    return new BaseActivity_MembersInjector(
        mPermissionsControllerProvider, mNavigationControllerProvider, mDataBusProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance fails at once with a NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order: permissions controller, navigation controller, data bus;
    // BaseActivity's onResume, onPause and menu handlers rely on the first two.
    NorthstarBaseActivity_MembersInjector.injectMPermissionsController(
        instance, mPermissionsControllerProvider);
    NorthstarBaseActivity_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    NorthstarBaseActivity_MembersInjector.injectMDataBus(instance, mDataBusProvider);
  }
}
