/*
 * Builds the rating feature's object graph from one RateModule and hands the resulting objects to
 * RateDisplayer and RatePresenter. The Builder takes the module, build() creates the component,
 * and initialize() wires one factory per binding. Each factory is wrapped in Dagger's DoubleCheck,
 * so the first get() creates the object and every later call returns that same instance for the
 * component's lifetime. Data flows upward: Gson and Context feed four caches, the caches feed
 * RateRepository, and the repository feeds the interactors that the two inject methods copy into
 * their targets.
 */
package com.tellano.smartrate.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tellano.smartrate.cache.IsRatedCache;
import com.tellano.smartrate.cache.LastPromptSessionCache;
import com.tellano.smartrate.cache.NeverAskCache;
import com.tellano.smartrate.cache.SessionCountCache;
import com.tellano.smartrate.interactor.ClearAll;
import com.tellano.smartrate.interactor.GetAppIcon;
import com.tellano.smartrate.interactor.GetPackageName;
import com.tellano.smartrate.interactor.ShouldShowRating;
import com.tellano.smartrate.interactor.is_rated.IsRated;
import com.tellano.smartrate.interactor.is_rated.SetIsRated;
import com.tellano.smartrate.interactor.last_prompt.GetLastPromptSession;
import com.tellano.smartrate.interactor.last_prompt.SetLastPromptSessionToCurrent;
import com.tellano.smartrate.interactor.never_ask.IsNeverAsk;
import com.tellano.smartrate.interactor.never_ask.SetNeverAsk;
import com.tellano.smartrate.interactor.session_count.GetSessionCount;
import com.tellano.smartrate.interactor.session_count.IncrementSessionCount;
import com.tellano.smartrate.interactor.store.GetStoreLink;
import com.tellano.smartrate.logic.RateDisplayer;
import com.tellano.smartrate.logic.RateDisplayer_MembersInjector;
import com.tellano.smartrate.logic.StoreLinkResolver;
import com.tellano.smartrate.repository.RateRepository;
import com.tellano.smartrate.ui.rate.RatePresenter;
import com.tellano.smartrate.ui.rate.RatePresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRateComponent implements RateComponent {
  /**
   * Every provider field is assigned once in initialize() and only read afterwards. Each holds a
   * DoubleCheck-wrapped factory, so a binding has at most one instance per component.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SessionCountCache> provideSessionCountCacheProvider;

  private Provider<IsRatedCache> provideIsRatedCacheProvider;

  private Provider<NeverAskCache> provideNeverAskCacheProvider;

  private Provider<LastPromptSessionCache> provideLastPromptSessionCacheProvider;

  private Provider<RateRepository> provideRateRepositoryProvider;

  private Provider<GetSessionCount> provideGetSessionCountProvider;

  private Provider<IncrementSessionCount> provideIncrementSessionCountProvider;

  private Provider<SetLastPromptSessionToCurrent> provideSetLastPromptSessionToCurrentProvider;

  private Provider<IsRated> provideIsRatedProvider;

  private Provider<IsNeverAsk> provideIsNeverAskProvider;

  private Provider<GetLastPromptSession> provideGetLastPromptSessionProvider;

  private Provider<ShouldShowRating> provideShouldShowRatingProvider;

  private Provider<SetIsRated> provideSetIsRatedProvider;

  private Provider<SetNeverAsk> provideSetNeverAskProvider;

  private Provider<StoreLinkResolver> provideStoreLinkResolverProvider;

  private Provider<GetStoreLink> provideGetStoreLinkProvider;

  private Provider<GetPackageName> provideGetPackageNameProvider;

  private Provider<ClearAll> provideClearAllProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  private Provider<GetAppIcon> provideGetAppIconProvider;

  /**
   * The constructor is reachable only through Builder.build(), which has already checked that
   * rateModule is non-null.
   */
  private DaggerRateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGsonProvider = DoubleCheck.provider(RateModule_ProvideGsonFactory.create(builder.rateModule));
    this.provideContextProvider = DoubleCheck.provider(RateModule_ProvideContextFactory.create(builder.rateModule));
    // All four caches receive the same Gson and Context instances, because those two providers are
    // DoubleCheck-cached.
    this.provideSessionCountCacheProvider = DoubleCheck.provider(RateModule_ProvideSessionCountCacheFactory.create(builder.rateModule, provideGsonProvider, provideContextProvider));
    this.provideIsRatedCacheProvider = DoubleCheck.provider(RateModule_ProvideIsRatedCacheFactory.create(builder.rateModule, provideGsonProvider, provideContextProvider));
    this.provideNeverAskCacheProvider = DoubleCheck.provider(RateModule_ProvideNeverAskCacheFactory.create(builder.rateModule, provideGsonProvider, provideContextProvider));
    this.provideLastPromptSessionCacheProvider = DoubleCheck.provider(RateModule_ProvideLastPromptSessionCacheFactory.create(builder.rateModule, provideGsonProvider, provideContextProvider));
    // The repository depends on all four caches. Every interactor below that takes a
    // RateRepository therefore shares this single instance and its caches.
    this.provideRateRepositoryProvider = DoubleCheck.provider(RateModule_ProvideRateRepositoryFactory.create(builder.rateModule, provideSessionCountCacheProvider, provideIsRatedCacheProvider, provideNeverAskCacheProvider, provideLastPromptSessionCacheProvider));
    this.provideGetSessionCountProvider = DoubleCheck.provider(RateModule_ProvideGetSessionCountFactory.create(builder.rateModule, provideRateRepositoryProvider));
    // IncrementSessionCount and SetLastPromptSessionToCurrent both receive the same
    // GetSessionCount and repository instances as ShouldShowRating. Session numbers are therefore
    // read through one shared object.
    this.provideIncrementSessionCountProvider = DoubleCheck.provider(RateModule_ProvideIncrementSessionCountFactory.create(builder.rateModule, provideRateRepositoryProvider, provideGetSessionCountProvider));
    this.provideSetLastPromptSessionToCurrentProvider = DoubleCheck.provider(RateModule_ProvideSetLastPromptSessionToCurrentFactory.create(builder.rateModule, provideRateRepositoryProvider, provideGetSessionCountProvider));
    this.provideIsRatedProvider = DoubleCheck.provider(RateModule_ProvideIsRatedFactory.create(builder.rateModule, provideRateRepositoryProvider));
    this.provideIsNeverAskProvider = DoubleCheck.provider(RateModule_ProvideIsNeverAskFactory.create(builder.rateModule, provideRateRepositoryProvider));
    this.provideGetLastPromptSessionProvider = DoubleCheck.provider(RateModule_ProvideGetLastPromptSessionFactory.create(builder.rateModule, provideRateRepositoryProvider));
    // ShouldShowRating combines four read interactors, all built on the same repository that
    // SetIsRated, SetNeverAsk and ClearAll write through.
    this.provideShouldShowRatingProvider = DoubleCheck.provider(RateModule_ProvideShouldShowRatingFactory.create(builder.rateModule, provideGetSessionCountProvider, provideIsRatedProvider, provideIsNeverAskProvider, provideGetLastPromptSessionProvider));
    this.provideSetIsRatedProvider = DoubleCheck.provider(RateModule_ProvideSetIsRatedFactory.create(builder.rateModule, provideRateRepositoryProvider));
    this.provideSetNeverAskProvider = DoubleCheck.provider(RateModule_ProvideSetNeverAskFactory.create(builder.rateModule, provideRateRepositoryProvider));
    // StoreLinkResolver needs nothing but the module, so it is independent of the repository
    // chain.
    this.provideStoreLinkResolverProvider = DoubleCheck.provider(RateModule_ProvideStoreLinkResolverFactory.create(builder.rateModule));
    this.provideGetStoreLinkProvider = DoubleCheck.provider(RateModule_ProvideGetStoreLinkFactory.create(builder.rateModule, provideStoreLinkResolverProvider));
    this.provideGetPackageNameProvider = DoubleCheck.provider(RateModule_ProvideGetPackageNameFactory.create(builder.rateModule, provideContextProvider));
    this.provideClearAllProvider = DoubleCheck.provider(RateModule_ProvideClearAllFactory.create(builder.rateModule, provideRateRepositoryProvider));
    // PackageManager is obtained from the same cached Context, and GetAppIcon then pairs it with
    // the shared GetPackageName instance.
    this.providePackageManagerProvider = DoubleCheck.provider(RateModule_ProvidePackageManagerFactory.create(builder.rateModule, provideContextProvider));
    this.provideGetAppIconProvider = DoubleCheck.provider(RateModule_ProvideGetAppIconFactory.create(builder.rateModule, providePackageManagerProvider, provideGetPackageNameProvider));
  }

  @Override
  public void inject(RateDisplayer rateDisplayer) {
    injectRateDisplayer(rateDisplayer);
  }

  @Override
  public void inject(RatePresenter presenter) {
    injectRatePresenter(presenter);
  }

  private RateDisplayer injectRateDisplayer(RateDisplayer instance) {
    // The first get() on a provider builds its whole dependency chain. For example, this line
    // alone creates Gson, Context, the four caches, the repository, GetSessionCount and
    // IncrementSessionCount. The injections after it then reuse the cached pieces.
    RateDisplayer_MembersInjector.injectIncrementSessionCount(instance, provideIncrementSessionCountProvider.get());
    RateDisplayer_MembersInjector.injectSetLastPromptSessionToCurrent(instance, provideSetLastPromptSessionToCurrentProvider.get());
    RateDisplayer_MembersInjector.injectShouldShowRating(instance, provideShouldShowRatingProvider.get());
    RateDisplayer_MembersInjector.injectSetIsRated(instance, provideSetIsRatedProvider.get());
    RateDisplayer_MembersInjector.injectSetNeverAsk(instance, provideSetNeverAskProvider.get());
    RateDisplayer_MembersInjector.injectGetStoreLink(instance, provideGetStoreLinkProvider.get());
    RateDisplayer_MembersInjector.injectGetPackageName(instance, provideGetPackageNameProvider.get());
    RateDisplayer_MembersInjector.injectClearAll(instance, provideClearAllProvider.get());
    return instance;
  }

  private RatePresenter injectRatePresenter(RatePresenter instance) {
    // RatePresenter receives only GetAppIcon. Its GetPackageName dependency is the same instance
    // that injectRateDisplayer hands to RateDisplayer.
    RatePresenter_MembersInjector.injectGetAppIcon(instance, provideGetAppIconProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before the component can be built.
   */
  public static final class Builder {
    private RateModule rateModule;

    private Builder() {
    }

    public RateComponent build() {
      // Fails fast with IllegalStateException naming the module class if rateModule() was never
      // called.
      if (rateModule == null) {
        throw new IllegalStateException(RateModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRateComponent(this);
    }

    public Builder rateModule(RateModule rateModule) {
      // A null module is rejected here with NullPointerException, at the call site, rather than
      // later in build().
      this.rateModule = Preconditions.checkNotNull(rateModule);
      return this;
    }
  }
}
