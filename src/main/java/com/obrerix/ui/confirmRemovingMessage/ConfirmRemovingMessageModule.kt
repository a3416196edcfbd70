/*
 * Dagger module that builds a ConfirmRemovingMessageViewModel from the data manager, the scheduler
 * provider and the preference helper. It wraps that instance in a ViewModelProviderFactory, so
 * callers obtain it through ViewModelProvider.
 */
package com.obrerix.ui.confirmRemovingMessage

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ConfirmRemovingMessageModule {
    @Provides
    fun provideConfirmRemovingMessageModule(dataManager: DataManager,
                                            schedulerProvider: SchedulerProvider,
                                            sharedPreferenceHelper: SharedPreferenceHelper): ConfirmRemovingMessageViewModel {
        return ConfirmRemovingMessageViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    /**
     * Neither provider has a scope, so each injection of the factory builds a new ViewModel to
     * wrap.
     */
    @Provides
    fun provideViewModelFactory(confirmRemovingMessageViewModel: ConfirmRemovingMessageViewModel)
            : ViewModelProvider.Factory {
        return ViewModelProviderFactory(confirmRemovingMessageViewModel)
    }
}
