/*
 * Supplies a GetSessionCount by passing the RateRepository from its provider to
 * RateModule.provideGetSessionCount. get() runs provideInstance, which resolves the repository and
 * calls the null-checking proxy. In the component, the cached result is shared by
 * IncrementSessionCount, SetLastPromptSessionToCurrent and ShouldShowRating.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.session_count.GetSessionCount;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideGetSessionCountFactory implements Factory<GetSessionCount> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideGetSessionCountFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public GetSessionCount get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static GetSessionCount provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // Resolving the provider here, not in the constructor, lets this factory be created before the
    // repository exists.
    return proxyProvideGetSessionCount(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideGetSessionCountFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideGetSessionCountFactory(module, rateRepositoryProvider);
  }

  public static GetSessionCount proxyProvideGetSessionCount(RateModule instance,
      RateRepository rateRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetSessionCount(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
