/*
 * Turns hour highlighting back on in the dialog's hours adapter, if present.
 */
package com.obrerix.ui.main.editappt

internal class SelectHoursCallback(private val dialog: EditApptDialog) : () -> Unit {
    override fun invoke() {
        dialog.hoursAdapter?.isSelectedItem = true
    }
}
