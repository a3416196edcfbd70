/*
 * Wires the rating library's object graph from one Context. Gson and the Context feed four
 * preference-backed caches, and the caches feed a single RateRepository. Small interactors built
 * over that repository feed ShouldShowRating and the injected classes. Every binding carries
 * @Singleton, so each is built at most once per component and then shared. For example,
 * IncrementSessionCount, SetLastPromptSessionToCurrent and ShouldShowRating all receive the same
 * GetSessionCount object. Dagger decides the call order: a provider first runs when something
 * downstream needs its result.
 */
package com.tellano.smartrate.di

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.tellano.smartrate.cache.IsRatedCache
import com.tellano.smartrate.cache.LastPromptSessionCache
import com.tellano.smartrate.cache.NeverAskCache
import com.tellano.smartrate.cache.SessionCountCache
import com.tellano.smartrate.interactor.ClearAll
import com.tellano.smartrate.interactor.GetAppIcon
import com.tellano.smartrate.interactor.GetPackageName
import com.tellano.smartrate.interactor.ShouldShowRating
import com.tellano.smartrate.interactor.is_rated.IsRated
import com.tellano.smartrate.interactor.is_rated.SetIsRated
import com.tellano.smartrate.interactor.last_prompt.GetLastPromptSession
import com.tellano.smartrate.interactor.last_prompt.SetLastPromptSessionToCurrent
import com.tellano.smartrate.interactor.never_ask.IsNeverAsk
import com.tellano.smartrate.interactor.never_ask.SetNeverAsk
import com.tellano.smartrate.interactor.session_count.GetSessionCount
import com.tellano.smartrate.interactor.session_count.IncrementSessionCount
import com.tellano.smartrate.interactor.store.GetStoreLink
import com.tellano.smartrate.logic.StoreLinkResolver
import com.tellano.smartrate.repository.RateRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The Context passed in is the module's only outside input; SmartRate.init passes the Application
 * here.
 */
@Module
class RateModule(private val context: Context) {

    /**
     * Gson with default settings, shared by the four caches to encode their boxed Boolean and Int
     * values.
     */
    @Provides @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Exposes the constructor argument as the Context binding. The caches, PackageManager and
     * GetPackageName take it from here rather than from the field, and it is the same object
     * either way.
     */
    @Provides @Singleton
    fun provideContext(): Context = context

    /**
     * Read from the bound Context on first use and then reused for the component's lifetime.
     */
    @Provides @Singleton
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    /**
     * The four caches write distinct keys (session_count, is_rated, never_ask,
     * last_prompt_session) in one preferences file, so none overwrites another.
     */
    @Provides @Singleton
    fun provideSessionCountCache(gson: Gson, context: Context) = SessionCountCache(gson, context)

    @Provides @Singleton
    fun provideIsRatedCache(gson: Gson, context: Context) = IsRatedCache(gson, context)

    @Provides @Singleton
    fun provideNeverAskCache(gson: Gson, context: Context) = NeverAskCache(gson, context)

    @Provides @Singleton
    fun provideLastPromptSessionCache(gson: Gson, context: Context) = LastPromptSessionCache(gson, context)

    /**
     * The rate-state interactors below are given no cache directly, only this one repository
     * holding all four.
     */
    @Provides @Singleton
    fun provideRateRepository(
        sessionCountCache: SessionCountCache,
        isRatedCache: IsRatedCache,
        neverAskCache: NeverAskCache,
        lastPromptSessionCache: LastPromptSessionCache
    ) = RateRepository(sessionCountCache, isRatedCache, neverAskCache, lastPromptSessionCache)

    /**
     * Three other bindings take this same instance: IncrementSessionCount,
     * SetLastPromptSessionToCurrent and ShouldShowRating.
     */
    @Provides @Singleton
    fun provideGetSessionCount(rateRepository: RateRepository) = GetSessionCount(rateRepository)

    @Provides @Singleton
    fun provideIncrementSessionCount(rateRepository: RateRepository, getSessionCount: GetSessionCount) =
        IncrementSessionCount(rateRepository, getSessionCount)

    @Provides @Singleton
    fun provideSetLastPromptSessionToCurrent(rateRepository: RateRepository, getSessionCount: GetSessionCount) =
        SetLastPromptSessionToCurrent(rateRepository, getSessionCount)

    @Provides @Singleton
    fun provideIsRated(rateRepository: RateRepository) = IsRated(rateRepository)

    @Provides @Singleton
    fun provideIsNeverAsk(rateRepository: RateRepository) = IsNeverAsk(rateRepository)

    @Provides @Singleton
    fun provideGetLastPromptSession(rateRepository: RateRepository) = GetLastPromptSession(rateRepository)

    /**
     * Built from the four reading interactors, one per cache; the setters are bound separately and
     * are not passed in.
     */
    @Provides @Singleton
    fun provideShouldShowRating(
        getSessionCount: GetSessionCount,
        isRated: IsRated,
        isNeverAsk: IsNeverAsk,
        getLastPromptSession: GetLastPromptSession
    ) = ShouldShowRating(getSessionCount, isRated, isNeverAsk, getLastPromptSession)

    @Provides @Singleton
    fun provideSetIsRated(rateRepository: RateRepository) = SetIsRated(rateRepository)

    @Provides @Singleton
    fun provideSetNeverAsk(rateRepository: RateRepository) = SetNeverAsk(rateRepository)

    /**
     * StoreLinkResolver takes no inputs, and GetStoreLink wraps it; neither is given the caches or
     * the repository.
     */
    @Provides @Singleton
    fun provideStoreLinkResolver() = StoreLinkResolver()

    @Provides @Singleton
    fun provideGetStoreLink(storeLinkResolver: StoreLinkResolver) = GetStoreLink(storeLinkResolver)

    /**
     * Its only user in this module is GetAppIcon below.
     */
    @Provides @Singleton
    fun provideGetPackageName(context: Context) = GetPackageName(context)

    @Provides @Singleton
    fun provideClearAll(rateRepository: RateRepository) = ClearAll(rateRepository)

    /**
     * Combines the scoped PackageManager with the shared GetPackageName, both derived from the
     * same bound Context.
     */
    @Provides @Singleton
    fun provideGetAppIcon(packageManager: PackageManager, getPackageName: GetPackageName) =
        GetAppIcon(packageManager, getPackageName)
}
