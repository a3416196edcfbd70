/*
 * Dagger module that builds a ChooseContactViewModel from the data manager, scheduler provider and
 * preference helper, then wraps that instance in a ViewModelProvider.Factory.
 */
package com.obrerix.ui.chooseacontacts

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ChooseContactModule {

    @Provides
    fun provideChoosePhoneViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ) = ChooseContactViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)

    /**
     * Neither provider is scoped, so each factory request gets a freshly built view model.
     */
    @Provides
    fun provideViewModelFactory(choosePhoneViewModel: ChooseContactViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(choosePhoneViewModel)
    }
}
