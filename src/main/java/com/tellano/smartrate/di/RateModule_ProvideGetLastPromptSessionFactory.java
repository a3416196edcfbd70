/*
 * Supplies a GetLastPromptSession by handing the RateRepository from its provider to
 * RateModule.provideGetLastPromptSession. get() delegates to the static provideInstance, which
 * resolves the provider and then calls the null-checking proxy. Caching is left to the DoubleCheck
 * wrapper applied by the component.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.last_prompt.GetLastPromptSession;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideGetLastPromptSessionFactory implements Factory<GetLastPromptSession> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  public RateModule_ProvideGetLastPromptSessionFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  @Override
  public GetLastPromptSession get() {
    return provideInstance(module, rateRepositoryProvider);
  }

  public static GetLastPromptSession provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    // The repository is fetched only when an instance is requested. In the component, that fetch
    // returns the shared cached repository.
    return proxyProvideGetLastPromptSession(module, rateRepositoryProvider.get());
  }

  public static RateModule_ProvideGetLastPromptSessionFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider) {
    return new RateModule_ProvideGetLastPromptSessionFactory(module, rateRepositoryProvider);
  }

  public static GetLastPromptSession proxyProvideGetLastPromptSession(RateModule instance,
      RateRepository rateRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetLastPromptSession(rateRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
