/*
 * Produces NeverAskCache instances for Dagger by resolving Gson and Context from their providers
 * at get() time and passing them to the module's provideNeverAskCache. Construction is deferred:
 * create() stores the module and providers, and only get() or provideInstance builds a cache. The
 * proxy is the one place the module method is called, and it rejects a null result.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import com.tellano.smartrate.cache.NeverAskCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new NeverAskCache; the component keeps one through DoubleCheck.
 */
public final class RateModule_ProvideNeverAskCacheFactory implements Factory<NeverAskCache> {
  private final RateModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public RateModule_ProvideNeverAskCacheFactory(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NeverAskCache get() {
    return provideInstance(module, gsonProvider, contextProvider);
  }

  public static NeverAskCache provideInstance(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    // Both providers are queried per call. A provider that throws stops the build before the
    // module runs.
    return proxyProvideNeverAskCache(module, gsonProvider.get(), contextProvider.get());
  }

  public static RateModule_ProvideNeverAskCacheFactory create(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new RateModule_ProvideNeverAskCacheFactory(module, gsonProvider, contextProvider);
  }

  public static NeverAskCache proxyProvideNeverAskCache(RateModule instance,
      Gson gson,
      Context context) {
    // NullPointerException with this message if provideNeverAskCache returns null.
    return Preconditions.checkNotNull(instance.provideNeverAskCache(gson, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
