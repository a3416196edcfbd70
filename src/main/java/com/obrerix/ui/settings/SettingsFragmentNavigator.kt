package com.obrerix.ui.settings

import android.app.Activity
import androidx.lifecycle.LiveData
import com.obrerix.model.QuickMsgItem

/**
 * Callbacks from the settings view model to its screen; getActivityContext() supplies the Activity
 * for intents and dialogs, or null while the screen has none.
 */
interface SettingsFragmentNavigator {
    fun getActivityContext(): Activity?

    fun goToContact()

    fun goToCollaborate()

    fun goToPerformance()

    fun goToPhonePermissions()

    fun goToCalendar()

    fun goToAppointment()

    fun goToMaps()

    fun goToCamera()

    fun goToTimeFormat()

    fun goToTimeStamp()

    fun goToTutorial()

    fun goToRateApp()

    fun goToCurrentVersion()

    fun goToSMSMessage()

    fun goToCallerId()

    fun goToTheme()

    fun goToFontSize()

    fun goToToolbars()

    fun goToTopFontSize()

    fun goToScreenRotate()

    fun requestLocationPermission()

    /**
     * Receives the LiveData itself, so the caller observes it rather than getting a snapshot.
     */
    fun onLoadQuickMsg(data: LiveData<List<QuickMsgItem>>)

    fun showQuickTagEditor()

    fun showReportError()

    fun updateUISettings(isUpdated: Boolean)

    fun hasLocationPermission(): Boolean
}
