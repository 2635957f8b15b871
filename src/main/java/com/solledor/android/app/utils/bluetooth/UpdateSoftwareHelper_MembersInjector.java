/*
 * Sets UpdateSoftwareHelper's Bluetooth manager field from a Provider, taking a value from the
 * provider on each injection, either through an injector instance or through the static helper.
 */
package com.solledor.android.app.utils.bluetooth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSoftwareHelper_MembersInjector
        implements MembersInjector<UpdateSoftwareHelper> {
  private final Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider;

  public UpdateSoftwareHelper_MembersInjector(
          Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    this.mNorthStarBluetoothManagerProvider = mNorthStarBluetoothManagerProvider;
  }

  public static MembersInjector<UpdateSoftwareHelper> create(
          Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    return new UpdateSoftwareHelper_MembersInjector(mNorthStarBluetoothManagerProvider);
  }

  @Override
  public void injectMembers(UpdateSoftwareHelper instance) {
    // Rejects a null target before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNorthStarBluetoothManager = mNorthStarBluetoothManagerProvider.get();
  }

  /**
   * Same assignment without an injector instance.
   */
  public static void injectMNorthStarBluetoothManager(UpdateSoftwareHelper instance,
          Provider<NorthStarBluetoothManager> mNorthStarBluetoothManagerProvider) {
    instance.mNorthStarBluetoothManager =
            mNorthStarBluetoothManagerProvider.get();
  }
}
