/*
 * Dagger module that builds a ChoosePhoneViewModel from the injected DataManager,
 * SchedulerProvider and SharedPreferenceHelper, and wraps that instance in a
 * ViewModelProviderFactory.
 */
package com.obrerix.ui.choosephone

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ChoosePhoneModule {
    @Provides
    fun provideChoosePhoneViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): ChoosePhoneViewModel {
        return ChoosePhoneViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    /**
     * The factory is handed the instance already built above. Both providers are unscoped, so each
     * request builds new ones.
     */
    @Provides
    fun provideViewModelFactory(choosePhoneViewModel: ChoosePhoneViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(choosePhoneViewModel)
    }
}
