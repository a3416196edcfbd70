/*
 * Handles taps on a call row. A single tap clears the row's highlight, marks the entry read and
 * asks the adapter's listener to place a call. A double tap opens an app chooser and stores the
 * picked package as the phone launch app in the adapter's preferences.
 */
package com.obrerix.ui.main

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garretro.android.R
import com.obrerix.ui.editweblink.ChooseApplicationDialog
import com.obrerix.view.DoubleClickNewListener

open class CallMessageHolderAppChooserListener(
    private val view: View,
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder
) : DoubleClickNewListener() {

    override fun onDoubleClick() {
        // The view's context is cast to Activity, so this listener only works on a view hosted
        // directly by an Activity.
        ChooseApplicationDialog(view.context as Activity) { packageName, _ ->
            adapter.sharedPreferenceHelper.launchApplicationPhone = packageName
        }.show()
    }

    override fun onSingleClick() {
        view.findViewById<ConstraintLayout>(R.id.layoutCallMessage)
            .setBackgroundColor(Color.TRANSPARENT)
        adapter.listener?.onItemUnReadSMS(adapter.filteredData[holder.layoutPosition])
        adapter.listener?.onClickCall(
            adapter.filteredData[holder.layoutPosition],
            holder.layoutPosition
        )
    }
}
