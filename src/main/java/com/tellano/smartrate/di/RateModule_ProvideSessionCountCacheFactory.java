/*
 * Creates SessionCountCache instances for Dagger from a Gson and a Context fetched from their
 * providers at call time. get() forwards to provideInstance, which unwraps the providers, and the
 * proxy calls the module's provideSessionCountCache and rejects null. The cache it returns is the
 * store that IncrementSessionCount writes and GetSessionCount reads, through RateRepository.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import com.tellano.smartrate.cache.SessionCountCache;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new SessionCountCache over the shared Gson and Context; the component
 * wraps it in DoubleCheck.
 */
public final class RateModule_ProvideSessionCountCacheFactory implements Factory<SessionCountCache> {
  private final RateModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public RateModule_ProvideSessionCountCacheFactory(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionCountCache get() {
    return provideInstance(module, gsonProvider, contextProvider);
  }

  public static SessionCountCache provideInstance(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    // Gson is resolved first, then Context, matching the module method's parameter order. Both are
    // requested again on each call.
    return proxyProvideSessionCountCache(module, gsonProvider.get(), contextProvider.get());
  }

  public static RateModule_ProvideSessionCountCacheFactory create(RateModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new RateModule_ProvideSessionCountCacheFactory(module, gsonProvider, contextProvider);
  }

  public static SessionCountCache proxyProvideSessionCountCache(RateModule instance,
      Gson gson,
      Context context) {
    // If provideSessionCountCache returns null, Dagger throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSessionCountCache(gson, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
