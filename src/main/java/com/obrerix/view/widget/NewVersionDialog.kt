/*
 * Non-cancelable update prompt that shows the installed and latest version names and lets the user
 * install, close or read a note about cancelling. The install button passes this dialog and a
 * non-null appInfo to the caller's OnConfirmListener without dismissing. The cancel-info button
 * replaces this dialog with NewVersionCancelNoteDialog.
 */
package com.obrerix.view.widget

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.base.BaseActivity
import com.obrerix.model.FirebaseAppInfo

class NewVersionDialog(
    val activity: BaseActivity<*,*>,
    var appInfo: FirebaseAppInfo?,
    val listener: OnConfirmListener
) : Dialog(activity, R.style.DialogTheme) {

    private var mTvNewVersion: TextView? = null

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.dialog_new_version)

        mTvNewVersion = findViewById(R.id.tvVerion)
        mTvNewVersion?.apply {
            // The installed versionName is read from the package manager for this app's own
            // package. If appInfo is null, null is passed as the second format argument.
            text = activity.getString(R.string.msg_new_version, activity.packageManager.getPackageInfo(activity.packageName, 0).versionName, appInfo?.latestVersionName)
        }
        findViewById<TextView>(R.id.btnInstall).setOnClickListener {
            // With appInfo null the install button does nothing, and since the dialog cannot be
            // cancelled only Close or cancel-info remove it.
            appInfo?.let {
                listener.onConfirmed(this, it)
            }
        }

        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.btnCancelInfo).setOnClickListener {
            dismiss()
            NewVersionCancelNoteDialog(activity).show()
        }
    }

    /**
     * Receives the dialog itself because the install click leaves it open.
     */
    interface OnConfirmListener {
        fun onConfirmed(dialog: NewVersionDialog, appInfo: FirebaseAppInfo)
    }
}
