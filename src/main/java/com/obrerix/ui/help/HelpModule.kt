/*
 * Dagger module that builds HelpViewModel from the data manager, scheduler provider and preference
 * helper, and wraps that instance in a ViewModelProviderFactory for ViewModelProvider lookups.
 */
package com.obrerix.ui.help

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class HelpModule {

    @Provides
    fun provideHelpViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper): HelpViewModel {
        return HelpViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(
        helpViewModel: HelpViewModel
    ): ViewModelProvider.Factory {
        return ViewModelProviderFactory(helpViewModel)
    }
}
