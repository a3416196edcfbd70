/*
 * Dagger module for the start screen. One method builds a StartViewModel from its three
 * dependencies, and the other wraps that view model in a ViewModelProviderFactory returned as
 * ViewModelProvider.Factory.
 */
package com.obrerix.ui.start

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class StartModule {
    /**
     * Unscoped, so every request builds a new view model.
     */
    @Provides
    fun provideStartViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): StartViewModel {
        return StartViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(startViewModel: StartViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(startViewModel)
    }
}
