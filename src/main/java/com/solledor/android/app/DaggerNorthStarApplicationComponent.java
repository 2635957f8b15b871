/*
 * Wires the app's shared services into the objects that need them. The constructor fills one
 * provider per shared service and one member injector per injectable type. Each inject method
 * hands its target to the matching injector, which sets the target's fields from those providers.
 * Every service provider is wrapped by DoubleCheck, so each service is built at most once per
 * component and then shared by every injected object. Services also depend on one another through
 * providers: the flow manager needs the navigation controller, and the Bluetooth manager needs the
 * application and the devices-list helper.
 */
package com.solledor.android.app;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.solledor.android.app.bus.BusProvider;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity_MembersInjector;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.activities.base.BaseActivity_MembersInjector;
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter;
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter_BatteryUpdateProcessingViewHolder_MembersInjector;
import com.solledor.android.app.ui.fragments.base.BaseFragment;
import com.solledor.android.app.ui.fragments.base.BaseFragment_MembersInjector;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel_MembersInjector;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel_MembersInjector;
import com.solledor.android.app.ui.viewmodel.MainActivityViewModel;
import com.solledor.android.app.ui.viewmodel.MainActivityViewModel_MembersInjector;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel_MembersInjector;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel_MembersInjector;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.bluetooth.DevicesListHelper;
import com.solledor.android.app.utils.bluetooth.NorthStarBluetoothManager;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareHelper;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareHelper_MembersInjector;
import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting;
import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting_MembersInjector;
import com.solledor.android.app.utils.bluetooth.test.LogSaver;
import com.solledor.android.app.utils.bluetooth.test.LogSaver_MembersInjector;
import com.solledor.android.app.utils.bluetooth.update.UpdateBatteryMode;
import com.solledor.android.app.utils.bluetooth.update.UpdateBatteryMode_MembersInjector;
import com.solledor.android.app.utils.flow.FlowManagerImpl;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private and takes the Builder
 * that carries the two modules.
 */
public final class DaggerNorthStarApplicationComponent implements NorthStarApplicationComponent {
  /**
   * Provider fields are assigned once in initialize and then captured by the factories and
   * injectors built after them.
   */
  private Provider<NavigationController> provideNavigationControllerProvider;

  private Provider<FlowManagerImpl> provideFlowManagerImplProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<GsonBuilder> provideGsonProvider;

  private Provider<ApplicationSharedData> provideApplicationSharedDataProvider;

  private Provider<DevicesListHelper> provideDevicesListHelperProvider;

  private Provider<BusProvider> provideBusProvider;

  private Provider<PermissionsController> providePermissionsControllerProvider;

  private Provider<PDFReportData> providePDFReportDataProvider;

  private Provider<UpdateBatteriesManager> provideUpdateBatteriesManagerProvider;

  private MembersInjector<BaseViewModel> baseViewModelMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<NorthstarBaseActivity> northstarBaseActivityMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<LogSaver> logSaverMembersInjector;

  private Provider<NorthStarBluetoothManager> provideNorthStartBluetoothManagerProvider;

  private MembersInjector<UpdateSoftwareHelper> updateSoftwareHelperMembersInjector;

  private MembersInjector<UpdateBatteryMode> updateBatteryModeMembersInjector;

  private MembersInjector<IdentifyBatteryFragmentViewModel>
      identifyBatteryFragmentViewModelMembersInjector;

  private MembersInjector<BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder>
      batteryUpdateProcessingViewHolderMembersInjector;

  private MembersInjector<NewActivityBatteryGridUpdateViewModel>
      newActivityBatteryGridUpdateViewModelMembersInjector;

  private MembersInjector<NewActivityBatteryListUpdateViewModel>
      newActivityBatteryListUpdateViewModelMembersInjector;

  private MembersInjector<ReportDataCollecting> reportDataCollectingMembersInjector;

  private MembersInjector<MainActivityViewModel> mainActivityViewModelMembersInjector;

  private MembersInjector<BatteryDetailViewModel> batteryDetailViewModelMembersInjector;

  /**
   * All fields are filled before the constructor returns, so an inject call on a built component
   * always finds its injector set.
   */
  private DaggerNorthStarApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the current field value. A provider must
   * be assigned above any line that passes it on. Moving the navigation controller line below the
   * flow manager line would hand null to that factory, and its first get() would throw
   * NullPointerException.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first value the factory returns and gives it back on every
    // later get, so the component holds one navigation controller.
    this.provideNavigationControllerProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvideNavigationControllerFactory.create(
            builder.baseApplicationModule));

    this.provideFlowManagerImplProvider =
        DoubleCheck.provider(
            NorthStarModule_ProvideFlowManagerImplFactory.create(
                builder.northStarModule, provideNavigationControllerProvider));

    // The application comes from the NorthStarModule given to the builder, which holds the
    // application instance itself.
    this.provideApplicationProvider = DoubleCheck.provider(
        NorthStarModule_ProvideApplicationFactory.create(builder.northStarModule));

    this.provideGsonProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvideGsonFactory.create(builder.baseApplicationModule));

    // Shared data takes both the application and the GsonBuilder, so both providers are assigned
    // just above this line.
    this.provideApplicationSharedDataProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvideApplicationSharedDataFactory.create(
            builder.baseApplicationModule,
            provideApplicationProvider,
            provideGsonProvider));

    // The devices-list helper is built from shared data, and the Bluetooth manager further down
    // takes this provider in turn.
    this.provideDevicesListHelperProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvideDevicesListHelperFactory.create(
            builder.baseApplicationModule, provideApplicationSharedDataProvider));

    this.provideBusProvider =
        DoubleCheck.provider(BaseApplicationModule_ProvideBusFactory.create(builder.baseApplicationModule));

    this.providePermissionsControllerProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvidePermissionsControllerFactory.create(
            builder.baseApplicationModule));

    this.providePDFReportDataProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvidePDFReportDataFactory.create(builder.baseApplicationModule));

    this.provideUpdateBatteriesManagerProvider = DoubleCheck.provider(
        BaseApplicationModule_ProvideUpdateBatteriesManagerFactory.create(
            builder.baseApplicationModule));

    // The base view model injector receives eight cached services, and every view model injector
    // below reuses these same provider objects.
    this.baseViewModelMembersInjector =
        BaseViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider);

    // Fragments receive only the bus, the same cached instance the activities and view models get.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideBusProvider);

    this.northstarBaseActivityMembersInjector =
        NorthstarBaseActivity_MembersInjector.create(
            providePermissionsControllerProvider,
            provideNavigationControllerProvider,
            provideBusProvider);

    // BaseActivity and NorthstarBaseActivity take the same three providers, so both see the same
    // permissions controller, navigation controller and bus.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            providePermissionsControllerProvider,
            provideNavigationControllerProvider,
            provideBusProvider);

    this.logSaverMembersInjector = LogSaver_MembersInjector.create(providePermissionsControllerProvider);

    // Assigned after the application and devices-list helper providers because its factory takes
    // both of them.
    this.provideNorthStartBluetoothManagerProvider =
        DoubleCheck.provider(
            NorthStarModule_ProvideNorthStartBluetoothManagerFactory.create(
                builder.northStarModule,
                provideApplicationProvider,
                provideDevicesListHelperProvider));

    // The Bluetooth manager provider must exist before this line and before the three
    // nine-provider view model injectors further down.
    this.updateSoftwareHelperMembersInjector =
        UpdateSoftwareHelper_MembersInjector.create(provideNorthStartBluetoothManagerProvider);

    this.updateBatteryModeMembersInjector =
        UpdateBatteryMode_MembersInjector.create(provideDevicesListHelperProvider);

    // Takes the base view model's eight providers plus the Bluetooth manager, nine in all.
    this.identifyBatteryFragmentViewModelMembersInjector =
        IdentifyBatteryFragmentViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider,
            provideNorthStartBluetoothManagerProvider);

    // The view holder gets only the update batteries manager, the same instance the view models
    // receive.
    this.batteryUpdateProcessingViewHolderMembersInjector =
        BatteryListUpdateAdapter_BatteryUpdateProcessingViewHolder_MembersInjector.create(
            provideUpdateBatteriesManagerProvider);

    // The grid and list update view models take the same eight providers as the base view model
    // and no Bluetooth manager.
    this.newActivityBatteryGridUpdateViewModelMembersInjector =
        NewActivityBatteryGridUpdateViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider);

    this.newActivityBatteryListUpdateViewModelMembersInjector =
        NewActivityBatteryListUpdateViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider);

    // PDF report data and shared data are cached, so report collecting works on the same two
    // objects the view models are given.
    this.reportDataCollectingMembersInjector =
        ReportDataCollecting_MembersInjector.create(
            providePDFReportDataProvider, provideApplicationSharedDataProvider);

    this.mainActivityViewModelMembersInjector =
        MainActivityViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider,
            provideNorthStartBluetoothManagerProvider);

    this.batteryDetailViewModelMembersInjector =
        BatteryDetailViewModel_MembersInjector.create(
            provideFlowManagerImplProvider,
            provideNavigationControllerProvider,
            provideDevicesListHelperProvider,
            provideApplicationSharedDataProvider,
            provideBusProvider,
            providePermissionsControllerProvider,
            providePDFReportDataProvider,
            provideUpdateBatteriesManagerProvider,
            provideNorthStartBluetoothManagerProvider);
  }

  @Override
  public void injectApplication(NorthStarApplication app) {
    // The noOp injector leaves the application untouched, so this call sets no fields on it.
    MembersInjectors.<NorthStarApplication>noOp().injectMembers(app);
  }

  /**
   * Java picks the overload from the argument's static type. An object passed through a variable
   * of a supertype therefore reaches that supertype's injector and gets only that injector's
   * fields.
   */
  @Override
  public void inject(BaseViewModel baseViewModel) {
    baseViewModelMembersInjector.injectMembers(baseViewModel);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(NorthstarBaseActivity northstarBaseActivity) {
    northstarBaseActivityMembersInjector.injectMembers(northstarBaseActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(LogSaver logSaver) {
    logSaverMembersInjector.injectMembers(logSaver);
  }

  @Override
  public void inject(UpdateSoftwareHelper updateSoftwareHelper) {
    updateSoftwareHelperMembersInjector.injectMembers(updateSoftwareHelper);
  }

  @Override
  public void inject(UpdateBatteryMode updateBatteryMode) {
    updateBatteryModeMembersInjector.injectMembers(updateBatteryMode);
  }

  @Override
  public void inject(IdentifyBatteryFragmentViewModel identifyBatteryFragmentViewModel) {
    // Fills the nine fields listed in initialize, including the cached Bluetooth manager.
    identifyBatteryFragmentViewModelMembersInjector.injectMembers(
        identifyBatteryFragmentViewModel);
  }

  @Override
  public void inject(BatteryListUpdateAdapter.BatteryUpdateProcessingViewHolder viewHolder) {
    // The nested view holder type has its own overload, so it gets the update batteries manager
    // without going through the adapter.
    batteryUpdateProcessingViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(
      NewActivityBatteryGridUpdateViewModel newActivityBatteryGridUpdateViewModel) {
    newActivityBatteryGridUpdateViewModelMembersInjector.injectMembers(
        newActivityBatteryGridUpdateViewModel);
  }

  @Override
  public void inject(
      NewActivityBatteryListUpdateViewModel newActivityBatteryListUpdateViewModel) {
    newActivityBatteryListUpdateViewModelMembersInjector.injectMembers(
        newActivityBatteryListUpdateViewModel);
  }

  @Override
  public void inject(ReportDataCollecting reportDataCollecting) {
    reportDataCollectingMembersInjector.injectMembers(reportDataCollecting);
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
    // Uses the nine-provider injector, so this view model shares its Bluetooth manager with the
    // identify and battery detail view models.
    mainActivityViewModelMembersInjector.injectMembers(mainActivityViewModel);
  }

  @Override
  public void inject(BatteryDetailViewModel batteryDetailViewModel) {
    batteryDetailViewModelMembersInjector.injectMembers(batteryDetailViewModel);
  }

  /**
   * Collects the two modules before construction. Only northStarModule has to be set before build.
   */
  public static final class Builder {
    private NorthStarModule northStarModule;

    private BaseApplicationModule baseApplicationModule;

    private Builder() {}

    public NorthStarApplicationComponent build() {
      // A missing BaseApplicationModule is created with its no-argument constructor, so callers
      // may leave it out.
      if (baseApplicationModule == null) {
        this.baseApplicationModule = new BaseApplicationModule();
      }
      // NorthStarModule has no default because its constructor needs the application. Without it,
      // build throws IllegalStateException naming the module class.
      if (northStarModule == null) {
        throw new IllegalStateException(
            NorthStarModule.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new component with its own cached services, so two components share
      // no service instances.
      return new DaggerNorthStarApplicationComponent(this);
    }

    public Builder northStarModule(NorthStarModule northStarModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later in build.
      this.northStarModule = Preconditions.checkNotNull(northStarModule);
      return this;
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      // Setting this replaces the default module that build would otherwise create.
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }
  }
}
