/*
 * Hands the dialog's message to its save listener, if set.
 */
package com.obrerix.ui.main

class AutoUpdateFieldCallback(private val dialog: UpdateApptDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.onSavedCallback?.invoke(dialog.callMessage)
    }
}
