/*
 * Dagger members injector that sets LogSaver's permissions controller from a provider given at
 * construction. injectMembers rejects a null target before assigning the field. The static method
 * assigns it from a provider the caller passes in.
 */
package com.solledor.android.app.utils.bluetooth.test;

import com.solledor.android.app.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogSaver_MembersInjector implements MembersInjector<LogSaver> {
  private final Provider<PermissionsController> mPermissionsControllerProvider;

  public LogSaver_MembersInjector(Provider<PermissionsController> mPermissionsControllerProvider) {
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
  }

  public static MembersInjector<LogSaver> create(
      Provider<PermissionsController> mPermissionsControllerProvider) {
    return new LogSaver_MembersInjector(mPermissionsControllerProvider);
  }

  @Override
  public void injectMembers(LogSaver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per call, so the controller's sharing across LogSaver objects depends on the
    // provider's scope.
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectMPermissionsController(
      LogSaver instance, Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }
}
