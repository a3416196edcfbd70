package com.obrerix

import android.app.PendingIntent
import android.telephony.SmsManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSmsManager

/**
 * Keeps every SMS sent (Robolectric's own shadow keeps only the last one); splits without a phone's SMS service.
 * Registered for every test in robolectric.properties: SmsManager.getDefault() is one instance per sandbox.
 */
@Implements(SmsManager::class)
class SentSms : ShadowSmsManager() {
    @Implementation
    fun divideMessage(text: String?) = arrayListOf(text!!)

    @Implementation
    override fun sendMultipartTextMessage(to: String?, sc: String?, parts: ArrayList<String>?, sent: ArrayList<PendingIntent>?, delivered: ArrayList<PendingIntent>?) {
        all += to!! to parts!!.joinToString("")
    }

    companion object {
        val all = mutableListOf<Pair<String, String>>()
    }
}
