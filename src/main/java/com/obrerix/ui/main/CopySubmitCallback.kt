/*
 * Called once per finished copy write, with all calls sharing one counter so the last write can be
 * detected.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData

import kotlin.jvm.internal.Ref

class CopySubmitCallback(
    private val totalSubmitted: Ref.IntRef,
    private val listCallMessageSame: List<CallMessageData>,
    private val dialog: UpdateApptDialog
) : (Unit) -> Unit {
    // Notifies and closes the dialog once the submitted count reaches the list size
    override fun invoke(p1: Unit) {
        // Increment and read happen under one lock because writes finish on IO threads; of three
        // calls, only the third sees 3.
        val count = synchronized(totalSubmitted) {
            totalSubmitted.element = totalSubmitted.element + 1
            totalSubmitted.element
        }
        if (count == listCallMessageSame.size) {
            dialog.onSavedCallback?.invoke(dialog.callMessage)
            dialog.dismiss()
        }
    }
}
