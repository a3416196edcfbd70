/*
 * Handles taps on a message row; both kinds of tap first clear the row background and mark the
 * entry read. A double tap opens SMS with false as the third argument. A single tap on an entry
 * that is scheduled and matches today, with the quick SMS setting on, shows or hides the row's
 * bottom quick SMS list through the adapter's animations. Otherwise the single tap opens SMS the
 * same way as a double tap.
 */
package com.obrerix.ui.main

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garretro.android.R
import com.obrerix.view.DoubleClickNewListener

open class CallMessageHolderClickListener(
    private val view: View,
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder
) : DoubleClickNewListener() {

    override fun onDoubleClick() {
        view.findViewById<ConstraintLayout>(R.id.layoutCallMessage)
            .setBackgroundColor(Color.TRANSPARENT)
        adapter.listener?.onItemUnReadSMS(adapter.filteredData[holder.layoutPosition])
        adapter.listener?.onClickSMS(
            adapter.filteredData[holder.layoutPosition],
            holder.layoutPosition,
            false
        )
    }

    override fun onSingleClick() {
        view.findViewById<ConstraintLayout>(R.id.layoutCallMessage)
            .setBackgroundColor(Color.TRANSPARENT)
        adapter.listener?.onItemUnReadSMS(adapter.filteredData[holder.layoutPosition])
        // Scheduled appointments for today toggle the quick SMS list instead of opening SMS
        if (adapter.filteredData[holder.layoutPosition].callMessage.isScheduled && adapter.filteredData[holder.layoutPosition].callMessage.isApptMatchesToday && adapter.sharedPreferenceHelper.settingShowQsmsRecord()) {
            // Only GONE counts as closed, so INVISIBLE takes the hide branch. The list is stored
            // as the adapter's selectedQSMSView before it is animated in.
            if (view.findViewById<LinearLayout>(R.id.viewListQSMSBottom).visibility == View.GONE) {
                adapter.selectedQSMSView =
                    view.findViewById(R.id.viewListQSMSBottom)
                adapter.animationShowUpMenu(holder.itemView,
                    holder.itemView.findViewById(R.id.viewListQSMSBottom))
            } else
                adapter.animationHideMenu(holder.itemView.findViewById(R.id.viewListQSMSBottom))
        } else
            adapter.listener?.onClickSMS(
                adapter.filteredData[holder.layoutPosition],
                holder.layoutPosition,
                false
            )
    }
}
