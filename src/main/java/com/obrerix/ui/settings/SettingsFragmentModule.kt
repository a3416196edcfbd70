/*
 * A Dagger module that builds the settings view model from injected data, scheduler, preference
 * and billing dependencies. It also wraps that view model in a ViewModelProviderFactory.
 */
package com.obrerix.ui.settings

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SettingsFragmentModule {
    @Provides
    fun provideSettingsViewModel(
            dataManager: DataManager,
            schedulerProvider: SchedulerProvider,
            sharedPreferenceHelper: SharedPreferenceHelper,
            billingClientManager: BillingClientManager
    ): SettingsFragmentViewModel {
        return SettingsFragmentViewModel(
            dataManager,
            schedulerProvider,
            sharedPreferenceHelper,
            billingClientManager
        )
    }

    /**
     * Dagger passes in the instance from provideSettingsViewModel. Neither method carries a scope
     * annotation, so each request builds a fresh view model.
     */
    @Provides
    fun provideViewModelFactory(settingsFragmentViewModel: SettingsFragmentViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(settingsFragmentViewModel)
    }
}
