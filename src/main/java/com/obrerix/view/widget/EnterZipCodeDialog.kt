/*
 * A single-field dialog. Done trims the entry and either marks the field with an error or reports
 * the value and closes. Close and a valid Done both dismiss it, and only Done calls the listener.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garretro.android.R

/**
 * Asks for a zip code format such as "nnnnn". Done hands a non-blank entry to the listener and
 * closes.
 */
class EnterZipCodeDialog(
    activity: Activity,
    private val listener: OnDoneListener
) : Dialog(activity, R.style.DialogTheme) {

    interface OnDoneListener {
        fun doneAction(value: String)
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_enter_zipcode)
        val edtZipCode = findViewById<EditText>(R.id.edtZipCode)
        findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnDone).setOnClickListener {
            val value = edtZipCode.text.toString().trim()
            // A blank or spaces-only entry shows the field's hint as the error and keeps the
            // dialog open.
            if (value.isEmpty()) {
                edtZipCode.error = edtZipCode.hint
            } else {
                // The trimmed text is passed as typed, with no format check.
                listener.doneAction(value)
                dismiss()
            }
        }
    }
}
