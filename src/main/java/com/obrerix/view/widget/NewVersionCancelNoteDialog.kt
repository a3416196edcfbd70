/*
 * Non-cancelable note that offers to close or to open MoreActivity on its settings tab. Because
 * setCancelable(false) is set, back presses and outside touches do nothing, so the two buttons are
 * the only way out.
 */
package com.obrerix.view.widget

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.base.BaseActivity
import com.obrerix.ui.more.MoreActivity

class NewVersionCancelNoteDialog(
    val activity: BaseActivity<*,*>
) : Dialog(activity, R.style.DialogTheme) {

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.dialog_update_version_cancel_note)

        findViewById<TextView>(R.id.btnSetting).setOnClickListener {
            // The dialog is dismissed first, then MoreActivity is started with TAB_SETTINGS under
            // EXTRA_SELECTED_TAB.
            dismiss()
            val intent = Intent(activity, MoreActivity::class.java)
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_SETTINGS)
            activity.startActivity(intent)
        }

        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }
}
