/*
 * Builds SetLastPromptSessionToCurrent for Dagger from a RateRepository and a GetSessionCount.
 * Each get() resolves the repository first, then the GetSessionCount, and passes both to the
 * module's provideSetLastPromptSessionToCurrent through the proxy, which rejects null. The
 * interactor writes the count that GetSessionCount reports into the repository's last-prompt
 * store. ShouldShowRating later compares that stored value against the session count.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.last_prompt.SetLastPromptSessionToCurrent;
import com.tellano.smartrate.interactor.session_count.GetSessionCount;
import com.tellano.smartrate.repository.RateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needs the repository and GetSessionCount; under the component both are the shared instances.
 */
public final class RateModule_ProvideSetLastPromptSessionToCurrentFactory implements Factory<SetLastPromptSessionToCurrent> {
  private final RateModule module;

  private final Provider<RateRepository> rateRepositoryProvider;

  private final Provider<GetSessionCount> getSessionCountProvider;

  public RateModule_ProvideSetLastPromptSessionToCurrentFactory(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    this.module = module;
    this.rateRepositoryProvider = rateRepositoryProvider;
    this.getSessionCountProvider = getSessionCountProvider;
  }

  @Override
  public SetLastPromptSessionToCurrent get() {
    return provideInstance(module, rateRepositoryProvider, getSessionCountProvider);
  }

  public static SetLastPromptSessionToCurrent provideInstance(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    // Two providers are queried, repository before GetSessionCount. ShouldShowRating compares the
    // stored last-prompt session with GetSessionCount's count, so the two values only line up when
    // both dependencies read the same session-count store.
    return proxyProvideSetLastPromptSessionToCurrent(module, rateRepositoryProvider.get(), getSessionCountProvider.get());
  }

  public static RateModule_ProvideSetLastPromptSessionToCurrentFactory create(RateModule module,
      Provider<RateRepository> rateRepositoryProvider,
      Provider<GetSessionCount> getSessionCountProvider) {
    // Stores both providers and resolves neither until get().
    return new RateModule_ProvideSetLastPromptSessionToCurrentFactory(module, rateRepositoryProvider, getSessionCountProvider);
  }

  public static SetLastPromptSessionToCurrent proxyProvideSetLastPromptSessionToCurrent(RateModule instance,
      RateRepository rateRepository,
      GetSessionCount getSessionCount) {
    // Dagger's checkNotNull throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideSetLastPromptSessionToCurrent(rateRepository, getSessionCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
