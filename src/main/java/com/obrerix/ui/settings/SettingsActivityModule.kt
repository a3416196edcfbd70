/*
 * Dagger module for the settings screen. It builds the view model from the data manager, scheduler
 * provider and preference helper, then wraps that same instance in the factory the activity uses.
 */
package com.obrerix.ui.settings

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SettingsActivityModule {

    @Provides
    fun provideSettingActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper):
            SettingsActivityViewModel {
        return SettingsActivityViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(settingsActivityViewModel: SettingsActivityViewModel): ViewModelProvider.Factory {
        // The factory is created around the instance provided above, so the activity receives this
        // module-built view model.
        return ViewModelProviderFactory<BaseViewModel<*>>(settingsActivityViewModel)
    }
}
