/*
 * Supplies the application-level bindings that need the running application instance, and pulls in
 * BaseApplicationModule for the rest. All three bindings are Singleton, so the component builds
 * each one at most once.
 */
package com.solledor.android.app;

import android.app.Application;

import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;
import com.solledor.android.app.utils.flow.FlowManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = BaseApplicationModule.class)
public class NorthStarModule {

    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * The application passed in at construction is returned by provideApplication.
     */
    private final NorthStarApplication app;

    public NorthStarModule(NorthStarApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    FlowManagerImpl provideFlowManagerImpl(NavigationController navigationController) {
        return new FlowManagerImpl(navigationController);
    }

    /**
     * Builds the manager with no constructor arguments; the Singleton scope keeps one instance per
     * component.
     */
    @Provides
    @Singleton
    NorthStarBluetoothManager provideNorthStartBluetoothManager(Application application,
            DevicesListHelper devicesListHelper) {
        return new NorthStarBluetoothManager();
    }
}
