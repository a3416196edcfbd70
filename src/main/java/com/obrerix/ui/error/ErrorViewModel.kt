/*
 * Adds no members: it passes the data manager, scheduler provider and preference helper to
 * BaseViewModel, typed with ErrorNavigator.
 */
package com.obrerix.ui.error

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class ErrorViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper) : BaseViewModel<ErrorNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper)
