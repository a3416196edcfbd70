/*
 * Dagger module that builds a QuickMessageViewModel from the data manager, scheduler provider and
 * preference helper. It then wraps that same instance in a ViewModelProviderFactory, so the
 * ViewModel provider returns the injected view model.
 */
package com.obrerix.ui.quickMsg

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class QuickMessageModule {

    @Provides
    fun provideQuickMessageModule(
            dataManager: DataManager,
            schedulerProvider: SchedulerProvider,
            sharedPreferenceHelper: SharedPreferenceHelper
    ): QuickMessageViewModel {
        return QuickMessageViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(confirmRemovingMessageViewModel: QuickMessageViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(confirmRemovingMessageViewModel)
    }

}
