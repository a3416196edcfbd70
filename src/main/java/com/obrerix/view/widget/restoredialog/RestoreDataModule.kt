package com.obrerix.view.widget.restoredialog

import androidx.lifecycle.ViewModelProvider

import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

/**
 * Supplies the restore dialog's ViewModel and the factory that hands it out.
 */
@Module
class RestoreDataModule {

    /**
     * There is no scope annotation, so each injection builds a new RestoreDialogViewModel.
     */
    @Provides
    fun provideShareViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                              sharedPreferenceHelper: SharedPreferenceHelper): RestoreDialogViewModel {
        return RestoreDialogViewModel(dataManager, schedulerProvider, sharedPreferenceHelper)
    }

    @Provides
    fun provideViewModelFactory(shareViewModel: RestoreDialogViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(shareViewModel)
    }
}
