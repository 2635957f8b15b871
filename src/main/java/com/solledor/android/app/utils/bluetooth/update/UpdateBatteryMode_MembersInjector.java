/*
 * Fills the DevicesListHelper field of UpdateBatteryMode from a Provider held by the injector.
 * create wraps a provider in a new injector, and injectMembers rejects a null target before
 * assigning whatever the provider returns at call time.
 */
package com.solledor.android.app.utils.bluetooth.update;

import com.solledor.android.app.utils.bluetooth.DevicesListHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateBatteryMode_MembersInjector implements MembersInjector<UpdateBatteryMode> {
  private final Provider<DevicesListHelper> mDevicesListHelperProvider;

  public UpdateBatteryMode_MembersInjector(Provider<DevicesListHelper> mDevicesListHelperProvider) {
    this.mDevicesListHelperProvider = mDevicesListHelperProvider;
  }

  public static MembersInjector<UpdateBatteryMode> create(
      Provider<DevicesListHelper> mDevicesListHelperProvider) {
    return new UpdateBatteryMode_MembersInjector(mDevicesListHelperProvider);
  }

  @Override
  public void injectMembers(UpdateBatteryMode instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDevicesListHelper = mDevicesListHelperProvider.get();
  }

  /**
   * A static variant that takes the provider on each call and skips the null check, so a null
   * instance fails on the field write.
   */
  public static void injectMDevicesListHelper(UpdateBatteryMode instance,
      Provider<DevicesListHelper> mDevicesListHelperProvider) {
    instance.mDevicesListHelper = mDevicesListHelperProvider.get();
  }
}
