/*
 * Dagger module that builds a LoginViewModel from the data manager, scheduler provider and shared
 * preference helper. It wraps that same instance in a ViewModelProviderFactory, offered as the
 * ViewModelProvider.Factory binding.
 */
package com.obrerix.ui.login

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class LoginModule {
    @Provides
    fun provideLoginViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): LoginViewModel {
        // With no scope declared, each request builds a new view model.
        return LoginViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(loginViewModel: LoginViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(loginViewModel)
    }
}
