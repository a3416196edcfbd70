/*
 * Invoked with no arguments, it sends the original phone number of the holder's current row to the
 * listener's copy handler, if a listener is set.
 */
package com.obrerix.ui.main

open class CallMessageHolderCopyPhoneAction(
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder
) : () -> Unit {
    override fun invoke() {
        adapter.listener?.onLongClickCopyPhone(
            adapter.filteredData[holder.layoutPosition].callMessage.orgPhoneNumber
        )
    }
}
