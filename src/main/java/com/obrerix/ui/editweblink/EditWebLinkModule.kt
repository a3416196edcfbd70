/*
 * Dagger module that builds the edit-web-link view model from its four dependencies. It then wraps
 * that instance in a ViewModelProviderFactory, so the factory hands out the view model already
 * built here instead of creating a new one.
 */
package com.obrerix.ui.editweblink

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class EditWebLinkModule {

    @Provides
    fun provideEditQuickTagViewModel(dataManager: DataManager,
                                       schedulerProvider: SchedulerProvider,
                                       sharedPreferenceHelper: SharedPreferenceHelper,
                                       billingClientManager: BillingClientManager): EditWebLinkViewModel{
        return EditWebLinkViewModel(dataManager, schedulerProvider, sharedPreferenceHelper, billingClientManager)
    }

    @Provides
    fun provideViewModelFactory(editQuickTagViewModel: EditWebLinkViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory<EditWebLinkViewModel>(editQuickTagViewModel)
    }

}
