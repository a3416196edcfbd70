/*
 * Starts an ACTION_SENDTO intent with an smsto: URI built from the row's original number, but only
 * for entries whose type is 1. For any other type, invoking it does nothing.
 */
package com.obrerix.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View

open class CallMessageHolderSendSmsAction(
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        if (adapter.filteredData[holder.layoutPosition].callMessage.type == 1) {
            view.context.startActivity(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + adapter.filteredData[holder.layoutPosition].callMessage.orgPhoneNumber)
                )
            )
        }
    }
}
