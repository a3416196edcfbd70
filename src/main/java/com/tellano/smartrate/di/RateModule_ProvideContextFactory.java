/*
 * Adapts RateModule.provideContext to a Provider. get() delegates through provideInstance to
 * proxyProvideContext, which calls the module and throws a NullPointerException if it returned
 * null. With no inputs, this is the root that the cache, PackageManager and GetPackageName
 * bindings draw from.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the Context the module was built with, so every get() yields the same object.
 */
public final class RateModule_ProvideContextFactory implements Factory<Context> {
  private final RateModule module;

  public RateModule_ProvideContextFactory(RateModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(RateModule module) {
    return proxyProvideContext(module);
  }

  public static RateModule_ProvideContextFactory create(RateModule module) {
    return new RateModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(RateModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
