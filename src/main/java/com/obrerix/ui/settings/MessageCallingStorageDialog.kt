/*
 * Shows the same storage-access dialog as the backup version, but builds its message from HTML.
 * The text, with <br> markers, is parsed by Html.fromHtml, and the clickable span is then copied
 * onto the parsed result. Both the span and Continue target a fixed package name rather than the
 * running app's. The dialog is kept in alertDialogStoragePermission so the span can dismiss it.
 */
package com.obrerix.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garretro.android.R

class MessageCallingStorageDialog(private val settingsFragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        var msg = "System File Mgr \u2b24\u1450" //SFM

        var allfiles = SpannableStringBuilder()
        allfiles.append(msg)
        allfiles.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.color = ResourcesCompat.getColor(
                    settingsFragment.resources,
                    R.color.colorParagraph,
                    null
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                settingsFragment.alertDialogStoragePermission?.dismiss()

                try {
                    // The package name is fixed here, so this page is for that package whichever
                    // build is running.
                    val uri = Uri.parse("package:com.garretro.android.staging")
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        uri
                    )
                    settingsFragment.startActivity(intent)
                } catch (ex: java.lang.Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    settingsFragment.startActivity(intent)
                }
            }
        }, 0, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        allfiles.append(" should be enabled.")
        // As appended these are literal text; they become line breaks only when Html.fromHtml
        // parses the string below.
        allfiles.append("<br>")
        allfiles.append("<br>")
        allfiles.append("See if backup exists:  <br>  Backups save to:  'DCMI' & 'Documents'.")

        val builder = AlertDialog.Builder(settingsFragment.activity)
        builder.setTitle("ⓘ  File Storage off")
        // toString() drops every span, so the parsed copy has none. The loop copies the
        // ClickableSpan back onto indices 0 to msg.length. Those indices still fit because msg
        // holds no markup and stays unchanged at the start of the parsed text.
        val message = SpannableStringBuilder(Html.fromHtml(allfiles.toString()))
        allfiles.getSpans(0, msg.length, ClickableSpan::class.java).forEach {
            message.setSpan(it, 0, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder.setMessage(message)
        builder.setPositiveButton("Continue") { dialog, which ->
            try {
                // Same fixed package and fallback as the span's click handler.
                val uri = Uri.parse("package:com.garretro.android.staging")
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    uri
                )
                settingsFragment.startActivity(intent)
            } catch (ex: java.lang.Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                settingsFragment.startActivity(intent)
            }
        }
        builder.setNegativeButton("EXIT") { dialog, which ->

        }

        settingsFragment.alertDialogStoragePermission = builder.create()
        settingsFragment.alertDialogStoragePermission?.setCancelable(false)
        settingsFragment.alertDialogStoragePermission?.show()
        // This must follow show(), because the message view exists only after that.
        // LinkMovementMethod is what routes taps to the copied span.
        val textView =
            settingsFragment.alertDialogStoragePermission?.findViewById<View>(android.R.id.message) as TextView?
        textView!!.movementMethod = LinkMovementMethod.getInstance()
    }
}
