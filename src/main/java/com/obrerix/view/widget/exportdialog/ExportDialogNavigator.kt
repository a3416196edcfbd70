/*
 * Callbacks through which ExportDialogViewModel delivers loaded call-message records, appointment
 * records and quick-message items, each wrapped in LiveData, to the implementer.
 */
package com.obrerix.view.widget.exportdialog

import androidx.lifecycle.LiveData

import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem

interface ExportDialogNavigator {

    fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>)

    fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>)

    fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>)
}
