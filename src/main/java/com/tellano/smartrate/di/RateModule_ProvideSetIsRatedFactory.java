/*
 * Hands Dagger SetIsRated instances. get() resolves a RateRepository from the stored provider and
 * the proxy passes it to the module's provideSetIsRated. The SetIsRated it builds writes the rated
 * flag through that repository, which IsRated later reads back.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.is_rated.SetIsRated;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() returns a new SetIsRated over the repository the provider gives at that moment.
 */
public final class RateModule_ProvideSetIsRatedFactory implements Factory<SetIsRated> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideSetIsRatedFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public SetIsRated get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static SetIsRated provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The repository is requested per call and not cached in this factory.
    return proxyProvideSetIsRated(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideSetIsRatedFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideSetIsRatedFactory(module, rateRepositoryProvider);
  }

  public static SetIsRated proxyProvideSetIsRated(RateModule instance,
      RateRepository rateRepository) {
    // A null SetIsRated from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSetIsRated(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
