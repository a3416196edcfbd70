package com.obrerix.view.widget.restoredialog

import androidx.lifecycle.LiveData

import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem

/**
 * Callbacks of the restore dialog, the same load callbacks as its export and device record
 * siblings.
 */
interface RestoreDialogNavigator {

    fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>)

    fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>)
}
