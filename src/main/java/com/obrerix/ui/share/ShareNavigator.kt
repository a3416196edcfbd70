/*
 * Callbacks through which ShareViewModel hands loaded contacts and call-message data to its screen
 * and obtains a MoreActivity.
 */
package com.obrerix.ui.share

import androidx.lifecycle.LiveData
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.ui.more.MoreActivity

interface ShareNavigator {

    fun onLoadedContact(contacts:  ArrayList<Contact>)

    fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>)

    fun getActivityContext(): MoreActivity?
}
