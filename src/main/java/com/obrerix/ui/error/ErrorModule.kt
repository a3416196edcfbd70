/*
 * Supplies Dagger with an ErrorViewModel built from the data manager, scheduler provider and
 * preference helper, and with a ViewModelProvider.Factory that hands out that same view model
 * instance.
 */
package com.obrerix.ui.error

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ErrorModule {
    @Provides
    fun provideSettingsViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper): ErrorViewModel {
        return ErrorViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(errorViewModel: ErrorViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory<ErrorViewModel>(errorViewModel)
    }
}
