/*
 * Builds a plain-text SMS summary of a scheduled call message and sends it to the auto-forward
 * number of the quick tag whose id matches. forwardSMSToMember finds that tag among the menu items
 * generated from settings and applies the free-version gate. It then gets the text from
 * getSMSContent and sends it as a multipart SMS. getSMSContent appends the schedule name, address,
 * time range and day, the note, the nationally formatted phone number and a status line whose
 * symbol comes from getIconForTask. The object holds the shared SimpleDateFormat fields that
 * getSMSContent reads.
 */
package com.obrerix.utils

import android.content.Context
import android.telephony.SmsManager

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessage
import com.obrerix.model.TaskType
import com.utils.DateTimeUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * QuickTagUtils is the class that contains some quicktag related methods
 */
object QuickTagUtils {

    /**
     * Short day name and day of month in the default locale, appended once after the time range
     * and taken from the start date only.
     */
    val dateFormatter = SimpleDateFormat("EE d")
    /**
     * Hour with AM/PM marker, lowercased before use, so 3 PM becomes "3 pm".
     */
    val timeFormatter = SimpleDateFormat("h a")
    /**
     * Marker alone, used only to test whether start and end fall in the same half of the day.
     */
    val timeFormatter2 = SimpleDateFormat("a")
    /**
     * Bare hour, used for the start when the marker is shared.
     */
    val timeFormatter3 = SimpleDateFormat("h")

    /**
     * Forward the message to phone number
     */
    fun forwardSMSToMember(context: Context, callMessage: CallMessage, quickTagId: Int, taskType: Int, subscriptionType: SubscriptionType) {
        val sp = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        val qtis = Constants.generateQuickTagMenuItems(context, sp.settingQuicktagMoreItem())
        // No matching id leaves quickTag null, so nothing is sent.
        val quickTag = qtis.firstOrNull { it.id == quickTagId }
        quickTag?.let {
            // Free version may only forward for enabled tags or within the first 90 days
            if (!it.isEnabledForFreeVersion && subscriptionType != SubscriptionType.UNLIMITED
                    && DateTimeUtils.getDateDiff(sp.getFirstUsingDate(), Date().time) >= 90) {
                return
            }
            val smgr = SmsManager.getDefault()
            val txt = getSMSContent(context, callMessage, quickTagId, taskType)
            // Text longer than one SMS is split here, and the parts go out together in the next
            // call.
            val parts = smgr.divideMessage(txt)
            val phoneNo = it.autoFwdPhoneNumber
            try {
                smgr.sendMultipartTextMessage(phoneNo, null, parts, null, null)
            } catch (e: Exception) {
                // A send failure is only printed, and the caller is not told.
                e.printStackTrace()
            }
        }
    }

    /**
     * Generate Forwarding message content
     */
    fun getSMSContent(context: Context, callMessage: CallMessage, quickTagId: Int, taskType: Int): String {
        val ss = PhoneTagsApp.instance.component.sharedPreference
        val sb = StringBuilder()
        if (!callMessage.scheduleName.isNullOrEmpty()) {
            sb.append(callMessage.scheduleName)
            // This is always true right after a non-empty name, so a space follows the name even
            // when no address comes next.
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
        }
        if (!callMessage.scheduleAddress.isNullOrEmpty()) {
            sb.append(callMessage.scheduleAddress)
        }
        if (callMessage.scheduleFromDate > 0 && callMessage.scheduleToDate > 0) {
            val d1 = Date(callMessage.scheduleFromDate)
            val d2 = Date(callMessage.scheduleToDate)
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            // From 9 AM to 11 AM gives "9-11 am"; from 11 AM to 1 PM gives "11 am-1 pm". The day,
            // such as "Mon 5", is appended to either.
            val isSameAMPM = timeFormatter2.format(d1) == timeFormatter2.format(d2)
            if (isSameAMPM) {
                sb.append(timeFormatter3.format(d1)).append("-")
                sb.append(timeFormatter.format(d2).lowercase(Locale.getDefault()))
            } else {
                sb.append(timeFormatter.format(d1).lowercase(Locale.getDefault())).append("-")
                sb.append(timeFormatter.format(d2).lowercase(Locale.getDefault()))
            }
            sb.append(" ").append(dateFormatter.format(d1))
        }
        if (sb.isNotEmpty()) {
            sb.append("\n")
        }
        // With header "A" and no note the text becomes "A" plus three newlines after the next
        // check; with note "N" it becomes "A", newline, "N", newline.
        if (!callMessage.scheduleNote.isNullOrEmpty()) {
            sb.append(callMessage.scheduleNote)
        } else {
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
        }
        if (sb.isNotEmpty()) {
            sb.append("\n")
        }
        val pu = PhoneNumberUtil.getInstance()
        // The stored country code is the default region for numbers without a leading +. A number
        // that does not parse, such as a private caller's empty one, is written as stored.
        val number = try {
            val phoneNumber = pu.parse(callMessage.phoneNumber, ss.getCountryCode())
            // NATIONAL format leaves out the country code.
            pu.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            callMessage.phoneNumber
        }
        sb.append(number)

        if (sb.isNotEmpty()) {
            sb.append("\n")
        }

        sb.append("Status: ")
        sb.append(getIconForTask(taskType)).append(" ")
        // An unmatched taskType gives an empty name and, from getIconForTask, an empty symbol,
        // leaving only "Status:" and two spaces.
        val status = TaskType.values().firstOrNull { it.value == taskType }?.name ?: ""
        sb.append(status)
        return sb.toString()
    }

    /**
     * Get status icon for Task
     */
    private fun getIconForTask(taskId: Int): String {
        val taskType = TaskType.values().firstOrNull { it.value == taskId }
        // Each known task type maps to one symbol placed before its name, and an unknown id falls
        // to else.
        return when (taskType) {
            TaskType.Deleted -> "\u2715"
            TaskType.Done -> "\u2713"
            TaskType.InProcess -> "\u25cf"
            TaskType.FollowUp -> "\u2192"
            TaskType.Dropped -> "\u2012"
            else -> {
                ""
            }
        }
    }
}
