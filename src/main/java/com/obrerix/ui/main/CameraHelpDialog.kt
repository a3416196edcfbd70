/*
 * Shows a full-width dialog about camera use, with one of two HTML texts chosen by isCameraInfo, a
 * close button, and a button that opens the help tab of MoreActivity. The activity passed to the
 * constructor is kept for starting that screen, so the help button depends on a dialog built in
 * code rather than one the system recreated.
 */
package com.obrerix.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garretro.android.R
import com.obrerix.base.BaseActivity
import com.obrerix.ui.more.MoreActivity

class CameraHelpDialog(baseActivity: BaseActivity<*, *>? = null, val isCameraInfo: Boolean = false) : DialogFragment() {

    // Unset only in a restored copy, which closes in onCreate.
    private lateinit var baseActivity: BaseActivity<*, *>

    init {
        if (baseActivity != null) this.baseActivity = baseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window is in place by then; it stretches the dialog to
        // the screen width and lets its height follow the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_camera_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCameraInfo) {
            view.findViewById<TextView>(R.id.tvTitle)?.text = "Camera"
            view.findViewById<TextView>(R.id.tvHeader)?.visibility = View.GONE
            view.findViewById<TextView>(R.id.tvContent)?.text =
                Html.fromHtml(getString(R.string.msg_camera_info))
        } else {
            view.findViewById<TextView>(R.id.tvContent)?.text =
                Html.fromHtml(getString(R.string.msg_camera_help))
        }

        // Lets the links inside the HTML text respond to taps; without it they would show but not
        // open.
        view.findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()

        view.findViewById<TextView>(R.id.btnClose)?.also {
            // The close label is wrapped in square brackets, so a close string of Close reads [
            // Close ].
            it.text = "[ ${getString(R.string.close)} ]"
        }

        view.findViewById<TextView>(R.id.btnClose)?.setOnClickListener { dismiss() }
        // Opens MoreActivity on its help tab.
        view.findViewById<TextView>(R.id.btnHelp)?.setOnClickListener {
            baseActivity.startActivity(Intent(baseActivity, MoreActivity::class.java).apply {
                putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_HELP)
            })
        }
    }
}
