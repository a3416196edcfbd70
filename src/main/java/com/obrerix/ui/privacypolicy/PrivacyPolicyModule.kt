/*
 * Dagger module that builds the privacy policy view model from injected data, scheduler and
 * preference dependencies. It then wraps that instance in the factory the activity uses.
 */
package com.obrerix.ui.privacypolicy

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class PrivacyPolicyModule {

    @Provides
    fun providerViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): PrivacyPolicyViewModel {
        return PrivacyPolicyViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    /**
     * The factory wraps the one provided instance, so the activity receives the view model built
     * here rather than a default-constructed one.
     */
    @Provides
    fun provideViewModelFactory(mainViewModel: PrivacyPolicyViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(mainViewModel)
    }
}
