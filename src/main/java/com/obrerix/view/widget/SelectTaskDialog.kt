/*
 * A picker built from the tasks list. onCreate inflates one row per entry into the shared
 * select-list layout, and each row reports its TaskType value and dismisses. Close dismisses
 * without reporting anything.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.model.TaskType
import com.obrerix.utils.Utils

/**
 * Lists the task states with their icons; a tap hands the state's value to onDoneListener and
 * closes. "No task" hands 0.
 */
class SelectTaskDialog(val activity: Activity, val onDoneListener: OnDoneListener) :
        Dialog(activity, R.style.DialogTheme) {

    /**
     * The list order is the row order on screen. Each pair holds the type whose value is reported
     * and the label shown.
     */
    private val tasks = listOf(TaskType.Done to "Done", TaskType.InProcess to "In process",
            TaskType.FollowUp to "Follow-up", TaskType.Dropped to "Dropped", TaskType.Note to "Note",
            TaskType.None to "No task")

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap outside the dialog closes it without reporting a task.
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_select_list)
        // The title is set in code because the layout is shared with SelectToDayDialog.
        findViewById<TextView>(R.id.tvTitle).text = "Task"
        val listItems = findViewById<LinearLayout>(R.id.listItems)
        tasks.forEach { (task, name) ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_select_list, listItems, false)
            // The "No task" row is left without an icon.
            if (task != TaskType.None) {
                // The icon is looked up by the task's numeric value, the same number the row
                // reports.
                row.findViewById<TextView>(R.id.tvIcon).setText(Utils.getTaskTypeIconResource(task.value))
            }
            row.findViewById<TextView>(R.id.tvName).text = name
            row.setOnClickListener {
                // The reported id is task.value, so the "No task" row reports TaskType.None's
                // value.
                onDoneListener.doneAction(task.value)
                dismiss()
            }
            listItems.addView(row)
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
    }

    interface OnDoneListener {
        fun doneAction(taskId: Int)
    }
}
