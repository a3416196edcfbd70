/*
 * Help dialog about quick messages with a close button and two buttons that both close it and open
 * MoreActivity with TAB_SHARE under EXTRA_SELECTED_TAB. show() applies full width and wrap-content
 * height before super.show(). onCreate inflates the layout before looking up the buttons.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.SharedPreferenceHelper

class QuickMsgAboutDialog(
    val activity: Activity
) : Dialog(activity, R.style.DialogTheme) {

    /**
     * Casting the application to PhoneTagsApp at construction means the dialog needs an activity
     * whose application is that class, or it throws ClassCastException.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quick_msg_about)

        findViewById<TextView>(R.id.btnCloseHelp).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btnBusiness).setOnClickListener {
            // The dialog is dismissed before the activity starts, the same order btnSimple uses.
            dismiss()
            val intent = Intent(activity, MoreActivity::class.java)
            // btnSimple opens the same tab.
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_SHARE)
            activity.startActivity(intent)
        }

        findViewById<TextView>(R.id.btnSimple).setOnClickListener {
            dismiss()
            val intent = Intent(activity, MoreActivity::class.java)
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_SHARE)
            activity.startActivity(intent)
        }
    }

    /**
     * Nested single-method callback taking no arguments; outside code refers to it as
     * QuickMsgAboutDialog.OnDoneListener.
     */
    interface OnDoneListener {
        fun doneAction()
    }
}
