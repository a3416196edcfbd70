/*
 * Supplies the terms-of-use screen's dependencies for injection. It builds a TermsOfUseViewModel
 * from the data manager, scheduler provider and preference helper. It then wraps that same
 * instance in a ViewModelProviderFactory, which is exposed as the generic
 * ViewModelProvider.Factory.
 */
package com.obrerix.ui.termsofuse

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class TermsOfUseModule {

    @Provides
    fun providerViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): TermsOfUseViewModel {
        return TermsOfUseViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    /**
     * The view model parameter is the one built by providerViewModel above, so Dagger resolves
     * that provider before this one.
     */
    @Provides
    fun provideViewModelFactory(mainViewModel: TermsOfUseViewModel): ViewModelProvider.Factory {

        return ViewModelProviderFactory(mainViewModel)

    }
}
