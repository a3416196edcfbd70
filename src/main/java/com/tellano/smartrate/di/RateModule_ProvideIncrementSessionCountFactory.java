/*
 * Supplies an IncrementSessionCount from two providers: the RateRepository and a GetSessionCount.
 * Both are passed to RateModule.provideIncrementSessionCount. get() goes through provideInstance,
 * which resolves both providers and calls the null-checking proxy. In the component, the
 * GetSessionCount given here is the same cached instance that ShouldShowRating and
 * SetLastPromptSessionToCurrent receive, so all three read session numbers through one object.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.session_count.GetSessionCount;
import com.tellano.smartrate.interactor.session_count.IncrementSessionCount;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module plus two dependency providers. None of them is resolved until get() or
 * provideInstance runs.
 */
public final class RateModule_ProvideIncrementSessionCountFactory implements Factory<IncrementSessionCount> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  private final Provider<GetSessionCount> getSessionCountProvider;

  public RateModule_ProvideIncrementSessionCountFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
    this.getSessionCountProvider = getSessionCountProvider;
  }

  @Override
  public IncrementSessionCount get() {
    return provideInstance(module, rateRepositoryProvider, getSessionCountProvider);
  }

  public static IncrementSessionCount provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    // The repository is resolved before GetSessionCount. In the component, the GetSessionCount
    // provider then reuses that same cached repository rather than building another.
    return proxyProvideIncrementSessionCount(module, rateRepositoryProvider.get(), getSessionCountProvider.get());
  }

  public static RateModule_ProvideIncrementSessionCountFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    return new RateModule_ProvideIncrementSessionCountFactory(module, rateRepositoryProvider, getSessionCountProvider);
  }

  public static IncrementSessionCount proxyProvideIncrementSessionCount(RateModule instance,
      RateRepository rateRepository, GetSessionCount getSessionCount) {
    // Throws NullPointerException with this message if the module returns null, so RateDisplayer
    // never receives a null incrementer.
    return Preconditions.checkNotNull(instance.provideIncrementSessionCount(rateRepository, getSessionCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
