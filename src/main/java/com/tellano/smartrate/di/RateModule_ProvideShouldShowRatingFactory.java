/*
 * Supplies ShouldShowRating to Dagger by resolving four read interactors and passing them to the
 * module's provideShouldShowRating. Those interactors feed ShouldShowRating.execute(), which
 * returns true only when the session count is at least 5, the rated and never flags are false, and
 * the last prompt session is below the count. Example: count 5, last prompt 0, both flags false
 * gives true. Once the last prompt is set to 5, the same count gives false.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.ShouldShowRating;
import com.tellano.smartrate.interactor.is_rated.IsRated;
import com.tellano.smartrate.interactor.last_prompt.GetLastPromptSession;
import com.tellano.smartrate.interactor.never_ask.IsNeverAsk;
import com.tellano.smartrate.interactor.session_count.GetSessionCount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the four read interactors, not the repository. They are resolved in this order on each
 * get().
 */
public final class RateModule_ProvideShouldShowRatingFactory implements Factory<ShouldShowRating> {
  private final RateModule module;

  /**
   * Each field matches one ShouldShowRating constructor parameter in the same order. Changing
   * ShouldShowRating's inputs means changing the fields, the constructor, create() and
   * provideInstance together.
   */
  private final Provider<GetSessionCount> getSessionCountProvider;

  private final Provider<IsRated> isRatedProvider;

  private final Provider<IsNeverAsk> isNeverAskProvider;

  private final Provider<GetLastPromptSession> getLastPromptSessionProvider;

  public RateModule_ProvideShouldShowRatingFactory(RateModule module,
      Provider<GetSessionCount> getSessionCountProvider,
      Provider<IsRated> isRatedProvider,
      Provider<IsNeverAsk> isNeverAskProvider,
      Provider<GetLastPromptSession> getLastPromptSessionProvider) {
    this.module = module;
    this.getSessionCountProvider = getSessionCountProvider;
    this.isRatedProvider = isRatedProvider;
    this.isNeverAskProvider = isNeverAskProvider;
    this.getLastPromptSessionProvider = getLastPromptSessionProvider;
  }

  @Override
  public ShouldShowRating get() {
    return provideInstance(module, getSessionCountProvider, isRatedProvider, isNeverAskProvider, getLastPromptSessionProvider);
  }

  public static ShouldShowRating provideInstance(RateModule module,
      Provider<GetSessionCount> getSessionCountProvider,
      Provider<IsRated> isRatedProvider,
      Provider<IsNeverAsk> isNeverAskProvider,
      Provider<GetLastPromptSession> getLastPromptSessionProvider) {
    // The providers are called once per get(): session count, is-rated, never-ask, then last
    // prompt. A provider that throws aborts the build.
    return proxyProvideShouldShowRating(module, getSessionCountProvider.get(), isRatedProvider.get(), isNeverAskProvider.get(), getLastPromptSessionProvider.get());
  }

  public static RateModule_ProvideShouldShowRatingFactory create(RateModule module,
      Provider<GetSessionCount> getSessionCountProvider,
      Provider<IsRated> isRatedProvider,
      Provider<IsNeverAsk> isNeverAskProvider,
      Provider<GetLastPromptSession> getLastPromptSessionProvider) {
    // Stores the module and the four providers. Nothing is resolved here.
    return new RateModule_ProvideShouldShowRatingFactory(module, getSessionCountProvider, isRatedProvider, isNeverAskProvider, getLastPromptSessionProvider);
  }

  public static ShouldShowRating proxyProvideShouldShowRating(RateModule instance,
      GetSessionCount getSessionCount,
      IsRated isRated,
      IsNeverAsk isNeverAsk,
      GetLastPromptSession getLastPromptSession) {
    // A null ShouldShowRating from the module fails with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideShouldShowRating(getSessionCount, isRated, isNeverAsk, getLastPromptSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
