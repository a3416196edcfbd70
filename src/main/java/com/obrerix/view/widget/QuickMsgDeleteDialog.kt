/*
 * Confirms deleting a quick message: Keep only closes the dialog, while Delete runs the caller's
 * callback and then closes. Because the callback is invoked before dismiss(), it runs while the
 * dialog is still showing, and if it throws, the dialog stays open.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R

class QuickMsgDeleteDialog(
    val activity: Activity,
    private val onDeleteItemClickCallback: () -> Unit
) : Dialog(activity, R.style.DialogTheme) {

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quick_msg_delete)

        findViewById<TextView>(R.id.btnKeep).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btnDelete).setOnClickListener {
            onDeleteItemClickCallback.invoke()
            dismiss()
        }
    }

    interface OnDoneListener {
        fun doneAction()
    }
}
