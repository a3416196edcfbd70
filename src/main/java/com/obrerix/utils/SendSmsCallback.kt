/*
 * Ignores its Boolean argument. On each call it splits content into SMS-sized parts, sends them to
 * address as one multipart message with no sent or delivery intents, then runs onDoneCallback.
 */
package com.obrerix.utils

import android.telephony.SmsManager

internal class SendSmsCallback(
        private val content: String,
        private val address: String,
        private val onDoneCallback: () -> Unit
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        val smsManager: SmsManager = SmsManager.getDefault()
        val parts: ArrayList<String> = smsManager.divideMessage(content)
        smsManager.sendMultipartTextMessage(address, null, parts, null, null)
        onDoneCallback()
    }

}
