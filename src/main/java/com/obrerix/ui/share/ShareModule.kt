/*
 * Dagger module that builds ShareViewModel from the injected DataManager, SchedulerProvider and
 * SharedPreferenceHelper, then wraps that same instance in a ViewModelProviderFactory offered as
 * the ViewModelProvider.Factory.
 */
package com.obrerix.ui.share

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ShareModule {

    @Provides
    fun provideShareViewModel(
            dataManager: DataManager,
            schedulerProvider: SchedulerProvider,
            sharedPreferenceHelper: SharedPreferenceHelper
    ): ShareViewModel {
        return ShareViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(shareViewModel: ShareViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(shareViewModel)
    }

}
