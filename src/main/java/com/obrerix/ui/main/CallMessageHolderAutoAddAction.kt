/*
 * Invoked with Unit, it passes its fixed call message to the listener's autoAddAppts, and does
 * nothing when the listener is null.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData

open class CallMessageHolderAutoAddAction(
    private val adapter: CallMessageAdapter,
    private val callMessage: CallMessageData
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        adapter.listener?.autoAddAppts(callMessage)
    }
}
