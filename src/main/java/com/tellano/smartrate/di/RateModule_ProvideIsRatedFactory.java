/*
 * Hands Dagger an IsRated on demand. get() delegates to the static provideInstance, which pulls a
 * RateRepository from the stored provider and passes it to the module's provideIsRated through the
 * null-checking proxy. create() and the constructor only store references, so no repository is
 * requested until the first get().
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.is_rated.IsRated;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() returns a new IsRated. Inside the component it is wrapped, so ShouldShowRating
 * receives one shared instance.
 */
public final class RateModule_ProvideIsRatedFactory implements Factory<IsRated> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideIsRatedFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public IsRated get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static IsRated provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The provider is asked on every call, so each IsRated wraps whatever repository the provider
    // returns at that moment.
    return proxyProvideIsRated(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideIsRatedFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideIsRatedFactory(module, rateRepositoryProvider);
  }

  public static IsRated proxyProvideIsRated(RateModule instance,
      RateRepository rateRepository) {
    // Dagger's checkNotNull throws a NullPointerException with this message if provideIsRated
    // returns null.
    return Preconditions.checkNotNull(instance.provideIsRated(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
