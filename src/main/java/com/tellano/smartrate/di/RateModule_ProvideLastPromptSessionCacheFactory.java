/*
 * Supplies LastPromptSessionCache instances to Dagger. Each get() resolves a Gson and a Context
 * from their providers and hands both to the module's provideLastPromptSessionCache through the
 * static proxy. The static provideInstance and proxy methods run the same construction without a
 * factory object, and the proxy turns a null result into an exception.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import com.tellano.smartrate.cache.LastPromptSessionCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new LastPromptSessionCache; the component keeps one through DoubleCheck.
 */
public final class RateModule_ProvideLastPromptSessionCacheFactory implements Factory<LastPromptSessionCache> {
  private final RateModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public RateModule_ProvideLastPromptSessionCacheFactory(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastPromptSessionCache get() {
    return provideInstance(module, gsonProvider, contextProvider);
  }

  public static LastPromptSessionCache provideInstance(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    // Gson is fetched before Context, in the module method's parameter order, and both are fetched
    // again on every call.
    return proxyProvideLastPromptSessionCache(module, gsonProvider.get(), contextProvider.get());
  }

  public static RateModule_ProvideLastPromptSessionCacheFactory create(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new RateModule_ProvideLastPromptSessionCacheFactory(module, gsonProvider, contextProvider);
  }

  public static LastPromptSessionCache proxyProvideLastPromptSessionCache(RateModule instance,
      Gson gson,
      Context context) {
    // A null from the module method fails here with a NullPointerException instead of being
    // returned to RateRepository's non-null constructor parameter.
    return Preconditions.checkNotNull(instance.provideLastPromptSessionCache(gson, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
