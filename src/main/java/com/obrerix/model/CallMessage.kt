/*
 * Holds one call, SMS or MMS entry together with the schedule and appointment data attached to it.
 * The JSON text in mediaInfo and messages is parsed by Gson on every read of mediaList,
 * messageList and messageAppt, so each read builds a new list. The date getters compare the
 * epoch-millisecond fields date, scheduleFromDate and scheduleToDate with the device clock in the
 * default time zone, using Calendar and DateUtils.isToday. Each range getter falls back to its
 * single-day counterpart when the current moment lies outside the day-padded range.
 */
package com.obrerix.model

import android.text.format.DateUtils
import com.google.gson.Gson
import com.obrerix.ui.main.Media
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CallMessage : Serializable {

    var id: Long = 0
    var localId: Long = 0
    var phoneNumber: String = ""
    var orgPhoneNumber: String = ""
    var date: Long = 0
    var scheduleFromDate: Long = 0
    var scheduleToDate: Long = 0
    var scheduleDateLastUpdate: Long = 0

    var scheduleCalFromDate: Long = 0
    var scheduleCalEndDate: Long = 0

    var count: Int = 1
    var duration: Long = 0
    var type: Int = 0
    var mediaInfo: String? = null
    var message: String? = null
    var messages: String? = null

    var eventSMSId: Long = 0
    var eventTaskbarId: Long = 0
    var eventAPPTId: Long = 0
    var eventQuickTagId: Long = 0
    var garreTroDate: Long = 0
    var taskCreateDate: Long = 0
    var apptCreateDate: Long = 0
    var deleteCreateDate: Long = 0
    var scheduleName: String? = null
    var scheduleNote: String? = null
    var scheduleAddress: String? = null
    var schedulePhone: String? = null
    var scheduleEmail: String? = null
    var isScheduled: Boolean = false
    var isScheduleMayBeHide: Boolean = false
    var isApptMerged: Boolean = false
    var isScheduleSMS: Boolean = false
    var isCallMessageTmp: Boolean = false
    var isScheduleDateHide: Boolean = false
    var isSkipDelete: Boolean = false
    var isAddedBlankRecord: Boolean = false
    var scheduleLatitude: Double = 0.0
    var scheduleLongitude: Double = 0.0
    var scheduleCity: String? = null
    var isNew: Boolean = true
    var isReadMms: Boolean = true
    var isScheduleCameraSMS: Boolean = false
    var isScheduleCameraEmail: Boolean = false
    var scheduleCameraCompany: String? = null
    var scheduleCameraName: String? = null
    var scheduleCameraPhoneNumber: String? = null
    var scheduleCameraMessage: String? = null
    var isScheduleCameraAddress: Boolean = false
    var isMmsCustom: Boolean = false
    var isImageMms: Boolean = false
    var isScheduleHide: Boolean = false
    var isRecordBlank: Boolean = false
    var isApptNote: Boolean = false
    var isAutoAddAppt: Boolean = false
    var isScheduleUnderline: Boolean = false
    var isScheduleBold: Boolean = false
    var isScheduleShowOption: Boolean = false
    var callType: Int = 0
    var isDeleted: Boolean = false
    var taskId: Int = 0
    var quickTagId: Int = 0

    /**
     * Returns a new empty list when mediaInfo is null or empty. Otherwise it parses mediaInfo as a
     * JSON array of Media, and Gson throws on malformed text.
     */
    val mediaList: ArrayList<Media>
        get() {
            if (mediaInfo == null || mediaInfo!!.isEmpty()) {
                return ArrayList()
            }
            return Gson().fromJson(mediaInfo.toString(), Array<Media>::class.java).toCollection(ArrayList())
        }


    val messageList: ArrayList<Message>
        get() {
            if (messages == null || messages!!.isEmpty()) {
                return ArrayList()
            }
            // The parsed array is reversed, so the last stored entry comes first. Only the first 8
            // of the reversed list are kept. For example, ten stored messages m1..m10 yield m10
            // down to m3.
            var listMessage = Gson().fromJson(messages.toString(), Array<Message>::class.java).toCollection(ArrayList())
            listMessage.reverse()
            return if(listMessage.size >8){
                listMessage.take(8) as ArrayList<Message>
            }else{
                listMessage
            }

        }
    val messageAppt: ArrayList<Message>
        get() {
            if (messages == null || messages!!.isEmpty()) {
                return ArrayList()
            }
            var listMessage = Gson().fromJson(messages.toString(), Array<Message>::class.java).toCollection(ArrayList())

            // This uses the same reverse-then-truncate path as messageList but keeps 3 entries, so
            // m1..m10 yields m10, m9, m8. Lists of 3 or fewer are returned whole, reversed.
            listMessage.reverse()
            return if(listMessage.size >3){
                listMessage.take(3) as ArrayList<Message>
            }else{
                listMessage
            }
        }

    val isApptMatchesToday: Boolean
        get() {
            // This is true only when scheduleFromDate falls on the current calendar day. The
            // default 0 is in 1970, so it gives false.
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = scheduleFromDate
            return DateUtils.isToday(mCalendar.timeInMillis)
        }

    val isRangeApptMatchesToday: Boolean
        get() {

            val calFromDate = Calendar.getInstance()
            calFromDate.timeInMillis = this.scheduleFromDate
            // The start is moved back to 00:00:00 of its day and the end forward to 23:59:59.
            // Milliseconds are left as they were. A start at day 1 14:00 and an end at day 3 09:00
            // therefore cover all of days 1 to 3. An end of 0 leaves the window in 1970, so only
            // the fallback can return true.
            calFromDate.set(Calendar.HOUR_OF_DAY, 0)
            calFromDate.set(Calendar.MINUTE, 0)
            calFromDate.set(Calendar.SECOND, 0)

            val calToDate = Calendar.getInstance()
            calToDate.timeInMillis = this.scheduleToDate
            calToDate.set(Calendar.HOUR_OF_DAY, 23)
            calToDate.set(Calendar.MINUTE, 59)
            calToDate.set(Calendar.SECOND, 59)
            if (Calendar.getInstance().timeInMillis >= calFromDate.timeInMillis && Calendar.getInstance().timeInMillis < calToDate.timeInMillis) {
                return true
            } else {
                return isApptMatchesToday
            }
        }

    val isApptYesterday: Boolean
        get() {
            val mCalendar = Calendar.getInstance()
            // The end of the appointment is used when it is set, otherwise its start. Adding one
            // day and testing for today means the chosen day was yesterday.
            if (this.scheduleToDate > 0) {
                mCalendar.timeInMillis = this.scheduleToDate
            } else {
                mCalendar.timeInMillis = this.scheduleFromDate
            }
            mCalendar.add(Calendar.DATE, 1)
            return DateUtils.isToday(mCalendar.timeInMillis)
        }

    /**
     * @return true if the appointment start lies before now
     */
    val isApptOldDay: Boolean
        get() {
            // This compares exact instants, not days, so an appointment earlier today already
            // counts as old.
            val mCalendarCurrent = Calendar.getInstance()
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = this.scheduleFromDate
            return mCalendar.before(mCalendarCurrent)
        }


    val isRangeApptYesterday: Boolean
        get() {

            // Yesterday is now minus one day at the same time of day, so the test checks whether
            // that single instant lies in the padded window.
            val calYesterday = Calendar.getInstance()
            calYesterday.add(Calendar.DATE, -1)

            val calFromDate = Calendar.getInstance()
            calFromDate.timeInMillis = this.scheduleFromDate
            calFromDate.set(Calendar.HOUR_OF_DAY, 0)
            calFromDate.set(Calendar.MINUTE, 0)
            calFromDate.set(Calendar.SECOND, 0)

            // Reading this property writes to the object: an end earlier than the start is raised
            // to the start. This gives a one-day window and persists on the instance for later
            // reads.
            if(this@CallMessage.scheduleToDate <  this@CallMessage.scheduleFromDate){
                this@CallMessage.scheduleToDate = this@CallMessage.scheduleFromDate
            }

            val calToDate = Calendar.getInstance()
            calToDate.timeInMillis = this.scheduleToDate
            calToDate.set(Calendar.HOUR_OF_DAY, 23)
            calToDate.set(Calendar.MINUTE, 59)
            calToDate.set(Calendar.SECOND, 59)
            if (calYesterday.timeInMillis >= calFromDate.timeInMillis && calYesterday.timeInMillis < calToDate.timeInMillis) {
                return true
            } else {
                return isApptYesterday
            }
        }

    val isApptTomorrow: Boolean
        get() {
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = this.scheduleFromDate
            // Subtracting one day from the start and testing for today means the start falls on
            // tomorrow.
            mCalendar.add(Calendar.DATE, -1)
            return DateUtils.isToday(mCalendar.timeInMillis)
        }


    val isRangeApptTomorrow: Boolean
        get() {
            // Unlike the yesterday variant, the end is not clamped here. An end before the start
            // gives an empty window, so only isApptTomorrow can then return true.
            val calTomorrow = Calendar.getInstance()
            calTomorrow.add(Calendar.DATE, 1)

            val calFromDate = Calendar.getInstance()
            calFromDate.timeInMillis = this.scheduleFromDate
            calFromDate.set(Calendar.HOUR_OF_DAY, 0)
            calFromDate.set(Calendar.MINUTE, 0)
            calFromDate.set(Calendar.SECOND, 0)

            val calToDate = Calendar.getInstance()
            calToDate.timeInMillis = this.scheduleToDate
            calToDate.set(Calendar.HOUR_OF_DAY, 23)
            calToDate.set(Calendar.MINUTE, 59)
            calToDate.set(Calendar.SECOND, 59)
            if (calTomorrow.timeInMillis >= calFromDate.timeInMillis && calTomorrow.timeInMillis < calToDate.timeInMillis) {
                return true
            } else {
                return isApptTomorrow
            }
        }

    /**
     * @return true if the appointment start lies before now
     */
    val isApptYesterdayDate: Boolean
        get() {
            // This computes exactly what isApptOldDay computes.
            val mCalendarCurrent = Calendar.getInstance()
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = this.scheduleFromDate
            return mCalendar.before(mCalendarCurrent)
        }

    val isToday: Boolean
        get() {
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = this.date
            return DateUtils.isToday(mCalendar.timeInMillis)
        }

    val isYesterday: Boolean
        get() {
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = this.date
            // The same day-shift test as isApptYesterday, applied to the entry's own date.
            mCalendar.add(Calendar.DATE, 1)
            return DateUtils.isToday(mCalendar.timeInMillis)
        }

    /**
     * Returns true when less than inDay full 24-hour periods have passed since date. For inDay 2
     * the limit is 172,800,000 ms. A date in the future gives a negative difference and so returns
     * true.
     */
    fun isInHourRange(inDay: Int): Boolean {
        val mCalendar = Date()
        var ms = mCalendar.getTime() - date
        // The 24L makes the product a Long, so values such as inDay 25, which need 2,160,000,000
        // ms, do not overflow Int.
        return ms < inDay * 24L * 60 * 60 * 1000
    }

    /**
     * This is true only when the start is strictly later than the current instant. It is the
     * mirror of isApptOldDay, and a start equal to now yields false from both.
     */
    fun isApptNewDate(): Boolean {
        val mCalendarCurrent = Calendar.getInstance()
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = this.scheduleFromDate
        return mCalendar.after(mCalendarCurrent)
    }

    // Deep copy through a Gson round trip
    fun clone(): CallMessage {
        val mCallMessage = Gson().toJson(this, CallMessage::class.java)
        return Gson().fromJson(mCallMessage, CallMessage::class.java)
    }

    val isMessageContainUrls: Boolean
        get() {

            // A null message gives false, and so does any message containing that domain, even if
            // other links are present.
            if (message != null && !message!!.contains("garreTro.org")) {

                // These are plain substring checks, not URL parsing. For example, "see you.come"
                // contains ".com" and returns true. The order of the checks does not change the
                // result.
                if (message!!.contains(".org")) {
                    return true
                } else if (message!!.contains(".com")) {
                    return true
                } else if (message!!.contains(".net")) {
                    return true
                } else if (message!!.contains(".io")) {
                    return true
                } else if (message!!.contains(".me")) {
                    return true
                } else if (message!!.contains(".app")) {
                    return true
                } else if (message!!.contains("www")) {
                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        }

    companion object {
        /**
         * Values repeat across the two groups: TYPE_MMS and TYPE_MISSED are both 2, TYPE_CALL and
         * TYPE_RECEIVED are 0, and TYPE_SMS and TYPE_SENT are 1. A stored value alone therefore
         * matches more than one constant, and the field it is read from decides the meaning.
         */
        const val TYPE_CALL = 0
        const val TYPE_SMS = 1
        const val TYPE_MMS = 2
        const val TYPE_MISSED = 2
        const val TYPE_VOICEMAIL = 3
        const val TYPE_RECEIVED = 0
        const val TYPE_SENT = 1
    }
}
