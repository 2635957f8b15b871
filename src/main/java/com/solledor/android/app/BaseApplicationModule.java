/*
 * Declares how the app's shared service objects are made for Dagger dependency injection: each
 * @Provides method builds one object, and @Singleton asks the component to keep and reuse the
 * first instance. ApplicationSharedData is built from the Application and the GsonBuilder provided
 * here, and DevicesListHelper is built from that ApplicationSharedData, so on first request those
 * three are created in that order; the other providers take no inputs.
 */
package com.solledor.android.app;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BaseApplicationModule {

    @Provides
    @Singleton
    ApplicationSharedData provideApplicationSharedData(Application application, GsonBuilder gson) {
        return new ApplicationSharedData(application.getApplicationContext(),gson);
    }

    @Provides
    @Singleton
    DevicesListHelper provideDevicesListHelper(ApplicationSharedData applicationSharedData) {
        return new DevicesListHelper(applicationSharedData);
    }

    @Provides
    @Singleton
    PermissionsController providePermissionsController() {
        return new PermissionsController();
    }

    @Provides
    @Singleton
    GsonBuilder provideGson() {
        // Field names map to lower case with underscores in JSON, so a field named batteryType is
        // read and written as battery_type.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    }

    @Provides
    @Singleton
    NavigationController provideNavigationController() {
        return new NavigationController();
    }

    @Provides
    @Singleton
    BusProvider provideBus() {
        return new BusProvider();
    }

    @Provides
    @Singleton
    UpdateBatteriesManager provideUpdateBatteriesManager() {
        return new UpdateBatteriesManager();
    }

    @Provides
    @Singleton
    PDFReportData providePDFReportData() {
        return new PDFReportData();
    }

}
