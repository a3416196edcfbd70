/*
 * Marks the hours adapter as having a selected item, if present.
 */
package com.obrerix.ui.main

class SelectHoursItemAction(private val dialog: UpdateApptDialog) : () -> Unit {
    override fun invoke() {
        dialog.hoursAdapter?.isSelectedItem = true
    }
}
