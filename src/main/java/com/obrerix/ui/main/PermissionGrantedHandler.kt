/*
 * Handles the result of a permission request. Only when it is granted does it build an event title
 * from the name field, the phone number and the selected start and end times. It then creates or
 * updates a calendar event for the message. The new event's id is stored on the message, so later
 * saves update that event instead of adding another.
 */
package com.obrerix.ui.main

import android.widget.AutoCompleteTextView

import com.garretro.android.R
import com.obrerix.utils.Utils
import com.tbruyelle.rxpermissions2.Permission

import java.util.Locale

class PermissionGrantedHandler(private val dialog: UpdateApptDialog) : (Permission) -> Unit {
    override fun invoke(it: Permission) {
        // A denied permission leaves the message and calendar untouched.
        if (it.granted) {
            val name = dialog.findViewById<AutoCompleteTextView>(R.id.edtName).text.toString()
            val phone = dialog.callMessage.callMessage.phoneNumber
            // Both times use timeFormatter2 and are lower-cased in the device's default locale.
            val fromTime = dialog.timeFormatter2.format(dialog.selectedFromDate.time)
                .toLowerCase(Locale.getDefault())
            val toTime = dialog.timeFormatter2.format(dialog.selectedToDate.time)
                .toLowerCase(Locale.getDefault())
            // The title is a fixed prefix, then name, phone and the start-end range, separated by
            // spaces.
            val title = "\uD83E\uDD35" + " $name $phone $fromTime-$toTime"
            // No calendar event yet: create one, otherwise update the existing event
            if (dialog.callMessage.callMessage.eventAPPTId == 0L) {
                dialog.let {
                    val uid = Utils.addEventToCalendar(
                        dialog.context,
                        dialog.callMessage.callMessage.id,
                        title,
                        dialog.selectedFromDate.timeInMillis,
                        dialog.selectedToDate.timeInMillis
                    )
                    // A null id is stored as zero, so the next run tries to create the event
                    // again.
                    dialog.callMessage.callMessage.eventAPPTId = uid ?: 0L
                }
            } else {
                dialog.let {
                    Utils.updateEventCalendar(
                        dialog.context,
                        dialog.callMessage.callMessage.id,
                        dialog.callMessage.callMessage.eventAPPTId,
                        title,
                        dialog.selectedFromDate.timeInMillis,
                        dialog.selectedToDate.timeInMillis
                    )
                }
            }
        }
    }
}
