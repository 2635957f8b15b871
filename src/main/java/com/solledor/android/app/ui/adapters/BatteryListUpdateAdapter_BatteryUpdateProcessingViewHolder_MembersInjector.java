/*
 * Dagger members injector for the processing view holder: it fills the holder's
 * UpdateBatteriesManager field from a provider. A new get call is made for each injection, so
 * whether holders share one manager depends on how that provider is scoped.
 */
package com.solledor.android.app.ui.adapters;

import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryListUpdateAdapter_BatteryUpdateProcessingViewHolder_MembersInjector implements MembersInjector<BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder> {

    private final Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider;

    public BatteryListUpdateAdapter_BatteryUpdateProcessingViewHolder_MembersInjector(
            Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
        this.mUpdateBatteriesManagerProvider = mUpdateBatteriesManagerProvider;
    }

    public static MembersInjector<BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder> create(
            Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
        return new BatteryListUpdateAdapter_BatteryUpdateProcessingViewHolder_MembersInjector(
                mUpdateBatteriesManagerProvider);
    }

    @Override
    public void injectMembers(BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder instance) {
        // Rejects a null holder with a NullPointerException before it touches the field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUpdateBatteriesManager = mUpdateBatteriesManagerProvider.get();
    }

    /**
     * This static form takes the provider directly and assigns the field without the null check.
     */
    public static void injectMUpdateBatteriesManager(
            BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder instance,
            Provider<UpdateBatteriesManager> mUpdateBatteriesManagerProvider) {
        instance.mUpdateBatteriesManager = mUpdateBatteriesManagerProvider.get();
    }
}
