/*
 * Lets Dagger obtain an ApplicationSharedData by calling
 * BaseApplicationModule.provideApplicationSharedData with an Application and a GsonBuilder taken
 * from the two providers the instance holds. create wraps the module and providers into a factory,
 * get resolves both providers and calls the module on each invocation, and the static proxy calls
 * the module with values passed in directly.
 */
package com.solledor.android.app;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.solledor.android.app.data.ApplicationSharedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideApplicationSharedDataFactory implements Factory<ApplicationSharedData> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GsonBuilder> gsonProvider;

  public BaseApplicationModule_ProvideApplicationSharedDataFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider, Provider<GsonBuilder> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationSharedData get() {
    // A null result is rejected by checkNotNull, which throws with the message shown instead of
    // handing null on.
    return Preconditions.checkNotNull(module.provideApplicationSharedData(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationSharedData> create(BaseApplicationModule module,
      Provider<Application> applicationProvider, Provider<GsonBuilder> gsonProvider) {
    return new BaseApplicationModule_ProvideApplicationSharedDataFactory(module, applicationProvider, gsonProvider);
  }

  /**
   * Skips the providers and the null check, so a null from the module is returned as is.
   */
  public static ApplicationSharedData proxyProvideApplicationSharedData(BaseApplicationModule instance,
      Application application, GsonBuilder gson) {
    return instance.provideApplicationSharedData(application, gson);
  }
}
