/*
 * Fills the eight collaborator fields of RateDisplayer, one per use-case type imported here. The
 * constructor, or the identical static create, stores one provider per field. injectMembers later
 * calls each provider's get and passes the result to a matching public static setter that writes
 * the field. Nothing is resolved until injection, so the same injector can serve many
 * RateDisplayer instances. Each instance receives whatever each provider returns at that moment.
 */
package com.tellano.smartrate.logic;

import com.tellano.smartrate.interactor.ClearAll;
import com.tellano.smartrate.interactor.GetPackageName;
import com.tellano.smartrate.interactor.ShouldShowRating;
import com.tellano.smartrate.interactor.is_rated.SetIsRated;
import com.tellano.smartrate.interactor.last_prompt.SetLastPromptSessionToCurrent;
import com.tellano.smartrate.interactor.never_ask.SetNeverAsk;
import com.tellano.smartrate.interactor.session_count.IncrementSessionCount;
import com.tellano.smartrate.interactor.store.GetStoreLink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDisplayer_MembersInjector implements MembersInjector<RateDisplayer> {
  /**
   * Providers rather than values are held so lookup waits until injectMembers. The eight fields
   * map one to one onto the eight inject methods below.
   */
  private final Provider<IncrementSessionCount> incrementSessionCountProvider;

  private final Provider<SetLastPromptSessionToCurrent> setLastPromptSessionToCurrentProvider;

  private final Provider<ShouldShowRating> shouldShowRatingProvider;

  private final Provider<SetIsRated> setIsRatedProvider;

  private final Provider<SetNeverAsk> setNeverAskProvider;

  private final Provider<GetStoreLink> getStoreLinkProvider;

  private final Provider<GetPackageName> getPackageNameProvider;

  private final Provider<ClearAll> clearAllProvider;

  /**
   * The parameters arrive in the same order as the fields and as the arguments in create. All
   * eight provider types differ, so two swapped arguments fail to compile instead of misrouting a
   * dependency.
   */
  public RateDisplayer_MembersInjector(
      Provider<IncrementSessionCount> incrementSessionCountProvider,
      Provider<SetLastPromptSessionToCurrent> setLastPromptSessionToCurrentProvider,
      Provider<ShouldShowRating> shouldShowRatingProvider,
      Provider<SetIsRated> setIsRatedProvider,
      Provider<SetNeverAsk> setNeverAskProvider,
      Provider<GetStoreLink> getStoreLinkProvider,
      Provider<GetPackageName> getPackageNameProvider,
      Provider<ClearAll> clearAllProvider) {
    this.incrementSessionCountProvider = incrementSessionCountProvider;
    this.setLastPromptSessionToCurrentProvider = setLastPromptSessionToCurrentProvider;
    this.shouldShowRatingProvider = shouldShowRatingProvider;
    this.setIsRatedProvider = setIsRatedProvider;
    this.setNeverAskProvider = setNeverAskProvider;
    this.getStoreLinkProvider = getStoreLinkProvider;
    this.getPackageNameProvider = getPackageNameProvider;
    this.clearAllProvider = clearAllProvider;
  }

  /**
   * Forwards its eight providers unchanged to the constructor. It adds no checks, so null
   * providers surface only when injectMembers calls get.
   */
  public static MembersInjector<RateDisplayer> create(
      Provider<IncrementSessionCount> incrementSessionCountProvider,
      Provider<SetLastPromptSessionToCurrent> setLastPromptSessionToCurrentProvider,
      Provider<ShouldShowRating> shouldShowRatingProvider,
      Provider<SetIsRated> setIsRatedProvider,
      Provider<SetNeverAsk> setNeverAskProvider,
      Provider<GetStoreLink> getStoreLinkProvider,
      Provider<GetPackageName> getPackageNameProvider,
      Provider<ClearAll> clearAllProvider) {
    return new RateDisplayer_MembersInjector(
        incrementSessionCountProvider,
        setLastPromptSessionToCurrentProvider,
        shouldShowRatingProvider,
        setIsRatedProvider,
        setNeverAskProvider,
        getStoreLinkProvider,
        getPackageNameProvider,
        clearAllProvider);
  }

  @Override
  public void injectMembers(RateDisplayer instance) {
    // Each instance costs exactly eight get calls, in field order. If one throws, the fields set
    // before it keep their new values and the later ones are left as they were.
    injectIncrementSessionCount(instance, incrementSessionCountProvider.get());
    injectSetLastPromptSessionToCurrent(instance, setLastPromptSessionToCurrentProvider.get());
    injectShouldShowRating(instance, shouldShowRatingProvider.get());
    injectSetIsRated(instance, setIsRatedProvider.get());
    injectSetNeverAsk(instance, setNeverAskProvider.get());
    injectGetStoreLink(instance, getStoreLinkProvider.get());
    injectGetPackageName(instance, getPackageNameProvider.get());
    injectClearAll(instance, clearAllProvider.get());
  }

  /**
   * Each setter is public and static so other code can assign a single dependency without building
   * this injector. This requires the target field to be visible from this package.
   */
  public static void injectIncrementSessionCount(RateDisplayer instance,
      IncrementSessionCount incrementSessionCount) {
    instance.incrementSessionCount = incrementSessionCount;
  }

  public static void injectSetLastPromptSessionToCurrent(RateDisplayer instance,
      SetLastPromptSessionToCurrent setLastPromptSessionToCurrent) {
    instance.setLastPromptSessionToCurrent = setLastPromptSessionToCurrent;
  }

  public static void injectShouldShowRating(RateDisplayer instance,
      ShouldShowRating shouldShowRating) {
    instance.shouldShowRating = shouldShowRating;
  }

  /**
   * Like the other setters, this does not check for null, so a null argument clears the field.
   */
  public static void injectSetIsRated(RateDisplayer instance, SetIsRated setIsRated) {
    instance.setIsRated = setIsRated;
  }

  public static void injectSetNeverAsk(RateDisplayer instance, SetNeverAsk setNeverAsk) {
    instance.setNeverAsk = setNeverAsk;
  }

  public static void injectGetStoreLink(RateDisplayer instance, GetStoreLink getStoreLink) {
    instance.getStoreLink = getStoreLink;
  }

  public static void injectGetPackageName(RateDisplayer instance, GetPackageName getPackageName) {
    instance.getPackageName = getPackageName;
  }

  public static void injectClearAll(RateDisplayer instance, ClearAll clearAll) {
    instance.clearAll = clearAll;
  }
}
