/*
 * Opens the stored phone launch app for a row, after clearing the row's highlight and marking the
 * entry read. When no package is stored, it shows the app chooser instead.
 */
package com.obrerix.ui.main

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garretro.android.R
import com.obrerix.ui.editweblink.ChooseApplicationDialog

open class CallMessageHolderLaunchAction(
    private val view: View,
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder
) : () -> Unit {
    override fun invoke() {
        view.findViewById<ConstraintLayout>(R.id.layoutCallMessage)
            .setBackgroundColor(Color.TRANSPARENT)
        adapter.listener?.onItemUnReadSMS(adapter.filteredData[holder.layoutPosition])
        // Without a chosen launch app, ask the user to pick one first
        if (adapter.sharedPreferenceHelper.launchApplicationPhone.isNullOrEmpty()) {
            // The chosen package is saved but not launched here; the next invoke takes the else
            // branch and starts it.
            ChooseApplicationDialog(view.context as Activity) { packageName, _ ->
                adapter.sharedPreferenceHelper.launchApplicationPhone = packageName
            }.show()
        } else {
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher activity, and then nothing starts. The elvis fallback only satisfies the
            // nullable type after the emptiness check.
            view.context.packageManager.getLaunchIntentForPackage(
                adapter.sharedPreferenceHelper.launchApplicationPhone ?: ""
            )?.let {
                view.context.startActivity(it)
            }
        }
    }
}
