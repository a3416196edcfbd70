/*
 * Receives the task chosen in a SelectTaskDialog, stores its id on the dialog's message and shows
 * the matching icon resource in the task view.
 */
package com.obrerix.ui.main

import android.widget.TextView

import com.garretro.android.R
import com.obrerix.utils.Utils
import com.obrerix.view.widget.SelectTaskDialog

class TaskTypeDoneListener(private val dialog: UpdateApptDialog) : SelectTaskDialog.OnDoneListener {
    override fun doneAction(taskId: Int) {
        dialog.callMessage.callMessage.taskId = taskId
        dialog.findViewById<TextView>(R.id.imvTaskPerson).setText(
            Utils.getTaskTypeIconResource(dialog.callMessage.callMessage.taskId)
        )
    }
}
