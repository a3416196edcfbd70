/*
 * Gives Dagger SetNeverAsk instances. get() pulls a RateRepository from its provider and passes it
 * through the proxy to the module's provideSetNeverAsk. The SetNeverAsk it builds stores the
 * never-ask flag, which IsNeverAsk reads and ShouldShowRating checks.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.never_ask.SetNeverAsk;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() returns a new SetNeverAsk over the repository the provider gives at that moment.
 */
public final class RateModule_ProvideSetNeverAskFactory implements Factory<SetNeverAsk> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideSetNeverAskFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public SetNeverAsk get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static SetNeverAsk provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The repository is fetched from the provider on each call. Nothing is memoized in this
    // factory.
    return proxyProvideSetNeverAsk(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideSetNeverAskFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideSetNeverAskFactory(module, rateRepositoryProvider);
  }

  public static SetNeverAsk proxyProvideSetNeverAsk(RateModule instance,
      RateRepository rateRepository) {
    // A null from provideSetNeverAsk is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSetNeverAsk(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
