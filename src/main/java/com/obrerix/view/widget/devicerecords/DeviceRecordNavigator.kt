/*
 * Callbacks the device-record view model calls on the main thread when each background load or
 * import finishes.
 */
package com.obrerix.view.widget.devicerecords

import androidx.lifecycle.LiveData

import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem

interface DeviceRecordNavigator {
    fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>)
    fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>)
    fun onImportDone()
    fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>)
}
