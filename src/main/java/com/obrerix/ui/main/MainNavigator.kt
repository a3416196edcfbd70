/*
 * Lists what the main screen offers to the code that drives it. Its callbacks take call message
 * lists, either as LiveData or as a filtered plain list, along with quick-message failures and
 * updated app info. Other members ask the screen to show its menus or toggle actions, and read
 * back the selected items, the MainActivity and whether a new version is downloading.
 */
package com.obrerix.ui.main

import androidx.lifecycle.LiveData
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.FirebaseAppInfo
import com.obrerix.model.QuickMsgItem

interface MainNavigator {

    /**
     * The LiveData arguments here and in the next two methods are nullable, so an implementation
     * has to handle null.
     */
    fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>?)

    fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>?)

    fun onLoadQuickMsgFail(data: LiveData<List<QuickMsgItem>>?)

    fun showOrHideDeletedItems()

    fun onFilteredCallMessage(callMessages: List<CallMessageData>)

    fun onCollapseItem(isAutoCollapse: Boolean)

    fun updateTaskCallMessages(callMessage: CallMessageData)

    fun getCallMessageById(callMessage: CallMessageData)

    fun onDisableHideAction(isDisable: Boolean)

    fun forwardSMSToMember(callMessage: CallMessage)

    fun showMenu()

    fun showMenuSMS()

    fun showMenuTask()

    fun showMenuAppt()

    fun showMenuQuickTag()

    /**
     * Takes the current tab and whether a filter should be applied, so one menu serves both tabs.
     */
    fun showMenuFilter(isTabSMS: Boolean, needToFilter: Boolean)

    fun onAppInfoUpdated(appInfo: FirebaseAppInfo)

    /**
     * Both selection properties are nullable.
     */
    val selectedItemOutline: CallMessageData?

    val activityContext: MainActivity

    val selectedItem: CallMessageData?

    fun isDownloadingNewVersion(): Boolean
}
