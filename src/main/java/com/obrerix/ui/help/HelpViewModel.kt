/*
 * Forwards each help-screen action unchanged to its HelpNavigator, which HelpFragment sets to
 * itself in getViewModel. The fragment also binds this object to its layout as the viewModel
 * variable.
 */
package com.obrerix.ui.help

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class HelpViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, sharedPreferenceHelper: SharedPreferenceHelper) : BaseViewModel<HelpNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {
    /**
     * Every method here delegates with no state or checks of its own.
     */
    fun goToMainViewContent() {
        navigator.goToMainViewContent()
    }

    fun goToAppointmentAndNoteContent() {
        navigator.goToAppointmentAndNoteContent()
    }

    fun goToTaskbarContent() {
        navigator.goToTaskbarContent()
    }

    fun goToQuicktagsContent() {
        navigator.goToQuicktagsContent()
    }

    fun goToShareContent() {
        navigator.goToShareContent()
    }

    fun goToMainErrorContent() {
        navigator.goToMainErrorContent()
    }

    fun goToMainDemoContent() {
        navigator.goToMainDemoContent()
    }
}
