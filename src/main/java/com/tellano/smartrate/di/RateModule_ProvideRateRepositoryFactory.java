/*
 * Builds RateRepository instances for Dagger from four caches: session count, is-rated, never-ask
 * and last-prompt session. On each get(), provideInstance resolves the four cache providers and
 * passes the values positionally to the module's provideRateRepository through the null-checking
 * proxy. The repository reads its counters and flags only through these caches. Two repositories
 * given the same caches therefore report the same session count and flags.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.cache.IsRatedCache;
import com.tellano.smartrate.cache.LastPromptSessionCache;
import com.tellano.smartrate.cache.NeverAskCache;
import com.tellano.smartrate.cache.SessionCountCache;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The four caches are resolved in constructor order on each get(). Under the component they
 * are shared instances, so every repository sees the same caches.
 */
public final class RateModule_ProvideRateRepositoryFactory implements Factory<RateRepository> {
  private final RateModule module;

  /**
   * The four provider fields mirror, in order, the four cache parameters of the module method.
   * Adding a cache means a new field, a new constructor and create() parameter, and a new argument
   * in provideInstance.
   */
  private final Provider<SessionCountCache> sessionCountCacheProvider;

  private final Provider<IsRatedCache> isRatedCacheProvider;

  private final Provider<NeverAskCache> neverAskCacheProvider;

  private final Provider<LastPromptSessionCache> lastPromptSessionCacheProvider;

  public RateModule_ProvideRateRepositoryFactory(RateModule module,
      Provider<SessionCountCache> sessionCountCacheProvider,
      Provider<IsRatedCache> isRatedCacheProvider,
      Provider<NeverAskCache> neverAskCacheProvider,
      Provider<LastPromptSessionCache> lastPromptSessionCacheProvider) {
    this.module = module;
    this.sessionCountCacheProvider = sessionCountCacheProvider;
    this.isRatedCacheProvider = isRatedCacheProvider;
    this.neverAskCacheProvider = neverAskCacheProvider;
    this.lastPromptSessionCacheProvider = lastPromptSessionCacheProvider;
  }

  @Override
  public RateRepository get() {
    return provideInstance(module, sessionCountCacheProvider, isRatedCacheProvider, neverAskCacheProvider, lastPromptSessionCacheProvider);
  }

  public static RateRepository provideInstance(RateModule module,
      Provider<SessionCountCache> sessionCountCacheProvider,
      Provider<IsRatedCache> isRatedCacheProvider,
      Provider<NeverAskCache> neverAskCacheProvider,
      Provider<LastPromptSessionCache> lastPromptSessionCacheProvider) {
    // Each cache provider is called once per get(), left to right: session count, is-rated,
    // never-ask, then last prompt. A provider that throws stops the build before any repository
    // exists.
    return proxyProvideRateRepository(module, sessionCountCacheProvider.get(), isRatedCacheProvider.get(), neverAskCacheProvider.get(), lastPromptSessionCacheProvider.get());
  }

  public static RateModule_ProvideRateRepositoryFactory create(RateModule module,
      Provider<SessionCountCache> sessionCountCacheProvider,
      Provider<IsRatedCache> isRatedCacheProvider,
      Provider<NeverAskCache> neverAskCacheProvider,
      Provider<LastPromptSessionCache> lastPromptSessionCacheProvider) {
    // Only stores the providers. No cache is requested until get() or provideInstance runs.
    return new RateModule_ProvideRateRepositoryFactory(module, sessionCountCacheProvider, isRatedCacheProvider, neverAskCacheProvider, lastPromptSessionCacheProvider);
  }

  public static RateRepository proxyProvideRateRepository(RateModule instance,
      SessionCountCache sessionCountCache,
      IsRatedCache isRatedCache,
      NeverAskCache neverAskCache,
      LastPromptSessionCache lastPromptSessionCache) {
    // A null repository from the module fails here with a NullPointerException, so callers such as
    // the interactors never receive null.
    return Preconditions.checkNotNull(instance.provideRateRepository(sessionCountCache, isRatedCache, neverAskCache, lastPromptSessionCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
