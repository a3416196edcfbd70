/*
 * Shows a full-width dialog with a title and a message, and adds a Done button only when a
 * callback is given. Close only dismisses. Done runs the callback first and then dismisses, so the
 * callback runs while the dialog is still showing.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper

class MessageCommonDialog(val activity: Activity,
                          val message: String,
                          val isCenterVertical : Boolean = false,
                          val title : String = activity.getString(R.string.app_name),
                          val onDoneListener : (() -> Unit)? = null) : Dialog(activity, R.style.DialogTheme) {
    /**
     * The activity's application must be a PhoneTagsApp, or this cast throws ClassCastException.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp)
            .component.sharedPreference

    override fun show() {
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message_common)

        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = message
        // Gravity changes only when the flag is true; otherwise the layout's own gravity stays in
        // place.
        if (isCenterVertical) {
            findViewById<TextView>(R.id.tvMessage).gravity = Gravity.CENTER_VERTICAL
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        // With no listener, btnDone keeps whatever visibility the layout gives it.
        if (onDoneListener != null) {
            findViewById<TextView>(R.id.btnDone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btnDone).setOnClickListener {
                // onDoneListener is a val, so the null check above allows a direct call here.
                onDoneListener.invoke()
                dismiss()
            }
        }
    }
}
