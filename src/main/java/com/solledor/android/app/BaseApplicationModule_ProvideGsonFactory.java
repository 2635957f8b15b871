/*
 * A Dagger factory that hands out the GsonBuilder of one BaseApplicationModule. The constructor or
 * create binds the module, get() passes its result through a null check, and proxyProvideGson
 * calls the module with no check.
 */
package com.solledor.android.app;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's GsonBuilder. get() asks the module on every call.
 */
public final class BaseApplicationModule_ProvideGsonFactory implements Factory<GsonBuilder> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideGsonFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    // A null from provideGson throws a NullPointerException with this message instead of reaching
    // the class that asked for it.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonBuilder> create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideGsonFactory(module);
  }

  /**
   * Unlike get(), this passes on whatever provideGson returns, null included.
   */
  public static GsonBuilder proxyProvideGson(BaseApplicationModule instance) {
    return instance.provideGson();
  }
}
