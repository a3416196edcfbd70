package com.obrerix.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.garretro.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.Message
import com.obrerix.model.TaskType
import com.utils.CommonUtils

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Helpers shared by the screens: calendar events, clipboard, SMS, dates and durations, reading
 * names, phones and addresses out of message texts, MMS media files, font sizes and tooltips.
 */
object Utils {

    private const val DAY_IN_MILLIS = 24L * 60 * 60 * 1000
    private const val REQUEST_SEND_SMS = 301
    private const val MESSAGE_PART_LENGTH = 60
    private const val CITY_SHORT_LENGTH = 5

    /**
     * Font size settings are indexes 0 to 3 for 10, 13, 16 and 20 sp. Headers tagged
     * header_15sp/16sp/17sp have that size at the default 13 sp and move with the setting.
     */
    private val FONT_SIZES = floatArrayOf(10f, 13f, 16f, 20f)
    private const val DEFAULT_FONT_SIZE = 13f

    // ---------------------------------------------------------------------------------------
    // Calendar events (CalendarContract). The event goes into the calendar chosen in the
    // settings; without one nothing is written and null comes back, which callers store as 0.
    // The record is tied to its event by the id the record keeps; callMessageId is not written.

    fun addEventToCalendar(context: Context, callMessageId: Long, title: String, fromDate: Long, toDate: Long): Long? {
        return addEventToCalendar(context, callMessageId, title, null, fromDate, toDate)
    }

    /**
     * Returns the new event's id, or null when no calendar is chosen or the write is refused
     * (no WRITE_CALENDAR permission). An end before the start ends the event at its start.
     */
    fun addEventToCalendar(context: Context, callMessageId: Long, title: String, description: String?,
                           fromDate: Long, toDate: Long): Long? {
        val calendarId = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).getCalendarId()
        if (calendarId <= 0) {
            return null
        }
        val values = eventValues(title, fromDate, toDate)
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        values.put(CalendarContract.Events.DESCRIPTION, description ?: "")
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        return try {
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                ?.let { ContentUris.parseId(it) }
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Gives the event eventId the new title and times.
     */
    fun updateEventCalendar(context: Context, callMessageId: Long, eventId: Long, title: String,
                            fromDate: Long, toDate: Long) {
        try {
            context.contentResolver.update(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                eventValues(title, fromDate, toDate), null, null
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * An id of 0 or less means there is no event, and nothing is deleted.
     */
    fun deleteEventCalendar(context: Context, eventId: Long) {
        if (eventId <= 0) {
            return
        }
        try {
            context.contentResolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun eventValues(title: String, fromDate: Long, toDate: Long): ContentValues {
        return ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, fromDate)
            put(CalendarContract.Events.DTEND, if (toDate > fromDate) toDate else fromDate)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Clipboard, SMS, tooltip

    /**
     * Copies text and shows message in a toast that is taken down after duration ms.
     */
    fun copyToClipBoard(context: Context, text: String, message: String, duration: Long) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(message, text))
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, duration)
    }

    /**
     * Sends message to phoneNumber in as many parts as it needs, then calls onDone. Without the
     * SEND_SMS permission it asks for it instead and sends nothing; the user taps Send again.
     */
    fun sendSMS(activity: Activity, phoneNumber: String, message: String, onDone: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            SendSmsCallback(message, phoneNumber, onDone).invoke(true)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.SEND_SMS), REQUEST_SEND_SMS)
        }
    }

    /**
     * Shows text above anchor until the next touch anywhere.
     */
    fun showTooltipDialog(activity: Activity, anchor: View, text: String) {
        val tooltip = Ref.ObjectRef<Tooltip?>()
        tooltip.element = Tooltip.Builder(activity)
            .anchor(anchor, 0, 0, false)
            .text(text)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            .create()
        tooltip.element
            ?.doOnHidden(TooltipClearCallback(tooltip))
            ?.doOnFailure(TooltipNoOpCallbackOne)
            ?.doOnShown(TooltipNoOpCallbackTwo)
            ?.show(anchor, Tooltip.Gravity.TOP, true)
    }

    // ---------------------------------------------------------------------------------------
    // Dates and durations

    /**
     * Same local calendar day.
     */
    fun isSameDate(firstDate: Long, secondDate: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstDate }
        val second = Calendar.getInstance().apply { timeInMillis = secondDate }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * At most one day (24 hours, inclusive) apart, in either order.
     */
    fun isInDayRange(firstDate: Long, secondDate: Long): Boolean {
        return abs(firstDate - secondDate) <= DAY_IN_MILLIS
    }

    /**
     * Time of day in the chosen format: "14:05" for 24-hour, otherwise "2:05 pm".
     */
    fun getTimeString(context: Context, time: Long): String {
        val is24Hour = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).settingsTimeFormat() == 1
        val formatter = SimpleDateFormat(if (is24Hour) "H:mm" else "h:mm a", Locale.getDefault())
        return formatter.format(time).lowercase(Locale.getDefault())
    }

    /**
     * Weekday, day and month, as the appointment editors head their dates: "Mon 3 Jun".
     */
    fun getCurrentDateInSpecificFormat(calendar: Calendar): String {
        return SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(calendar.time)
    }

    /**
     * The full sample date the settings show beside the date text size: "Mon 3 Jun 2024".
     */
    fun getCurrentDateInSpecificFormatSetting(calendar: Calendar): String {
        return SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Day label of a list row: "Today", "Yesterday", "3 days ago" or a date. Empty when the row
     * above (prevDate) is on the same day, so each day is labelled once.
     */
    fun getDateStringWithDiffDays(context: Context, date: Long, prevDate: Long?): String {
        if (prevDate != null && isSameDate(prevDate, date)) {
            return ""
        }
        return DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
            .toString()
    }

    /**
     * Call length in seconds as "m:ss", or "h:mm:ss" from one hour.
     */
    fun secondsToString(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.ROOT, "%d:%02d", minutes, secs)
        }
    }

    /**
     * Video length in milliseconds, in the same form as secondsToString.
     */
    fun getDuration(duration: Long): String {
        return secondsToString(duration / 1000)
    }

    /**
     * When this app was first installed (isFirstTime) or last updated, as a date and time.
     */
    fun getFirstTimeInstallApk(context: Context, isFirstTime: Boolean): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val time = if (isFirstTime) packageInfo.firstInstallTime else packageInfo.lastUpdateTime
            SimpleDateFormat("d MMM yyyy h:mm a", Locale.getDefault()).format(time)
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    // ---------------------------------------------------------------------------------------
    // Message texts. The record's `messages` field is a JSON list of Message; it is read as that
    // list, newest first, and any other text as it is.

    /**
     * The first 60 characters, without splitting a character made of two UTF-16 units.
     */
    fun subMessage60Char(message: String): String {
        if (message.length <= MESSAGE_PART_LENGTH) {
            return message
        }
        val end = if (Character.isHighSurrogate(message[MESSAGE_PART_LENGTH - 1])) {
            MESSAGE_PART_LENGTH - 1
        } else {
            MESSAGE_PART_LENGTH
        }
        return message.substring(0, end)
    }

    /**
     * Street address: a house number, one to four words and a street suffix from HashCodeData
     * ("12 Oak Tree Lane", "5 Main St."). The newest message that has one wins; "" when none.
     */
    fun getAddressInString(text: String): String {
        for (message in messageTexts(text)) {
            streetAddressRegex.find(message)?.let { return it.value }
        }
        return ""
    }

    fun isRecordContainAddress(messages: String): Boolean {
        return getAddressInString(messages).isNotEmpty()
    }

    /**
     * A person's name: a capitalised given name from HashCodeData (outside street addresses), with
     * the capitalised surname right after it when the surname lists know it ("Ann Lee"). For the
     * name field (isNote false) this is the first name of the newest message that has one; for
     * the note, every distinct name of all messages, joined by ", ". "" when none.
     */
    fun getNameInMessage(text: String, isNote: Boolean = false): String {
        val messages = messageTexts(text)
        if (!isNote) {
            for (message in messages) {
                namesIn(message).firstOrNull()?.let { return it }
            }
            return ""
        }
        return messages.flatMap { namesIn(it) }.distinct().joinToString(", ")
    }

    /**
     * A phone number: an optional +code and (area), then digits with spaces, dashes or dots, 7 to
     * 15 digits in all. The newest message that has one wins; "" when none.
     */
    fun getPhoneInMessage(text: String): String {
        for (message in messageTexts(text)) {
            phoneRegex.findAll(message).firstOrNull { match ->
                match.value.count { it.isDigit() } in 7..15
            }?.let { return it.value.trim() }
        }
        return ""
    }

    /**
     * The app's own link (garreTro.org) is left out of the message shown in a record.
     */
    fun replaceMsgGarretro(text: String, callMessage: CallMessage?): String {
        return text.replace(appLinkRegex, "").replace(Regex(" {2,}"), " ").trim()
    }

    /**
     * Records whose message holds a web address (CallMessage.isMessageContainUrls).
     */
    fun getListPhoneContainWeb(callMessages: List<CallMessageData>): List<CallMessage> {
        return callMessages.map { it.callMessage }.filter { it.isMessageContainUrls }
    }

    private val streetAddressRegex: Regex by lazy {
        val suffixes = HashCodeData.getListStreetAddress().distinct()
            .sortedByDescending { it.length }
            .joinToString("|") { Regex.escape(it) }
        Regex("\\b\\d{1,6}(?:\\s+[A-Za-z0-9][A-Za-z0-9.'-]*){1,4}?\\s+(?:$suffixes)\\b\\.?", RegexOption.IGNORE_CASE)
    }

    private val phoneRegex = Regex("(\\+[0-9]+[\\- .]*)?(\\([0-9]+\\)[\\- .]*)?([0-9][0-9\\- .]+[0-9])")

    private val appLinkRegex = Regex("(https?://)?(www\\.)?garreTro\\.org\\S*", RegexOption.IGNORE_CASE)

    private val wordRegex = Regex("\\p{L}+(?:['-]\\p{L}+)*")

    private val givenNames: Set<String> by lazy { HashSet(HashCodeData.getListDataNames()) }

    private val surNames: Set<String> by lazy {
        HashSet(HashCodeDataSurName.listDataSurNames + HashCodeDataSurName2.listDataSurNames)
    }

    private fun messageTexts(text: String): List<String> {
        if (text.trimStart().startsWith("[")) {
            try {
                val messages = Gson().fromJson(text, Array<Message>::class.java)
                if (messages != null) {
                    return messages.mapNotNull { it.message }.reversed()
                }
            } catch (e: JsonSyntaxException) {
                // Not a message list: read as plain text.
            }
        }
        return listOf(text)
    }

    /**
     * Words of a street address ("Lane" in "12 Oak Tree Lane") are not names.
     */
    private fun namesIn(message: String): List<String> {
        val addresses = streetAddressRegex.findAll(message).map { it.range }.toList()
        val words = wordRegex.findAll(message).filter { word -> addresses.none { word.range.first in it } }.toList()
        val names = arrayListOf<String>()
        var i = 0
        while (i < words.size) {
            val word = words[i]
            if (word.value[0].isUpperCase() && word.value.lowercase(Locale.ROOT) in givenNames) {
                val next = words.getOrNull(i + 1)
                if (next != null && next.value[0].isUpperCase()
                    && message.substring(word.range.last + 1, next.range.first).isBlank()
                    && next.value.lowercase(Locale.ROOT).filter { it.isLetter() } in surNames
                ) {
                    names.add(word.value + " " + next.value)
                    i += 2
                    continue
                }
                names.add(word.value)
            }
            i++
        }
        return names
    }

    // ---------------------------------------------------------------------------------------
    // Names and cities in short lists

    /**
     * Cuts city to limit characters when isLimited is on ("Sacramento", 5 gives "Sacra").
     */
    fun collapseCityName(city: String, isLimited: Boolean, limit: Int): String {
        val name = city.trim()
        return if (isLimited && name.length > limit) name.substring(0, limit) else name
    }

    /**
     * Initials ("San Jose" gives "SJ"), the whole name, or otherwise its first five characters.
     */
    fun collapseCityName(isInitials: Boolean, isLongName: Boolean, city: String): String {
        return when {
            isInitials -> city.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                .joinToString("") { it.substring(0, 1).uppercase(Locale.getDefault()) }
            isLongName -> city.trim()
            else -> collapseCityName(city, true, CITY_SHORT_LENGTH)
        }
    }

    /**
     * First name and the initial of the last name: "Ann Lee" gives "Ann L".
     */
    fun getNameInicial(name: String?): String {
        val parts = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        return when (parts.size) {
            0 -> ""
            1 -> parts[0]
            else -> parts.first() + " " + parts.last().substring(0, 1)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Places

    /**
     * Position of address by the platform geocoder; 0,0 when it finds nothing or cannot be
     * reached.
     */
    fun getLocationFromAddress(context: Context, address: String): LatLng {
        return try {
            val found = Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1)?.firstOrNull()
            if (found != null) LatLng(found.latitude, found.longitude) else LatLng(0.0, 0.0)
        } catch (e: IOException) {
            LatLng(0.0, 0.0)
        } catch (e: IllegalArgumentException) {
            LatLng(0.0, 0.0)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Task icons and font sizes

    /**
     * String resource of the task's glyph; records without a task show the person glyph.
     */
    fun getTaskTypeIconResource(taskId: Int): Int {
        return when (taskId) {
            TaskType.Done.value -> R.string.icon_task_done
            TaskType.InProcess.value -> R.string.icon_task_in_process
            TaskType.FollowUp.value -> R.string.icon_task_follow_up
            TaskType.Dropped.value -> R.string.icon_task_dropped
            TaskType.Deleted.value -> R.string.icon_task_deleted
            TaskType.Note.value -> R.string.icon_note_filled
            else -> R.string.icon_account_filled
        }
    }

    /**
     * Sets every text under view to the chosen size (index into 10, 13, 16, 20 sp). Headers
     * tagged header_15sp/16sp/17sp keep their distance to it; texts made only of icon glyphs (no
     * letter or digit) keep their size.
     */
    fun updateFontSizes(context: Context, view: View, fontSize: Int) {
        val size = FONT_SIZES[fontSize.coerceIn(0, FONT_SIZES.size - 1)]
        val headerSizes = mapOf(
            context.getString(R.string.tag_header_15sp) to 15f,
            context.getString(R.string.tag_header_16sp) to 16f,
            context.getString(R.string.tag_header_17sp) to 17f
        )
        applyFontSize(view, size, headerSizes)
    }

    private fun applyFontSize(view: View, size: Float, headerSizes: Map<String, Float>) {
        if (view is TextView) {
            val headerSize = headerSizes[view.tag as? String]
            if (headerSize != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerSize + size - DEFAULT_FONT_SIZE)
            } else if (view.text.isEmpty() || view.text.any { it.isLetterOrDigit() }) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyFontSize(view.getChildAt(i), size, headerSizes)
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // MMS media. The first picture or video of an MMS is copied to
    // DCIM/garreTro/MMS/Received|Sent/mms_<id>.jpg|.mp4, dated with the message.

    fun exportImageMms(context: Context, mmsId: Long, callType: Int, date: Long) {
        val partUri = Uri.parse("content://mms/part")
        val cursor = context.contentResolver.query(partUri, arrayOf("_id", "ct"), "mid=?",
            arrayOf(mmsId.toString()), null) ?: return
        cursor.use {
            while (it.moveToNext()) {
                val type = it.getString(1) ?: continue
                val isVideo = type.startsWith("video")
                if (!isVideo && !type.startsWith("image")) continue
                val file = mmsFile(mmsId, callType, isVideo)
                try {
                    file.parentFile?.mkdirs()
                    context.contentResolver.openInputStream(Uri.withAppendedPath(partUri, it.getString(0)))?.use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    file.setLastModified(date)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return
            }
        }
    }

    /**
     * Path of the record's exported MMS picture, or null when there is none.
     */
    fun getImageFromExternalStorage(callMessage: CallMessage): String? {
        val file = mmsFile(callMessage.localId, callMessage.callType, false)
        return if (file.exists()) file.absolutePath else null
    }

    fun getVideoFile(callMessage: CallMessage): File {
        return mmsFile(callMessage.localId, callMessage.callType, true)
    }

    /**
     * True when the record's MMS was exported as a video.
     */
    fun isVideoMMS(context: Context, callMessage: CallMessage): Boolean {
        return getVideoFile(callMessage).exists()
    }

    private fun mmsFile(mmsId: Long, callType: Int, isVideo: Boolean): File {
        val folder = if (callType == 0) "Received" else "Sent"
        return File(CommonUtils.getExternalDirection() + "/DCIM/garreTro/MMS/" + folder,
            "mms_" + mmsId + if (isVideo) ".mp4" else ".jpg")
    }
}
