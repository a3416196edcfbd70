package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garretro.android.R

/**
 * Asks for a whole number. When maxNumber is above minNumber the number must lie between them;
 * otherwise any number is taken. Done hands the typed text to the listener and closes.
 */
class EnterNumberDialog(
    activity: Activity,
    private val minNumber: Int,
    private val maxNumber: Int,
    private val listener: OnDoneListener
) : Dialog(activity, R.style.DialogTheme) {

    interface OnDoneListener {
        fun doneAction(number: String)
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_enter_number)
        val edtNumber = findViewById<EditText>(R.id.edtNumber)
        if (maxNumber > minNumber) {
            edtNumber.hint = "$minNumber - $maxNumber"
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnDone).setOnClickListener {
            val number = edtNumber.text.toString().trim()
            val value = number.toLongOrNull()
            if (value == null || (maxNumber > minNumber && value !in minNumber..maxNumber)) {
                edtNumber.error = edtNumber.hint ?: "?"
            } else {
                listener.doneAction(number)
                dismiss()
            }
        }
    }
}
