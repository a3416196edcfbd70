/*
 * View model for the terms-of-use screen that adds nothing of its own, only passing its three
 * dependencies to BaseViewModel with TermsOfUseNavigator as navigator.
 */
package com.obrerix.ui.termsofuse

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class TermsOfUseViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<TermsOfUseNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {
}
