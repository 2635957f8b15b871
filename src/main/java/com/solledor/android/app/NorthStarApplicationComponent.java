/*
 * Declares the injection entry points of the app's single component. Each inject overload accepts
 * one object type and fills that type's fields from the component's shared services. The Singleton
 * scope makes the component implementation cache every service it builds. NorthStarModule is the
 * only module named here; it pulls in BaseApplicationModule through its own includes. Callers
 * obtain an implementation from the builder and must pick the overload that matches the declared
 * type of the object they pass.
 */
package com.solledor.android.app;

import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel;
import com.solledor.android.app.ui.viewmodel.MainActivityViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareHelper;
import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting;
import com.solledor.android.app.utils.bluetooth.test.LogSaver;
import com.solledor.android.app.utils.bluetooth.update.UpdateBatteryMode;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton ties each cached service to one component instance, so building a second component
 * yields separate services.
 */
@Singleton
@Component(modules = {NorthStarModule.class})
public interface NorthStarApplicationComponent {

  // The implementation leaves the application's fields unchanged.
  void injectApplication(NorthStarApplication northStarApplication);

  void inject(BaseViewModel baseViewModel);

  void inject(BaseFragment baseFragment);

  void inject(NorthstarBaseActivity northstarBaseActivity);

  void inject(BaseActivity baseActivity);

  void inject(LogSaver logSaver);

  void inject(UpdateSoftwareHelper updateSoftwareHelper);

  void inject(UpdateBatteryMode updateBatteryMode);

  void inject(IdentifyBatteryFragmentViewModel identifyBatteryFragmentViewModel);

  // Takes the nested view holder type directly, so the holder can be filled without its adapter.
  void inject(BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder viewHolder);

  void inject(NewActivityBatteryGridUpdateViewModel newActivityBatteryGridUpdateViewModel);

  void inject(NewActivityBatteryListUpdateViewModel newActivityBatteryListUpdateViewModel);

  void inject(ReportDataCollecting reportDataCollecting);

  void inject(MainActivityViewModel mainActivityViewModel);

  void inject(BatteryDetailViewModel batteryDetailViewModel);
}
