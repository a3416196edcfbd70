/*
 * Shows a full-width dialog that cannot be cancelled and edits one stored text setting, the import
 * address, through SharedPreferenceHelper. onCreate fills the field from the stored value. Save
 * writes the field back, Delete stores an empty string, and Close leaves the value unchanged; all
 * three hide the keyboard and dismiss. The other buttons start activities for web pages or for the
 * error tab of MoreActivity, and the dialog stays open while they run.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.KeyboardUtils

class ImportAddressApptDialog (val activity: Activity) :
        Dialog(activity, R.style.DialogTheme) {
    /**
     * The activity's application must be a PhoneTagsApp, or this cast throws ClassCastException
     * when the dialog is constructed.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp)
            .component.sharedPreference

    override fun show() {
        // Sets the width to match the parent before super.show(), so the dialog spans the screen
        // instead of using the theme's default width.
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_import_address_appt)
        // Back presses and outside taps do not close the dialog, so Delete, Save and Close are its
        // only exits.
        setCancelable(false)
        findViewById<EditText>(R.id.edtCityAddress).setText(sharedPreferenceHelper.settingImportAddressAppt)
        findViewById<TextView>(R.id.btnUSStreets).setOnClickListener {
            openUrl("https://geographic.org/streetview/usa")
        }
        findViewById<TextView>(R.id.btnUKStreets).setOnClickListener {
            openUrl("https://www.findmystreet.co.uk/street-list?Street=&providerId=6815&District=&Town")
        }

        findViewById<TextView>(R.id.btnFind).setOnClickListener {
            openUrl("https://www.google.com")
        }

        findViewById<TextView>(R.id.btnSuport).setOnClickListener {
            val intent = Intent(activity, MoreActivity::class.java)
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            activity.startActivity(intent)
        }

        findViewById<TextView>(R.id.btnDelete).setOnClickListener {
            hideKeyboard()
            sharedPreferenceHelper.settingImportAddressAppt = ""
            dismiss()
        }

        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            // Reads the field when the button is clicked, so an empty field stores the same empty
            // string that Delete does.
            sharedPreferenceHelper.settingImportAddressAppt = findViewById<EditText>(R.id.edtCityAddress).text.toString()
            hideKeyboard()
            dismiss()
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            hideKeyboard()
            dismiss()
        }
    }


    private fun openUrl(url: String) {
        // Some installed app must handle ACTION_VIEW for this URL, or startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    private fun hideKeyboard() {
        // Waits 300 ms, so the keyboard is hidden after dismiss() has already removed the dialog.
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // in these click handlers.
        Handler().postDelayed({
            KeyboardUtils.hideSoftKeyboard(activity)
        }, 300)
    }
}
