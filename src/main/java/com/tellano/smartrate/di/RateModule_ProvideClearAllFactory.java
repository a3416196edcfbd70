/*
 * Supplies a ClearAll by passing the RateRepository taken from the injected provider to
 * RateModule.provideClearAll. Each get() resolves the repository and calls the module again. The
 * component wraps this factory in DoubleCheck, so that work happens only once.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.ClearAll;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideClearAllFactory implements Factory<ClearAll> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideClearAllFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public ClearAll get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static ClearAll provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The repository provider is resolved at call time, not when the factory is created. This lets
    // create() accept a provider that has not produced anything yet.
    return proxyProvideClearAll(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideClearAllFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideClearAllFactory(module, rateRepositoryProvider);
  }

  public static ClearAll proxyProvideClearAll(RateModule instance,
      RateRepository rateRepository) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null ClearAll.
    return Preconditions.checkNotNull(instance.provideClearAll(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
