/*
 * Callback through which the view model delivers the loaded quick-message list.
 */
package com.obrerix.ui.quickMsg

import androidx.lifecycle.LiveData

import com.obrerix.model.QuickMsgItem

interface QuickMessageNavigator {
    fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>)
}
