/*
 * Dagger module that builds MainViewModel from five injected dependencies and wraps that instance
 * in a ViewModelProvider.Factory. Neither provider is scoped, so Dagger builds a new instance for
 * each request.
 */
package com.obrerix.ui.main

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class MainModule {

    @Provides
    fun provideMainViewModel(
        context: Context,
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper,
        billingClientManager: BillingClientManager
    ): MainViewModel {
        return MainViewModel(
            context,
            dataManager,
            schedulerProvider,
            sharedPreferenceHelper,
            billingClientManager
        )
    }

    @Provides
    fun provideViewModelFactory(mainViewModel: MainViewModel): ViewModelProvider.Factory {
        // The factory is built around the one view model passed in, not a way to make new ones.
        return ViewModelProviderFactory(mainViewModel)
    }
}
