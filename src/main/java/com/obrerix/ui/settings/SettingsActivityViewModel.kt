/*
 * The settings view model adds no behaviour of its own and passes its three dependencies to
 * BaseViewModel.
 */
package com.obrerix.ui.settings

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class SettingsActivityViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) :
    BaseViewModel<SettingsActivityNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper)
