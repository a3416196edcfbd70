/*
 * An activity shown as a dialog that runs one action on the text it was opened with. onCreate
 * reads the two extras, fills the text view and gives every button in actionViews the same
 * handler: doAction for that type, then close. doAction finds its target at tap time, with
 * getPhone and getLink reading the current message and callMessage. The extras must be read before
 * the Web button's visibility is set, because getLink scans message.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.model.CallMessage
import com.obrerix.model.TextActionType
import com.obrerix.ui.quickMsg.QuickMessageActivity
import com.obrerix.utils.Utils

/**
 * Shown as a dialog over a message text (extras "message" and "callMessage"), with one button per
 * TextActionType. The phone number, link and address are taken from the text; calls and SMS fall
 * back to the record's number, and Web is offered only when the text holds a link. Every action
 * closes the box.
 */
class BoxSelectActionNewDialog : Activity() {
    /**
     * Stays empty when the "message" extra is missing, so getLink finds nothing and getPhone falls
     * back to the record's number.
     */
    private var message = ""
    private var callMessage: CallMessage? = null

    /**
     * Each entry wires its button to doAction with its own type, so a type left out of this map
     * gets no click handler.
     */
    private val actionViews = mapOf(TextActionType.CALL to R.id.btnCall, TextActionType.SMS to R.id.btnSms,
            TextActionType.QM to R.id.btnQuickMsg, TextActionType.WEB to R.id.btnWeb, TextActionType.MAP to R.id.btnMap,
            TextActionType.COPY to R.id.btnCopy, TextActionType.APPT to R.id.btnAppt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_box_select_action)

        message = intent.getStringExtra("message") ?: ""
        // A missing extra gives null, which hides Quick message below and makes the QM branch do
        // nothing.
        callMessage = intent.getSerializableExtra("callMessage") as CallMessage?

        findViewById<TextView>(R.id.tvMessage).text = message
        actionViews.forEach { (type, id) ->
            findViewById<View>(id).setOnClickListener {
                doAction(type)
                // close runs after every action, including a QM tap that did nothing because
                // callMessage is null.
                close()
            }
        }
        findViewById<View>(R.id.btnWeb).visibility = if (getLink().isEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnQuickMsg).visibility = if (callMessage == null) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnClose).setOnClickListener { close() }
    }

    private fun doAction(type: TextActionType) {
        when (type) {
            TextActionType.CALL -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPhone())))
            TextActionType.SMS -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + getPhone())))
            // Without a record nothing starts, but the box still closes.
            TextActionType.QM -> callMessage?.let { QuickMessageActivity.start(this, it) }
            TextActionType.WEB -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getLink())))
            TextActionType.MAP -> {
                // When no address is found in the text, the whole message is searched instead, so
                // the map always gets a query.
                val address = Utils.getAddressInString(message).ifEmpty { message }
                // The query is percent-encoded, so spaces and commas survive inside the geo URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
            }
            TextActionType.COPY -> Utils.copyToClipBoard(this, message, getString(R.string.txt_msg_copied), 500L)
            TextActionType.APPT -> startActivity(Intent(this, AddApptFromMessageDialog::class.java)
                    .putExtra("message", message)
                    .putExtra("callMessage", callMessage))
        }
    }

    /**
     * The number in the text wins. For example, if the text holds none and the record's
     * orgPhoneNumber is set, that number is dialled. If both are missing, the URI is a bare
     * "tel:".
     */
    private fun getPhone(): String = Utils.getPhoneInMessage(message).ifEmpty { callMessage?.orgPhoneNumber ?: "" }

    private fun getLink(): String {
        val matcher = Patterns.WEB_URL.matcher(message)
        if (!matcher.find()) return ""
        // Only the first link in the text is used.
        val link = matcher.group()
        return if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
    }

    private fun close() {
        finish()
        // The call follows finish, so the fade-out plays on this screen and the screen underneath
        // appears without an animation.
        overridePendingTransition(0, R.anim.finish_activity_fade_out)
    }
}
