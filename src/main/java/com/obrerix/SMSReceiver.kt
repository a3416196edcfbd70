/*
 * When an SMS-received broadcast arrives with extras, waits 100 ms and then runs a data sync
 * through DataUtils, without using the message contents.
 */
package com.obrerix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.obrerix.utils.DataUtils

class SMSReceiver : BroadcastReceiver() {

    companion object {
        val SMS_BUNDLE = "pdus"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action != null) {
            // The action is compared without regard to case. Broadcasts that have no action or no
            // extras are ignored.
            if (intent.action!!.equals("android.provider.Telephony.SMS_RECEIVED", ignoreCase = true)) {
                val bundle = intent.extras //---get the SMS message passed in ---
                if (bundle != null) {
                    val os = bundle.get(SMS_BUNDLE) as Array<Any>?

                    Handler().postDelayed({
                        val app = PhoneTagsApp.getInstance()
                        DataUtils.syncData(app, isIncomingCall = true) {
                        }
                    }, 100)
                }
            }
        }
    }
}
