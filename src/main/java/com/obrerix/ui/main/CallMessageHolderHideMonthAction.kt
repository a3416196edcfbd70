/*
 * Invoked with no arguments, it forwards to the listener's hide-month handler when a listener is
 * set.
 */
package com.obrerix.ui.main

open class CallMessageHolderHideMonthAction(
    private val adapter: CallMessageAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.listener?.onLongClickSettingHideMonth()
    }
}
