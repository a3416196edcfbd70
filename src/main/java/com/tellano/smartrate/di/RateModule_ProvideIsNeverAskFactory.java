/*
 * Supplies an IsNeverAsk by passing the RateRepository from its provider to
 * RateModule.provideIsNeverAsk. get() calls provideInstance, which resolves the repository and
 * then the null-checking proxy. The component caches the result and feeds it into
 * ShouldShowRating.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.never_ask.IsNeverAsk;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideIsNeverAskFactory implements Factory<IsNeverAsk> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideIsNeverAskFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public IsNeverAsk get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static IsNeverAsk provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The repository is fetched only at request time. In the component, it is the same instance
    // that SetNeverAsk writes through.
    return proxyProvideIsNeverAsk(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideIsNeverAskFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideIsNeverAskFactory(module, rateRepositoryProvider);
  }

  public static IsNeverAsk proxyProvideIsNeverAsk(RateModule instance,
      RateRepository rateRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideIsNeverAsk(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
