package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessageData
import com.obrerix.utils.SharedPreferenceHelper

/**
 * Asks for the name that camera messages are signed with. Done stores it in the preference that
 * MessageDialog reads and on the record's scheduleCameraName, then calls doneAction.
 */
class EnterNameMessageDialog(
    val activity: Activity,
    val messageData: CallMessageData?,
    private val onDoneListener: OnDoneListener
) : Dialog(activity, R.style.DialogTheme) {
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_enter_name_message)

        findViewById<AppCompatEditText>(R.id.edtName).setText(
            messageData?.callMessage?.scheduleCameraName ?: sharedPreferenceHelper.nameIncludeMsgCamera ?: ""
        )

        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btnDone).setOnClickListener {
            // An empty entry clears the name, so the contact's name is used again.
            val name = findViewById<AppCompatEditText>(R.id.edtName).text.toString().trim()
            sharedPreferenceHelper.setNameIncludeMsgCamera(name.ifEmpty { null })
            messageData?.callMessage?.scheduleCameraName = name.ifEmpty { null }
            onDoneListener.doneAction()
            dismiss()
        }
    }

    interface OnDoneListener {
        fun doneAction()
    }
}
