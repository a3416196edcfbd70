/*
 * Dagger module that builds an ExportDialogViewModel from DataManager, SchedulerProvider and
 * SharedPreferenceHelper, then wraps that instance in a ViewModelProviderFactory bound as
 * ViewModelProvider.Factory. Neither method is scoped, so Dagger calls each one again for every
 * injection.
 */
package com.obrerix.view.widget.exportdialog

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ExportDataModule {

    @Provides
    fun provideShareViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                              sharedPreferenceHelper: SharedPreferenceHelper): ExportDialogViewModel {
        return ExportDialogViewModel(dataManager, schedulerProvider,sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(shareViewModel: ExportDialogViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(shareViewModel)
    }
}
