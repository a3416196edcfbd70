/*
 * Supplies the verify-code screen's dependencies for injection. It builds a VerifyCodeViewModel
 * from the data manager, scheduler provider and preference helper. It then wraps that same
 * instance in a ViewModelProviderFactory, which VerifyCodeActivity uses as viewFactory when it
 * fetches its view model.
 */
package com.obrerix.ui.verifycode

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class VerifyCodeModule {

    @Provides
    fun provideVerifyCodeViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): VerifyCodeViewModel {
        return VerifyCodeViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(mainViewModel: VerifyCodeViewModel): ViewModelProvider.Factory {

        return ViewModelProviderFactory(mainViewModel)

    }
}
