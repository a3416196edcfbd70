/*
 * Creates or updates a calendar event for a call message once permission is granted; if permission
 * is denied, nothing happens. Both the start and end of the event are set to the current time.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData
import com.obrerix.utils.Utils
import com.tbruyelle.rxpermissions2.Permission
import java.util.Date

class QuickTagMenuItemAction(
    private val callMessage: CallMessageData,
    private val mainActivity: MainActivity,
    private val title: String
) :
    (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        if (permission.granted) {
            // An eventQuickTagId of 0 means no event exists yet. A null id from addEventToCalendar
            // is stored as 0, so the next call tries to add the event again.
            if (callMessage.callMessage.eventQuickTagId == 0L) {
                val eventId = Utils.addEventToCalendar(
                    mainActivity,
                    callMessage.callMessage.id,
                    title,
                    Date().time, Date().time
                )
                callMessage.callMessage.eventQuickTagId = eventId ?: 0L
            } else {
                Utils.updateEventCalendar(mainActivity,
                    callMessage.callMessage.id,
                    callMessage.callMessage.eventQuickTagId,
                    title,
                    Date().time, Date().time)
            }
        }
    }
}
