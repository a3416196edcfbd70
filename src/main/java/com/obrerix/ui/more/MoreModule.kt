/*
 * Dagger module that builds MoreViewModel from its three dependencies and wraps that instance in a
 * ViewModelProviderFactory, the factory form that ViewModelProviders accepts.
 */
package com.obrerix.ui.more

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class MoreModule {
    @Provides
    fun provideMoreViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): MoreViewModel {
        return MoreViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(mainViewModel: MoreViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(mainViewModel)
    }
}
