/*
 * Calls the dialog's onSavedCallback with callMessage, if a callback is set.
 */
package com.obrerix.ui.main.editappt

internal class NotifySaved29(private val dialog: EditApptDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.onSavedCallback?.invoke(dialog.callMessage)
    }
}
