/*
 * Dagger module that builds BlanklistViewModel from the data manager, scheduler provider and
 * shared preferences.
 */
package com.obrerix.ui.blanklist

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class BlanklistModule {

    @Provides
    fun provideBlanklistViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper): BlanklistViewModel {
        return BlanklistViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(blanklistViewModel: BlanklistViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(blanklistViewModel)
    }
}
