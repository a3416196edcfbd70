/*
 * A yes/no dialog that reports only a confirmed refusal. Both buttons dismiss it, and only Yes
 * then calls the callback.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.R

/**
 * Asks whether the user really turns the purchase down. Only "Yes" reports onCancelled.
 */
class ConfirmCancelPurchaseDialog(
    val activity: Activity,
    val callBack: CallBack
) : Dialog(activity, R.style.DialogTheme) {

    interface CallBack {
        fun onCancelled()
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_cancel_purchase)

        findViewById<TextView>(R.id.btnYes).setOnClickListener {
            // The dialog is dismissed first, so anything the callback opens is not covered by it.
            dismiss()
            callBack.onCancelled()
        }

        findViewById<TextView>(R.id.btnNo).setOnClickListener {
            // No gives the caller no signal.
            dismiss()
        }
    }
}
