/*
 * A dialog that sends the user to the error tab of the More screen. Report dismisses it and then
 * starts MoreActivity from the owning activity. Close only dismisses.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.ui.more.MoreActivity

/**
 * Offers to report an error on the support page (the More screen's support tab).
 */
class ReportErrorDialog(
    val activity: Activity
) : Dialog(activity, R.style.DialogTheme) {

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report_error)

        findViewById<TextView>(R.id.btnReport).setOnClickListener {
            dismiss()
            // The owning activity starts the screen, so the launch happens from an activity
            // context.
            val intent = Intent(activity, MoreActivity::class.java)
            // The tab extra tells MoreActivity which tab to open.
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            activity.startActivity(intent)
        }

        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Must run after show(), which builds the content.
     */
    fun hideCheckBox() {
        // findViewById finds this view only after the content has been set in onCreate.
        findViewById<CheckBox>(R.id.cbDontShowAgain).visibility = View.GONE
    }
}
