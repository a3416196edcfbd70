/*
 * Tracks phone call state from the phone-state and new-outgoing-call broadcasts and reacts to each
 * change between idle, ringing and off-hook. onReceive turns the state extra into a
 * TelephonyManager call state and picks a number, then onCallStateChanged decides, by comparing
 * with the previous state, whether a call is starting, was answered, was missed or has ended. The
 * call state lives in the companion object, so it persists from one broadcast to the next within
 * the process. Ringing and the end of a call post a CallingActionEvent on EventBus. Speaker mode
 * follows the user's settings, and a data sync runs shortly after every call ends.
 */
package com.obrerix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import com.obrerix.utils.DataUtils
import com.obrerix.utils.SharedPreferenceHelper_Factory
import com.obrerix.utils.eventbus.CallingActionEvent
import java.util.Date
import org.greenrobot.eventbus.EventBus

class IncomingCallReceiver : BroadcastReceiver() {
    /**
     * lastState starts at CALL_STATE_IDLE, so the first idle broadcast after the process starts is
     * dropped by the early return in onCallStateChanged.
     */
    companion object {
        private var lastState = TelephonyManager.CALL_STATE_IDLE
        private var callStartTime: Date? = null
        private var isIncoming: Boolean = false
        private var savedNumber: String? = null
        /**
         * Filled by onReceive only while empty, and cleared on ringing and again after the
         * end-of-call event is posted.
         */
        private var incomePhoneNumber = ""
        /**
         * Holds the most recent speaker thread so that the next autoSpeaker call can interrupt it.
         */
        private var speakerThread: Thread? = null
    }

    /**
     * Only the in-calls setting matters here; number and start are not read.
     */
    private fun onIncomingCallStarted(context: Context, number: String, start: Date) {
        if (SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).settingInCalls()) {
            autoSpeaker(context, true)
        }
    }

    private fun onOutgoingCallStarted(context: Context, number: String, start: Date) {
        if (SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).settingOutCalls()) {
            autoSpeaker(context, true)
        }
    }

    /**
     * These hooks are empty, but the idle branch still chooses between them by the previous state.
     */
    private fun onIncomingCallEnded(context: Context, number: String, start: Date, end: Date) {}
    private fun onOutgoingCallEnded(context: Context, number: String, start: Date, end: Date) {}
    private fun onMissedCall(context: Context, number: String, start: Date) {}

    private fun onCallStateChanged(context: Context, state: Int, number: String) {
        // A repeated broadcast of the state already recorded does nothing.
        if (lastState == state) return

        //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
        //Transition of ringing->idle are rejected or missed calls
        //Transition of offhook->ide are either outgoing calls or hang-up calls
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                // onReceive has just stored the ringing number here, so this clears it. The next
                // broadcast refills it: ringing for X stores X and clears it, then the idle
                // broadcast for X stores X again before the end event is posted.
                incomePhoneNumber = ""
                // The first argument is true for a call that is starting. The contact's display
                // name is used when one is found, otherwise the raw number.
                EventBus.getDefault().post(CallingActionEvent(
                        true,
                        number,
                        getContactName(number, context) ?: number))
                isIncoming = true
                callStartTime = Date()
                savedNumber = number
                onIncomingCallStarted(context, number, callStartTime!!)

                // With both the in-calls and auto-on settings enabled, autoSpeaker runs twice. The
                // second call interrupts the first thread, so only one keeps running.
                if (SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).settingAutoOnSpeak()) {
                    autoSpeaker(context, true)
                }
            }

            TelephonyManager.CALL_STATE_OFFHOOK -> {
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState !== TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false
                    callStartTime = Date()
                    savedNumber?.let {
                        onOutgoingCallStarted(context, it, callStartTime!!)
                    }
                }

                // Reached both for an answered incoming call and for an outgoing one.
                if (SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).settingAutoOnSpeak()) {
                    autoSpeaker(context, true)
                }
            }

            TelephonyManager.CALL_STATE_IDLE -> {
                // incomePhoneNumber is cleared after the post, so the call-ended event carries
                // the number of the call.
                EventBus.getDefault().post(CallingActionEvent(
                        false,
                        incomePhoneNumber,
                        getContactName(incomePhoneNumber, context) ?: incomePhoneNumber))
                incomePhoneNumber = ""
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                val endedNumber = savedNumber
                // If no number was ever saved, no end callback runs and the speaker is not
                // switched off.
                if (endedNumber != null) {
                    val start = callStartTime
                    if (start != null) {
                        // Idle straight after ringing means the call was never answered, so it
                        // counts as missed. Idle after off-hook counts as an incoming or outgoing
                        // call, according to isIncoming.
                        if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                            //Ring but no pickup-  a miss
                            onMissedCall(context, endedNumber, start)
                        } else if (isIncoming) {
                            onIncomingCallEnded(context, endedNumber, start, Date())
                        } else onOutgoingCallEnded(context, endedNumber, start, Date())
                    }

                    // The off request waits one second, turns the speaker off once, and interrupts
                    // any thread that is still holding the speaker on.
                    autoSpeaker(context, false)
                }

                // Handler() binds to the looper of the thread running onReceive. The sync starts
                // 100 ms later with an empty completion callback.
                Handler().postDelayed({
                    val app = PhoneTagsApp.getInstance()
                    DataUtils.syncData(app, isIncomingCall = true) {
                    }
                }, 100)
            }
        }
        // Recorded only after the branches above, because they need the previous state.
        lastState = state
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        val bundle = intent.extras ?: return
        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.

        if (intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
            // The outgoing-call broadcast carries no state change. It only supplies the number
            // that a later off-hook will use.
            savedNumber = bundle.getString(Intent.EXTRA_PHONE_NUMBER)
        } else {
            val stateStr = bundle.getString(TelephonyManager.EXTRA_STATE)
            val number = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
            // An unrecognised state string leaves this at 0, which equals CALL_STATE_IDLE, so it
            // is handled as the end of a call.
            var state = 0

            if (stateStr == TelephonyManager.EXTRA_STATE_IDLE) {
                state = TelephonyManager.CALL_STATE_IDLE
            } else if (stateStr == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                state = TelephonyManager.CALL_STATE_OFFHOOK
            } else if (stateStr == TelephonyManager.EXTRA_STATE_RINGING) {
                state = TelephonyManager.CALL_STATE_RINGING
            }

            if (incomePhoneNumber.isEmpty()) {
                incomePhoneNumber = number ?: savedNumber ?: ""
            }

            context?.let {
                // Without a context nothing is processed. The number falls back to the saved
                // outgoing number, then to an empty string.
                onCallStateChanged(it, state, number ?: savedNumber ?: "")
            }
        }
    }


    /**
     * Looks the number up through the PhoneLookup filter URI and reads the display name from the
     * first matching row. No match or an empty name returns null, so callers show the number
     * instead. An IllegalArgumentException from the query also returns null.
     */
    private fun getContactName(number: String, context: Context): String? {
        var contactName = ""
        var phones: Cursor? = null
        try {
            val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
            )
            val contactUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number)
            )
            phones = context.contentResolver.query(contactUri, projection, null, null, null)
            if (phones != null && phones.moveToFirst()) {
                contactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            }
            phones?.close()
            return if (contactName != "") contactName else null
        } catch (ex: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Starts a background thread that applies the speaker state once per second. With isOn true,
     * it keeps forcing in-call mode and the speaker on until the thread is interrupted.
     */
    private fun autoSpeaker(context: Context, isOn: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val sleepThread: Thread = object : Thread() {
            override fun run() {
                try {
                    // When turning on, the loop ends only by interruption. Every second it forces
                    // MODE_IN_CALL and reapplies the speaker state. Turning off runs once. Each
                    // call interrupts the previous thread before starting its own.
                    while (true) {
                        sleep(1000)
                        if (isOn) audioManager?.mode = AudioManager.MODE_IN_CALL
                        if (isOn) {
                            if (audioManager?.isSpeakerphoneOn == false) {
                                audioManager.isSpeakerphoneOn = true
                            }
                        } else {
                            if (audioManager?.isSpeakerphoneOn == true) {
                                audioManager.isSpeakerphoneOn = false
                            }
                            break
                        }
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        // The old thread must be stopped before the new one is stored. Otherwise an old "on" loop
        // would keep switching the speaker back on.
        speakerThread?.interrupt()
        speakerThread = sleepThread
        sleepThread.start()
    }
}
