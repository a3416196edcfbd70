/*
 * Dagger module that builds the quick-tag editing view model from its four injected dependencies
 * and wraps it in a ViewModelProvider.Factory.
 */
package com.obrerix.ui.editquicktag

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class EditQuickTagModule {
    @Provides
    fun provideEditQuickTagViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider
        , sharedPreferenceHelper: SharedPreferenceHelper, billingClientManager: BillingClientManager
    ): EditQuickTagViewModel
    {
        return EditQuickTagViewModel(
            dataManager,
            schedulerProvider,
            sharedPreferenceHelper,
            billingClientManager
        )
    }
    /**
     * The factory is handed the instance provided above, so the view model comes from this module
     * and not from the provider's own construction.
     */
    @Provides
    fun provideViewModelFactory(editQuickTagViewModel: EditQuickTagViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(editQuickTagViewModel)
    }
}
