/*
 * Shows help content from the appt-about layout in a dialog that the user can close with its close
 * button, the back key or a tap outside.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.ViewUtils
import kotlinx.android.synthetic.main.dialog_appt_about.*

class ApptAboutDialog(val activity: Activity) : Dialog(activity, R.style.DialogTheme) {
    val sharedPreferenceHelper: SharedPreferenceHelper =
        (activity.application as PhoneTagsApp).component.sharedPreference
    // Widens the window to full screen width with content height before super.show, so that the
    // size applies from the first display.
    override fun show() {
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        super.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setContentView(R.layout.dialog_appt_about)
        ViewUtils.underline(tvUnderline)

        btnCloseHelp.setOnClickListener {
            dismiss()
        }

    }

    interface OnDoneListener {
        fun doneAction()

    }
}
