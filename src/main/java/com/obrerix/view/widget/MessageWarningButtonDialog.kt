/*
 * Shows a full-width warning dialog with a caller-supplied message, a close button, an underlined
 * report link that opens ReportErrorDialog and, when isMap is true, a maps button. show() sets the
 * window width before super.show(). onCreate inflates the layout and then wires the listeners, so
 * views are looked up only after setContentView.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.ViewUtils

class MessageWarningButtonDialog(
    val activity: Activity,
    val message: String,
    val isMap: Boolean = false
) : Dialog(activity, R.style.DialogTheme) {

    /**
     * The application is cast to PhoneTagsApp when the dialog is constructed, so an activity whose
     * application is of another class throws ClassCastException here.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message_warning_buttom)

        findViewById<TextView>(R.id.tvMessage).text = message
        val btnReport = findViewById<TextView>(R.id.btnReport)
        ViewUtils.underline(btnReport)

        // When isMap is false the button is GONE; its listener is still set but cannot be tapped.
        findViewById<TextView>(R.id.btnMaps).visibility = if(isMap) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.btnMaps).setOnClickListener {
            val url = "http://maps.google.co.in/maps?q="
            // ACTION_VIEW lets the system pick an app for the URI; startActivity throws
            // ActivityNotFoundException if no app handles it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }

        findViewById<TextView>(R.id.btnReport).setOnClickListener {
            val dialog = ReportErrorDialog(activity)
            dialog.show()
            // show() runs the report dialog's onCreate first, so hideCheckBox is called after that
            // dialog is built; this warning dialog stays open underneath.
            dialog.hideCheckBox()
        }

        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }
}
