/*
 * Clears the row highlight, marks the entry read and asks the listener to open SMS for it. It
 * passes true as the third argument, where the tap listeners in the message holder pass false.
 */
package com.obrerix.ui.main

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garretro.android.R

open class CallMessageHolderSmsAction(
    private val view: View,
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder
) : () -> Unit {
    override fun invoke() {
        view.findViewById<ConstraintLayout>(R.id.layoutCallMessage)
            .setBackgroundColor(Color.TRANSPARENT)
        adapter.listener?.onItemUnReadSMS(adapter.filteredData[holder.layoutPosition])
        adapter.listener?.onClickSMS(
            adapter.filteredData[holder.layoutPosition],
            holder.layoutPosition,
            true
        )
    }
}
