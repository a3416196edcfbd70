/*
 * Purchase prompt: the purchase button opens MoreActivity with a tab extra and then closes. Cancel
 * asks for confirmation through ConfirmCancelPurchaseDialog, and this dialog closes only from that
 * dialog's onCancelled callback. show() sets full width and wrap-content height before showing.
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

class PurchaseNotifyDialog(
    val activity: Activity
) : Dialog(activity, R.style.DialogTheme) {
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_purchase_notify)
        findViewById<TextView>(R.id.btnPurchase)
            .setOnClickListener {
                val intent = Intent(activity, MoreActivity::class.java)
                intent.putExtra("selected_tabs", 5)
                activity.startActivity(intent)
                // Here the activity is started before dismiss(), the reverse of the order the
                // other dialogs in this package use.
                dismiss()
            }
        findViewById<TextView>(R.id.btnCancel)
            .setOnClickListener {
                val dialog = ConfirmCancelPurchaseDialog(activity, object : ConfirmCancelPurchaseDialog.CallBack {
                    override fun onCancelled() {
                        // Closes the purchase prompt only once the cancel is confirmed. If the
                        // confirmation is backed out of, the prompt stays open beneath it.
                        dismiss()
                    }
                })
                dialog.show()
            }
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }
}
