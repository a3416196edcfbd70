/*
 * Turns RateModule.provideIsRatedCache into a Provider. create() or the constructor stores the
 * module together with the Gson and Context providers. get() then runs provideInstance, which
 * resolves Gson and then Context and hands both to proxyProvideIsRatedCache. That proxy calls the
 * module and rejects a null result with a NullPointerException carrying the given message.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import com.tellano.smartrate.cache.IsRatedCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new IsRatedCache; the component keeps one through DoubleCheck.
 */
public final class RateModule_ProvideIsRatedCacheFactory implements Factory<IsRatedCache> {
  private final RateModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public RateModule_ProvideIsRatedCacheFactory(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsRatedCache get() {
    return provideInstance(module, gsonProvider, contextProvider);
  }

  public static IsRatedCache provideInstance(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so Gson is requested before Context; with scoped
    // providers this only affects which of the two is built first.
    return proxyProvideIsRatedCache(module, gsonProvider.get(), contextProvider.get());
  }

  public static RateModule_ProvideIsRatedCacheFactory create(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new RateModule_ProvideIsRatedCacheFactory(module, gsonProvider, contextProvider);
  }

  public static IsRatedCache proxyProvideIsRatedCache(RateModule instance,
      Gson gson,
      Context context) {
    return Preconditions.checkNotNull(instance.provideIsRatedCache(gson, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
