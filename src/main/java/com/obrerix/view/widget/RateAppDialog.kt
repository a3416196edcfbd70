package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.garretro.android.BuildConfig
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import java.util.Date

/**
 * Rate prompt opened from the settings and the QuickTag / web link editors. Showing it records
 * is_first_time_rate_app = false and time_rate_app; Rate opens the store page of this app.
 */
class RateAppDialog(
    val activity: Activity
) : Dialog(activity, R.style.DialogTheme) {
    val sharedPreferenceHelper: SharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rate_app)
        findViewById<TextView>(R.id.btnRate).setOnClickListener {
            dismiss()
            // The store app first; its web page when no store app is installed.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)))
            }
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
        sharedPreferenceHelper.setIsFirstRateApp(false)
        sharedPreferenceHelper.setTimeRateAppShowed(Date().time)
    }
}
