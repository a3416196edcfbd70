/*
 * Dagger module that builds the device-record view model from the data manager, scheduler provider
 * and preference helper, and then wraps that view model in a ViewModelProvider.Factory.
 */
package com.obrerix.view.widget.devicerecords

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class DeviceRecordModule {
    @Provides
    fun provideShareViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper
    ): DeviceRecordViewModel {
        return DeviceRecordViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(shareViewModel: DeviceRecordViewModel): ViewModelProvider.Factory {
        // The factory gets the view model that provideShareViewModel builds, which Dagger passes
        // in as the parameter.
        return ViewModelProviderFactory(shareViewModel)
    }
}
