/*
 * Adds nothing to BaseViewModel. It fixes the navigator type and passes its dependencies through,
 * which gives the activity access to the shared preference helper.
 */
package com.obrerix.ui.privacypolicy

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class PrivacyPolicyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper)
    : BaseViewModel<PrivacyPolicyNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {
}
