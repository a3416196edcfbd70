package com.obrerix.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.obrerix.PhoneTagsApp
import com.obrerix.data.DataManager
import com.obrerix.data.event.DetectDataChangedEvent
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.ContactInfo
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.Message
import com.obrerix.model.TaskType
import com.obrerix.utils.eventbus.CallEndingActionEvent
import com.obrerix.utils.eventbus.ReloadDataFirstInstallEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet

/**
 * A single Kotlin object, so synchronized(this) inside deleteMessage locks this one instance and
 * serializes every delete across the app.
 */
object DataUtils {
    /**
     * Builds one batch of CallMessage rows from the three providers in a fixed order (calls, then
     * SMS, then MMS) and then stores it. isDetectDataChanged turns the run into a check only:
     * nothing is written, and DetectDataChangedEvent is posted when the batch is non-empty.
     * isIncomingCall lets the first row with a phone number take over a stored blank record.
     */
    fun syncData(
        context: Context,
        isDetectDataChanged: Boolean = false,
        isIncomingCall: Boolean = false,
        callback: () -> Unit
    ) {
        // fromCallable defers all work until the subscribe at the end; subscribeOn(io) keeps the
        // provider queries and database writes off the main thread.
        Observable.fromCallable {
            val applicationContext = context.applicationContext as PhoneTagsApp
            // Lower bound for the call and SMS queries: only provider rows whose DATE is strictly
            // greater are read. A value of 0 makes the run read the whole history and also turns
            // off the voicemail override below.
            val lastSync = applicationContext.component.dataManager.getLastCallDate()
            // Taken before any query, and saved as the last sync date only when the batch is
            // written.
            val newSync = Date().time
            val sharedPreferenceHelper = applicationContext.component.sharedPreference
            // Batch shared by all three regions and by the write step; the in-batch merge lookups
            // search it with findLast, so the order in which entries are added matters.
            val newCallMessages = arrayListOf<CallMessage>()
            val currentCountryCode = sharedPreferenceHelper.countryCode
            val countryPhoneCode = sharedPreferenceHelper.countryPhoneCode
            // When false, the MMS query has no date filter and every MMS row is read; the flag is
            // saved as true at the end of each run.
            val isSyncMMSMissing = sharedPreferenceHelper.isSyncMMSMissing()
            val dataManager = applicationContext.component.dataManager
            // Set when an appointment SMS adds a blank record; it sends the write step into the
            // blank-record branch.
            var isAddToBlankRecord = false

            // region CallLog
            try {
                // Ordered by DATE ascending so that later calls of a day overwrite date on the
                // merged record, leaving it at the latest call time.
                val callsCursor: Cursor? = context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    arrayOf(
                        CallLog.Calls._ID,
                        CallLog.Calls.DATE,
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.TYPE,
                        CallLog.Calls.DURATION
                    ),
                    "${CallLog.Calls.DATE}>$lastSync", null, "${CallLog.Calls.DATE} ASC"
                )
                if (callsCursor != null) {
                    while (callsCursor.moveToNext()) {
                        val dateTime = callsCursor.getLong(callsCursor.getColumnIndex(CallLog.Calls.DATE))
                        val id = callsCursor.getLong(callsCursor.getColumnIndex(CallLog.Calls._ID))
                        val type = callsCursor.getInt(callsCursor.getColumnIndex(CallLog.Calls.TYPE))
                        val orgPhoneNumber = callsCursor.getString(callsCursor.getColumnIndex(CallLog.Calls.NUMBER))
                        // The normalized number is used for matching and merging, while
                        // orgPhoneNumber keeps the raw provider value.
                        val phoneNumber: String = PhoneNumberUtils.getFormattedPhoneNumber(
                            orgPhoneNumber, currentCountryCode, countryPhoneCode
                        )
                        val myVoiceMail = sharedPreferenceHelper.myPhoneVoiceMail
                        // Only the last call entry of this number in the batch is a merge
                        // candidate, so an earlier entry of a different call type is not reused.
                        val callMessageTemp: CallMessage? = newCallMessages.findLast {
                            it.phoneNumber == phoneNumber && it.type == 0
                        }
                        // Maps the CallLog.Calls TYPE to the app's callType; incoming (1) and any
                        // other code fall to 0.
                        var typeInCallLog = when (type) {
                            2 -> 1 // outgoing
                            3 -> 2 // missed
                            4 -> 3 // voicemail
                            else -> 0
                        }

                        // Calls from my voicemail number count as voicemail once a sync has happened
                        if (myVoiceMail == orgPhoneNumber && lastSync > 0) {
                            typeInCallLog = 3
                        }
                        // First merge path: same number, same callType and same day as the batch
                        // entry. Example: two missed calls from one number at 09:00 and 14:00 of
                        // one day give a single entry with count 2 and the 14:00 time as its date.
                        if (callMessageTemp != null && callMessageTemp.callType == typeInCallLog && Utils.isSameDate(
                                callMessageTemp.date,
                                dateTime
                            )
                        ) {
                            callMessageTemp.count = callMessageTemp.count + 1
                            callMessageTemp.date = dateTime
                        } else {
                            // Second merge path: the last stored call row of this number in the
                            // database, used only when the batch has no matching entry.
                            var callMessage = dataManager.findLastCallMessage(phoneNumber, 0)
                            // A stored record is reused when it has the same day and type;
                            // otherwise a fresh record starts with its count at the default.
                            if (callMessage == null || !Utils.isSameDate(callMessage.date, dateTime) || callMessage.callType != typeInCallLog
                            ) {
                                callMessage = CallMessage()
                                callMessage.type = 0 // call log
                                callMessage.callType = typeInCallLog
                                callMessage.date = dateTime
                                callMessage.localId = id
                                callMessage.phoneNumber = phoneNumber
                                callMessage.orgPhoneNumber = orgPhoneNumber
                                callMessage.duration =
                                    callsCursor.getLong(callsCursor.getColumnIndex(CallLog.Calls.DURATION))
                                // Missed calls are flagged unread through isReadMms, the same flag
                                // the SMS region clears for new messages.
                                if (callMessage.callType == 2) {
                                    callMessage.isReadMms = false
                                }
                            } else {
                                callMessage.count = callMessage.count + 1
                                callMessage.callType = typeInCallLog
                                callMessage.duration =
                                    callsCursor.getLong(callsCursor.getColumnIndex(CallLog.Calls.DURATION))
                                callMessage.date = dateTime

                                if (callMessage.callType == 2) {
                                    callMessage.isReadMms = false
                                }
                            }
                            // Reached once per new or reused record; the in-batch merges above
                            // change the entry already in the list instead of adding one.
                            newCallMessages.add(callMessage)
                        }
                    }

                }
                // The SecurityException catch covers a call log that cannot be read: this region
                // then adds nothing, and the SMS and MMS regions still run.
                callsCursor?.close()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            // endregion

            // region SMS
            try {
                // Uses the same DATE > lastSync window and ascending order as the call query; SMS
                // DATE is in milliseconds, like lastSync.
                val smsCursor = context.contentResolver.query(
                    Telephony.Sms.CONTENT_URI,
                    arrayOf(
                        Telephony.Sms._ID,
                        Telephony.Sms.ADDRESS,
                        Telephony.Sms.TYPE,
                        Telephony.Sms.BODY,
                        Telephony.Sms.DATE
                    ),
                    "${Telephony.Sms.DATE}>$lastSync",
                    null, "${Telephony.Sms.DATE} ASC"
                )

                if (smsCursor != null) {
                    while (smsCursor.moveToNext()) {
                        // Per-row catch: a malformed row or a failed appointment parse drops only
                        // that SMS, and the loop goes on.
                        try {
                            val orgPhoneNumber =
                                smsCursor.getString(smsCursor.getColumnIndex(Telephony.Sms.ADDRESS))
                            val type = smsCursor.getInt(smsCursor.getColumnIndex(Telephony.Sms.TYPE))
                            val date = smsCursor.getLong(smsCursor.getColumnIndex(Telephony.Sms.DATE))
                            val id = smsCursor.getLong(smsCursor.getColumnIndex(Telephony.Sms._ID))
                            var body = smsCursor.getString(smsCursor.getColumnIndex(Telephony.Sms.BODY))
                            // Empty bodies, drafts and addresses that Patterns.PHONE rejects, such
                            // as alphanumeric sender names, are never stored.
                            if (body.isNullOrEmpty()) {
                                continue
                            }
                            if (type == Telephony.Sms.Inbox.MESSAGE_TYPE_DRAFT) {
                                continue
                            }
                            if (TextUtils.isEmpty(orgPhoneNumber) || !Patterns.PHONE.matcher(orgPhoneNumber)
                                    .matches()
                            ) continue
                            val phoneNumber =
                                PhoneNumberUtils.getFormattedPhoneNumber(orgPhoneNumber, currentCountryCode, countryPhoneCode)
                            // SMS TYPE 1 is the inbox, so received messages get callType 0 and
                            // every other box gets 1.
                            val callType: Int = if (type == 1) {
                                0
                            } else {
                                1
                            }
                            // The in-batch merge for SMS matches number and day only, not
                            // direction, so a sent and a received message of the same day share
                            // one entry.
                            val callMessageTempSMS = newCallMessages.findLast {
                                it.phoneNumber == phoneNumber && it.type == 1
                            }
                            // Merged rows only append to the JSON history and refresh the preview
                            // text; continue skips the marker check and the appointment parsing
                            // below for them.
                            if (callMessageTempSMS != null && Utils.isSameDate(callMessageTempSMS.date, date)) {
                                callMessageTempSMS.count = callMessageTempSMS.count + 1
                                callMessageTempSMS.date = date
                                callMessageTempSMS.message = body
                                callMessageTempSMS.isNew = true
                                callMessageTempSMS.messages =
                                    getMessage(callMessageTempSMS.messageList, callType, body, date)
                                continue
                            }
                            val listMessage = arrayListOf<Message>()
                            // Query sql find last message item by phone number
                            val existingCallMessage = dataManager.findLastCallMessage(phoneNumber, 1)
                            val callMessage: CallMessage
                            if (existingCallMessage != null && Utils.isSameDate(existingCallMessage.date, date)) {
                                listMessage.addAll(existingCallMessage.messageList)
                                existingCallMessage.count = existingCallMessage.count + 1
                                existingCallMessage.date = date
                                existingCallMessage.message = body
                                existingCallMessage.isReadMms = false
                                callMessage = existingCallMessage
                            } else {
                                callMessage = CallMessage()
                                callMessage.type = 1 // SMS
                                callMessage.callType = callType // 0: incoming, 1: outgoing
                                callMessage.date = date
                                callMessage.localId = id
                                callMessage.phoneNumber = phoneNumber
                                callMessage.message = body
                                callMessage.orgPhoneNumber = orgPhoneNumber
                                callMessage.isReadMms = false
                                // Carry over the garreTro date of the last stored SMS
                                callMessage.garreTroDate = existingCallMessage?.garreTroDate ?: 0L
                            }

                            // Stamped with the current time the first time a body contains the
                            // marker string, and never overwritten once set.
                            if (callMessage.garreTroDate == 0L && body.contains("garreTro.org")) {
                                callMessage.garreTroDate = Date().time
                            }

                            if (callMessage.callType == 0) {
                                if (body.contains("\u2002") && !callMessage.isScheduled && body.split("\u2002").size >= 7) {
                                    // Both formats use the default locale for day and month names,
                                    // so the EEE and MMM parts must match the device language; the
                                    // pattern ends in a four-digit year, which the shortened body
                                    // below relies on.
                                    val sdfFull = SimpleDateFormat("EEEddMMMyyyy H:mm")
                                    val sdfDefault = SimpleDateFormat("EEEddMMMyyyy")
                                    val listDataAppt =
                                        body.split("\u2002")
                                    // A non-empty field 2 moves the record onto that number, so it
                                    // is filed under that number rather than under the sending
                                    // address.
                                    val phoneNotify = listDataAppt[2]
                                    if (phoneNotify.isNotEmpty()) {
                                        val orgPhoneNumberAppt = phoneNotify
                                        val phoneNumberAppt = PhoneNumberUtils.getFormattedPhoneNumber(
                                            orgPhoneNumberAppt,
                                            currentCountryCode,
                                            countryPhoneCode
                                        )
                                        callMessage.phoneNumber = phoneNumberAppt
                                        callMessage.orgPhoneNumber = orgPhoneNumberAppt
                                    }

                                    val timeStr = listDataAppt[3]
                                    var timeFrom = ""
                                    var timeEnd = ""
                                    // Only the first space is removed, so a field of the form '
                                    // EEEddMMMyyyy' becomes parsable by the formats above.
                                    val dateAppt = listDataAppt[4]
                                        .replaceFirst(" ", "")
                                    if (listDataAppt[4].isNotEmpty()) {
                                        if (timeStr.isNotEmpty()) {
                                            val listTimeSp = timeStr.split("\u2043")
                                            timeFrom = " " + listTimeSp[0]
                                            timeEnd = " " + listTimeSp[1]
                                        }

                                        if (timeFrom.isNotEmpty()) {
                                            callMessage.scheduleFromDate =
                                                sdfFull.parse(dateAppt + timeFrom).time
                                            callMessage.scheduleToDate =
                                                sdfFull.parse(dateAppt + timeEnd).time
                                        } else {
                                            // With no time given, start and end are both the date
                                            // at midnight.
                                            callMessage.scheduleFromDate = sdfDefault.parse(dateAppt).time
                                            callMessage.scheduleToDate = sdfDefault.parse(dateAppt).time
                                        }

                                        // Drop the year from the date shown in the message
                                        body = body.replace(dateAppt, dateAppt.substring(0, dateAppt.length - 4))
                                        // The stored preview is the shortened body, and the same
                                        // shortened text goes into the message history below.
                                        callMessage.message = body
                                    }
                                    callMessage.scheduleName = listDataAppt[1]
                                    callMessage.scheduleAddress = listDataAppt[5]
                                    callMessage.scheduleNote = listDataAppt[6]
                                    // The address is geocoded through Utils.getLocationFromAddress
                                    // only when it is present.
                                    if (!callMessage.scheduleAddress.isNullOrEmpty()) {
                                        val latLng = Utils.getLocationFromAddress(
                                            context,
                                            callMessage.scheduleAddress ?: ""
                                        )
                                        callMessage.scheduleLatitude = latLng.latitude
                                        callMessage.scheduleLongitude = latLng.longitude
                                    }
                                    // Each status symbol maps to a task type; any other symbol
                                    // leaves taskId as it was.
                                    when (listDataAppt[0]) {
                                        "\u2014" -> {
                                            callMessage.taskId = TaskType.Dropped.value
                                        }
                                        "\u25CF" -> {
                                            callMessage.taskId = TaskType.InProcess.value
                                        }
                                        "\u2713" -> {
                                            callMessage.taskId = TaskType.Done.value
                                        }
                                    }
                                    // isScheduled stops this record from being parsed again when a
                                    // later SMS of the same day reuses it.
                                    callMessage.isAutoAddAppt = true
                                    callMessage.isScheduled = true
                                    isAddToBlankRecord = true
                                    // Add a blank record for the appointment SMS
                                    val callMessageBlank = CallMessage()
                                    // The blank record gets the appointment fields through
                                    // copyAppt, but no phone number is set here, and it is added
                                    // to the batch before the SMS record itself.
                                    callMessageBlank.date = Date().time
                                    callMessageBlank.type = 0
                                    callMessageBlank.isRecordBlank = true
                                    copyAppt(callMessage, callMessageBlank)
                                    newCallMessages.add(callMessageBlank)
                                }
                            }
                            // Each new or reused SMS record gets its full history serialized as
                            // JSON in messages.
                            listMessage.add(
                                Message(
                                    callType,
                                    body, date
                                )
                            )
                            callMessage.messages = Gson().toJson(listMessage)
                            callMessage.isNew = true
                            newCallMessages.add(callMessage)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                smsCursor?.close()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            // endregion

            // region MMS
            try {
                // Telephony.Mms.DATE is in seconds, so the filter divides lastSync (milliseconds)
                // by 1000, and every date stored below is multiplied by 1000.
                val mmsCursor = context.contentResolver.query(
                    Telephony.Mms.CONTENT_URI,
                    arrayOf(
                        Telephony.Mms._ID,
                        Telephony.Mms.MESSAGE_TYPE,
                        Telephony.Mms.SUBJECT,
                        Telephony.Mms.MESSAGE_BOX,
                        Telephony.Mms.DATE
                    ),
                    if (isSyncMMSMissing) "${Telephony.Mms.DATE}>${lastSync / 1000}" else null,
                    null,
                    Telephony.Mms.DATE + " ASC"
                )
                if (mmsCursor != null) {
                    while (mmsCursor.moveToNext()) {
                        try {
                            val idOrigin = mmsCursor.getLong(
                                mmsCursor.getColumnIndex(Telephony.Mms._ID)
                            )
                            // When re-syncing missed MMS, skip the ones already stored
                            if (isSyncMMSMissing && dataManager.getMMSCallMessageByLocalId(idOrigin) != null) {
                                continue
                            }
                            val date = mmsCursor.getLong(
                                mmsCursor.getColumnIndex(Telephony.Mms.DATE)
                            )
                            // MESSAGE_BOX 1 is the inbox, so only those MMS count as received; for
                            // them the address lookup takes the sender, and for the rest it takes
                            // the recipient.
                            val type = mmsCursor.getInt(mmsCursor.getColumnIndex(Telephony.Mms.MESSAGE_BOX))
                            val isReceiver = type == 1
                            val orgPhoneNumber = getAddressNumber(context, idOrigin, isReceiver)
                            if (type == 3 || type == 5) {
                                // Drafts and failed messages
                                continue
                            }
                            // Skip MMS without a sender number
                            if (TextUtils.isEmpty(orgPhoneNumber)
                            ) {
                                continue
                            }

                            // Skip addresses that are not phone numbers
                            if (!Patterns.PHONE.matcher(orgPhoneNumber!!).matches()) continue

                            // Text of the first text/plain part, or an empty string, so an
                            // image-only MMS is still stored, with an empty body.
                            val body: String = getMmsText(context, idOrigin)

                            val phoneNumber =
                                PhoneNumberUtils.getFormattedPhoneNumber(orgPhoneNumber, currentCountryCode, countryPhoneCode)

                            val callType: Int = if (type == 1) {
                                0
                            } else {
                                1
                            }
                            // Latest MMS of this number in this sync
                            val callMessageTempMMS = newCallMessages.findLast {
                                it.phoneNumber == phoneNumber && it.type == 2
                            }
                            // Same-day in-batch merge by number only. The image export here reuses
                            // the merged entry's localId and callType, not those of this row.
                            if (callMessageTempMMS != null && Utils.isSameDate(callMessageTempMMS.date, date * 1000)) {
                                callMessageTempMMS.count = callMessageTempMMS.count + 1
                                callMessageTempMMS.date = date * 1000
                                callMessageTempMMS.message = body
                                callMessageTempMMS.messages =
                                    getMessage(callMessageTempMMS.messageList, callType, body, date * 1000)
                                if (callMessageTempMMS.isImageMms) Utils.exportImageMms(
                                    context,
                                    callMessageTempMMS.localId,
                                    callMessageTempMMS.callType,
                                    date * 1000
                                )
                                continue
                            }

                            val callMessage: CallMessage
                            val listMessage = arrayListOf<Message>()
                            // Query sql find last message item by phone number
                            val existingCallMessage = dataManager.findLastCallMessage(phoneNumber, 2)
                            // A reused stored MMS record keeps its isImageMms flag and localId;
                            // only a new record checks its parts for media.
                            if (existingCallMessage != null && Utils.isSameDate(existingCallMessage.date, date * 1000)) {
                                listMessage.addAll(existingCallMessage.messageList)
                                existingCallMessage.count = existingCallMessage.count + 1
                                existingCallMessage.date = date.times(1000)
                                existingCallMessage.message = body
                                callMessage = existingCallMessage
                            } else {
                                callMessage = CallMessage()
                                callMessage.type = 2 // MMS
                                callMessage.callType =
                                    if (type == 1) 0 else 1 // 0: incoming, 1: outgoing
                                callMessage.date = date.times(1000) // MSEC
                                callMessage.localId = idOrigin
                                callMessage.phoneNumber = phoneNumber
                                callMessage.message = body
                                callMessage.orgPhoneNumber = orgPhoneNumber
                                // Check image mms
                                callMessage.isImageMms = isImageMms(context, idOrigin)
                            }

                            listMessage.add(
                                Message(
                                    callType,
                                    body, date.times(1000)
                                )
                            )
                            callMessage.messages = Gson().toJson(listMessage)

                            // Media of image MMS is exported through Utils.exportImageMms, keyed
                            // by the record's localId and the time of this row.
                            if (callMessage.isImageMms) Utils.exportImageMms(
                                context,
                                callMessage.localId,
                                callMessage.callType,
                                date * 1000
                            )
                            newCallMessages.add(callMessage)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                mmsCursor?.close()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            // endregion

            // region update message data

            if (newCallMessages.isNotEmpty() && !isDetectDataChanged) {
                // The write step is skipped for an empty batch or a detect-only run, and then the
                // last sync date stays unchanged. This blank-record branch is taken after an
                // incoming call or when an appointment SMS added a blank record.
                if (isIncomingCall || isAddToBlankRecord) {
                    // Stored blank record, if any, that this batch will fill.
                    val currentMessageBlank = dataManager.getIdCallMessageBlank()
                    if (currentMessageBlank != null) {
                        var isBlankTaken = false
                        // Only the first entry with a non-empty phone number takes the blank row.
                        // It gets the blank's id and quick tag, inherits its appointment when the
                        // blank is scheduled, and is updated in place, with CallEndingActionEvent
                        // carrying it to listeners. Every other entry, earlier or later, is
                        // inserted.
                        newCallMessages.forEach {
                            if (it.phoneNumber.isNotEmpty() && !isBlankTaken) {
                                isBlankTaken = true
                                it.id = currentMessageBlank.id
                                it.quickTagId = currentMessageBlank.quickTagId
                                it.isAddedBlankRecord = true
                                if (currentMessageBlank.isScheduled) copyAppt(currentMessageBlank, it)
                                dataManager.updateCallMessage(it)
                                EventBus.getDefault().post(CallEndingActionEvent(it))
                            } else {
                                dataManager.insertCallMessage(it)
                            }
                        }
                    } else {
                        newCallMessages.forEach {
                            // No blank record: each entry inherits the quick tag of its number's
                            // first stored call row, or of its first SMS row when no call row
                            // exists.
                            var messageExist: CallMessage? = dataManager.findFirstCallMessage(it.phoneNumber, 0)
                            if (messageExist == null) {
                                messageExist = dataManager.findFirstCallMessage(it.phoneNumber, 1)
                            }
                            // Appointment fields are copied from that row only when it is
                            // scheduled, the batch added no blank record and the entry is not
                            // itself a parsed appointment, so a freshly parsed appointment is not
                            // overwritten.
                            if (messageExist != null && !isAddToBlankRecord && !it.isAutoAddAppt && messageExist.isScheduled) {
                                copyAppt(messageExist, it)
                            }
                            if (messageExist != null) {
                                // Set after copyAppt, which also copies quickTagId, so both paths
                                // end with the stored row's tag.
                                it.quickTagId = messageExist.quickTagId
                            }
                        }
                        dataManager.insertCallMessages(newCallMessages)
                    }
                } else {
                    // Plain branch: the same tag inheritance, except that a scheduled stored row
                    // always copies its appointment onto the entry.
                    newCallMessages.forEach {
                        val messageExist: CallMessage? = dataManager.findFirstCallMessage(it.phoneNumber, 0)
                            ?: dataManager.findFirstCallMessage(it.phoneNumber, 1)
                        if (messageExist != null && messageExist.isScheduled) copyAppt(messageExist, it)
                        if (messageExist != null) {
                            it.quickTagId = messageExist.quickTagId
                        }
                    }
                    dataManager.insertCallMessages(newCallMessages)
                }
                // Saved only when a batch was written.
                applicationContext.component.sharedPreference.setLastSyncDate(newSync)
            }

            // Detect-only run: reports that provider data changed without storing anything.
            if (newCallMessages.isNotEmpty() && isDetectDataChanged) {
                EventBus.getDefault().post(DetectDataChangedEvent)
            }

            // Posted on every run while isDoneSyncFirstInstall returns false.
            if (!sharedPreferenceHelper.isDoneSyncFirstInstall()) {
                EventBus.getDefault().post(ReloadDataFirstInstallEvent)
            }
            // Saved on every run, so from the second run on the MMS query is limited by date and
            // MMS ids already stored are skipped.
            sharedPreferenceHelper.saveSyncMMSMissing(true)

            // endregion
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs on the main thread after the callable returns; an exception that escapes
                // the region catches ends the stream with an error and skips the callback.
                callback()
            }
            .subscribe()
    }

    /**
     * Returns true at the first part of the MMS whose content type is one of the listed image
     * types or any video type; returns false when no part matches or the query gives nothing.
     */
    private fun isImageMms(context: Context, id: Long): Boolean {
        // Look for an image or video part in the MMS
        val selectionPart = "mid=$id"
        val uri = Uri.parse("content://mms/part")
        // The parts of one MMS are selected by their mid column.
        val cPart = context.contentResolver.query(uri, null, selectionPart, null, null)
        if (cPart != null && cPart.moveToFirst()) {
            do {
                val partId = cPart.getString(cPart.getColumnIndex("_id"))
                val type = cPart.getString(cPart.getColumnIndex("ct"))
                if ("image/jpeg" == type || "image/bmp" == type || "image/gif" == type ||
                    "image/jpg" == type || "image/png" == type || "video/mp4" == type ||
                    type.contains("video")
                ) {
                    cPart.close()
                    return true
                }
            } while (cPart.moveToNext())
        }
        cPart?.close()
        return false
    }

    /**
     * Scans the parts the same way as isImageMms, but decodes the first matching part into a
     * Bitmap. A video part usually cannot be decoded, so null can come back for it as well as when
     * no part matches.
     */
    fun getImageMms(context: Context, id: Long): Bitmap? {
        // Load the first image or video part of the MMS
        val selectionPart = "mid=$id"
        val uri = Uri.parse("content://mms/part")
        val cPart = context.contentResolver.query(uri, null, selectionPart, null, null)
        if (cPart != null && cPart.moveToFirst()) {
            do {
                val partId =
                    cPart.getString(cPart.getColumnIndex("_id"))
                val type = cPart.getString(cPart.getColumnIndex("ct"))
                if ("image/jpeg" == type || "image/bmp" == type || "image/gif" == type ||
                    "image/jpg" == type || "image/png" == type || "video/mp4" == type ||
                    type.contains("video")
                ) {
                    cPart.close()
                    return getMmsImage(context, partId)
                }
            } while (cPart.moveToNext())
        }
        cPart?.close()
        return null
    }

    /**
     * Returns one address of the MMS: the sender for a received message, the recipient otherwise.
     * An address that parses as a number once dashes are removed replaces any earlier choice,
     * while a non-numeric one is kept only as the first fallback. Example: rows 'Info' then
     * '555-0100' give '555-0100', and so do rows '555-0100' then 'Info'. The result is null when
     * no row has an address.
     */
    private fun getAddressNumber(context: Context, id: Long, isReceiver: Boolean): String? {
        // 137: sender address, 151: recipient address
        val selectionAdd =
            if (isReceiver)
                "type=137 AND msg_id=" + id
            else
                "type=151 AND msg_id=" + id
        val uriStr = "content://mms/$id/addr"
        val uriAddress = Uri.parse(uriStr.replace(",", ""))
        val cAdd = context.contentResolver.query(
            uriAddress, null,
            selectionAdd, null, null
        )
        var name: String? = null
        if (cAdd != null && cAdd.moveToFirst()) {
            do {
                val number = cAdd.getString(cAdd.getColumnIndex("address"))
                if (!TextUtils.isEmpty(number)) {
                    try {// prefer numeric addresses, keep the first other one as fallback
                        // parseLong accepts a leading plus sign, so numbers such as +15550100
                        // count as numeric.
                        java.lang.Long.parseLong(number.replace("-", ""))
                        name = number
                    } catch (nfe: NumberFormatException) {
                        if (name == null) {
                            name = number
                        }
                    }
                }
            } while (cAdd.moveToNext())
        }
        cAdd?.close()
        return name
    }

    /**
     * Returns the sender address (type 137) of an MMS. When several rows exist the last one wins,
     * and an empty string means none was found.
     */
    fun getMMSAddress(context: Context, id: Long): String {
        var address = ""
        val addrSelection = "type=137 AND msg_id=" + id
        val uriStr = "content://mms/$id/addr"
        val uriAddress = Uri.parse(uriStr.replace(",", ""))
        val cursor =
            context.contentResolver.query(uriAddress, arrayOf("address"), addrSelection, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                address =
                    cursor.getString(cursor.getColumnIndex("address"))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return address
    }

    /**
     * Decodes one MMS part by its part id; IOExceptions while opening or closing are swallowed, so
     * any such failure yields null.
     */
    private fun getMmsImage(context: Context, _id: String): Bitmap? {
        val partURI = Uri.parse("content://mms/part/$_id")
        var `is`: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            `is` = context.contentResolver
                .openInputStream(partURI)
            // decodeStream returns null when the data is not a decodable image.
            bitmap = BitmapFactory.decodeStream(`is`)
        } catch (e: IOException) {
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                }
            }
        }
        return bitmap
    }

    /**
     * Reads only the first text/plain part. A part with a _data file path is read through its part
     * URI by the String overload; otherwise the inline text column is used. Returns an empty
     * string when there is no text part or the cursor is null.
     */
    private fun getMmsText(context: Context, id: Long): String {
        // Text of the first text/plain part of the MMS
        val selectionPart = "mid=$id"
        val uri = Uri.parse("content://mms/part")
        val cursor = context.contentResolver.query(uri, null, selectionPart, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val partId =
                        cursor.getString(cursor.getColumnIndex("_id"))
                    val type = cursor.getString(cursor.getColumnIndex("ct"))
                    if ("text/plain" == type) {
                        val data = cursor.getString(cursor.getColumnIndex("_data"))
                        val body: String?
                        if (data != null) {
                            body = getMmsText(context, partId)
                        } else {
                            body = cursor.getString(cursor.getColumnIndex("text"))
                        }
                        cursor.close()
                        return body ?: ""
                    }
                } while (cursor.moveToNext())
            }
        }
        cursor?.close()
        return ""
    }

    /**
     * Lines are joined with line breaks. Reading stops at end of stream.
     */
    private fun getMmsText(context: Context, id: String): String {
        // Reads the part file through the provider as UTF-8. A null stream gives an empty string,
        // and an IOException during the read returns the lines read so far.
        val partURI = Uri.parse("content://mms/part/$id")
        var `is`: InputStream? = null
        val sb = StringBuilder()
        try {
            `is` = context.contentResolver.openInputStream(partURI)
            if (`is` != null) {
                val isr = InputStreamReader(`is`, "UTF-8")
                val reader = BufferedReader(isr)
                var temp = reader.readLine()
                while (temp != null) {
                    sb.append(temp)
                    temp = reader.readLine()
                    // The break is added only when another line follows. Example: lines 'a' and
                    // 'b' give 'a\nb', with no trailing break.
                    if (temp != null) sb.append('\n')
                }
            }
        } catch (e: IOException) {
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                }
            }
        }
        return sb.toString()
    }

    /**
     * Looks up device contacts for numbers not yet in the stored contact table, and saves the
     * name, contact id and first postal address of each match in one batch write.
     */
    private fun getContactInformation(
        context: Context,
        phoneNumbers: Set<String>
    ) {
        val applicationContext = context.applicationContext as PhoneTagsApp
        val dataManager = applicationContext.component.dataManager
        // A HashSet gives constant-time membership checks for the loop below.
        val loadedPhoneNumbers = HashSet(dataManager.getLoadedContactInfoPhoneNumbers())
        val contactInfos = arrayListOf<ContactInfo>()
        for (phoneNumber in phoneNumbers) {
            // Check phone number is exist in loaded contacts
            if (!loadedPhoneNumbers.contains(phoneNumber)) {
                // Only the first lookup row is used; a number with no match produces no
                // ContactInfo.
                val lookupUri: Uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                )
                val contactLookup = context.contentResolver.query(
                    lookupUri,
                    arrayOf<String>(
                        ContactsContract.Data._ID,
                        ContactsContract.PhoneLookup.DISPLAY_NAME
                    ),
                    null,
                    null,
                    null
                )
                contactLookup?.apply {
                    if (moveToFirst()) {
                        val contactInfo = ContactInfo()
                        contactInfo.phoneNumber = phoneNumber
                        // Columns by index follow the projection: 0 is _ID and 1 is the display
                        // name.
                        contactInfo.name = getString(1)
                        contactInfo.contactId = getLong(0)
                        // Postal data is read for the matched contact id. Only the first address
                        // row is used, and the address fields keep their defaults when there is
                        // none.
                        val postalCursor = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                            arrayOf<String>(
                                ContactsContract.CommonDataKinds
                                    .StructuredPostal.STREET,
                                ContactsContract.CommonDataKinds
                                    .StructuredPostal.CITY, ContactsContract.
                                CommonDataKinds.StructuredPostal.COUNTRY
                            ), "contact_id=" + contactInfo.contactId, null, null
                        )
                        if (postalCursor != null && postalCursor.moveToFirst()) {
                            contactInfo.addressStreet = postalCursor.getString(
                                postalCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds
                                        .StructuredPostal.STREET
                                )
                            )
                            contactInfo.addressCity = postalCursor.getString(
                                postalCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds
                                        .StructuredPostal.CITY
                                )
                            )
                            contactInfo.addressCountry = postalCursor.getString(
                                postalCursor
                                    .getColumnIndex(
                                        ContactsContract.CommonDataKinds
                                            .StructuredPostal.COUNTRY
                                    )
                            )
                        }
                        postalCursor?.close()
                        contactInfos.add(contactInfo)
                    }
                }
                contactLookup?.close()
            }
        }
        // Skips the database call when nothing new was found.
        if (contactInfos.isNotEmpty()) dataManager.insertOrUpdateContactInfos(contactInfos)
    }

    /**
     * Appends the message to the given list, changing that list in place, and returns the whole
     * list as JSON. A null list adds nothing, and Gson serializes it as the string null.
     */
    private fun getMessage(
        listMessages: java.util.ArrayList<Message>?,
        type: Int,
        message: String,
        date: Long
    ): String {
        listMessages?.add(Message(type, message, date))
        return Gson().toJson(listMessages)
    }

    /**
     * Returns the first address of the MMS, of any type, that parses as a number once dashes are
     * removed; non-numeric addresses are skipped, and null means none was found.
     */
    private fun getMMSAddressNumber(context: Context, id: String): String? {
        val uriStr = "content://mms/$id/addr"
        val uriAddress = Uri.parse(uriStr)
        val cursor = context.contentResolver.query(
            uriAddress, null, "msg_id=$id",
            null, null
        )
        var phoneNum: String? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val number = cursor.getString(cursor.getColumnIndex("address"))
                    if (number != null) {
                        try {
                            java.lang.Long.parseLong(number.replace("-", ""))
                            phoneNum = number
                        } catch (nfe: NumberFormatException) {
                        }
                        if (phoneNum != null) {
                            break
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
        cursor?.close()
        return phoneNum
    }

    /**
     * Builds a cold Observable: no provider query runs until it is subscribed, and the caller
     * chooses the schedulers. It emits the stored records whose provider row no longer exists.
     */
    fun syncDeleteMessage(
        context: Context
    ): Observable<List<CallMessage>> {
        return Observable.fromCallable {
            val applicationContext = context.applicationContext as PhoneTagsApp
            val dataManager = applicationContext.component.dataManager
            val deletedCallMessages = arrayListOf<CallMessage>()
            try {
                // Only ids are needed, because the presence of the provider _ID decides whether a
                // stored row still exists.
                val callsCursor = context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    arrayOf(CallLog.Calls._ID, CallLog.Calls.TYPE), null, null, "${CallLog.Calls.DATE} ASC"
                )
                val listIdCallLog = arrayListOf<Long>()
                if (callsCursor != null) {
                    while (callsCursor.moveToNext()) {
                        val id = callsCursor.getLong(callsCursor.getColumnIndex(CallLog.Calls._ID))
                        listIdCallLog.add(id)
                    }
                }
                callsCursor?.close()

                // The comparison runs only when the provider returned at least one id, so an empty
                // or unreadable call log never flags every stored call row.
                if (listIdCallLog.isNotEmpty()) {
                    // The kinds match the type codes syncData stores: 0 calls, 1 SMS, 2 MMS.
                    val listMessageDBCall = dataManager.findDeletedLocalMessages(0)
                    listMessageDBCall.forEach {
                        // A stored row counts as deleted when its localId is missing from the
                        // provider and it has a raw number; a record with an empty orgPhoneNumber
                        // is never offered.
                        if (!listIdCallLog.contains(it.localId) && it.orgPhoneNumber.isNotEmpty()) {
                            deletedCallMessages.add(it)
                        }
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            try {
                val smsCursor = context.contentResolver.query(
                    Telephony.Sms.CONTENT_URI,
                    arrayOf(Telephony.Sms._ID),
                    null,
                    null, "${Telephony.Sms.DATE} ASC"
                )

                val listIdSMSLog = arrayListOf<Long>()
                if (smsCursor != null) {
                    while (smsCursor.moveToNext()) {
                        try {
                            val id = smsCursor.getLong(smsCursor.getColumnIndex(Telephony.Sms._ID))
                            listIdSMSLog.add(id)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                smsCursor?.close()

                // Same guard and test for SMS ids.
                if (listIdSMSLog.isNotEmpty()) {
                    val listMessageDBSMS = dataManager.findDeletedLocalMessages(1)

                    listMessageDBSMS.forEach {
                        if (!listIdSMSLog.contains(it.localId) && it.orgPhoneNumber.isNotEmpty()) {
                            deletedCallMessages.add(it)
                        }
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            try {
                val mmsCursor = context.contentResolver.query(
                    Telephony.Mms.CONTENT_URI,
                    arrayOf(
                        Telephony.Mms._ID
                    ),
                    null,
                    null,
                    Telephony.Mms.DATE + " ASC"
                )
                val listIdMMSLog = arrayListOf<Long>()
                if (mmsCursor != null) {
                    while (mmsCursor.moveToNext()) {
                        try {
                            val idOrigin = mmsCursor.getLong(mmsCursor.getColumnIndex(Telephony.Mms._ID))
                            listIdMMSLog.add(idOrigin)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                mmsCursor?.close()
                // Same test for MMS; syncData sets localId of MMS records to the provider _ID.
                if (listIdMMSLog.isNotEmpty()) {
                    val listMessageDBMMS = dataManager.findDeletedLocalMessages(2)
                    listMessageDBMMS.forEach {
                        if (!listIdMMSLog.contains(it.localId) && it.orgPhoneNumber.isNotEmpty()) {
                            deletedCallMessages.add(it)
                        }
                    }
                }
                mmsCursor?.close()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            // Rows retained before (skipDelete) or already deleted are not offered again. The rest
            // is what ConfirmRemovingMessageActivity shows.
            deletedCallMessages.filter { !it.isSkipDelete && it.taskId != TaskType.Deleted.value }
                .also { PhoneTagsApp.callMessagesDeleted = ArrayList(it) }
        }
    }

    /*
    Marks the message as deleted; deleting a number a second time adds it to the blank list
     */

    fun deleteMessage(itemMessage: CallMessage, dataManager: DataManager) {
        // Fire and forget: it runs on an IO thread and nothing observes the result. The message is
        // marked deleted before the counter step, so it stays marked even if that step fails.
        Observable.fromCallable {
            itemMessage.taskId = TaskType.Deleted.value
            dataManager.updateCallMessage(itemMessage)
            // One delete at a time reads and writes the per-number counter.
            synchronized(this) {
                // The counter row is keyed by the normalized number; when none exists, a new
                // DeleteCallMessageInfo is started for the number.
                var deleteCallMessageInfo = dataManager.getDeleteCallMessageInfo(itemMessage.phoneNumber)
                if (deleteCallMessageInfo == null) {
                    deleteCallMessageInfo = DeleteCallMessageInfo()
                    deleteCallMessageInfo!!.phoneNumber = itemMessage.phoneNumber
                }
                // Deleted twice, then add to the blank list
                if (deleteCallMessageInfo!!.deletedTime >= 1) {
                    // Reset count deleted time
                    deleteCallMessageInfo!!.deletedTime = 0
                    // Example: the first delete of a number raises deletedTime from 0 to 1; the
                    // second finds 1, resets it to 0 and writes this blank-list entry, so the
                    // cycle starts again with the next delete.
                    val blanklistItem = BlanklistItem()
                    blanklistItem.phoneNumber = itemMessage.phoneNumber
                    blanklistItem.orgPhoneNumber = itemMessage.orgPhoneNumber
                    // The contact name comes from the app-wide contacts map, or is an empty string
                    // when the number has no contact.
                    val contactName =
                        PhoneTagsApp.getInstance().allContactsMap[itemMessage.phoneNumber]?.name ?: ""
                    blanklistItem.contactName = contactName
                    blanklistItem.createdDate = Date().time
                    dataManager.insertOrUpdateBlanklistItem(blanklistItem)
                } else {
                    deleteCallMessageInfo!!.deletedTime += 1
                }
                // Saved in both branches, inside the lock, so the next delete of the number reads
                // the updated count.
                dataManager.insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo!!)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Overwrites the new record's task, quick tag and all schedule and camera fields with those of
     * the old record, null values included; id, phone numbers, the record's own date and its
     * message content stay as they are.
     */
    fun copyAppt(oldMessage: CallMessage, newMessage: CallMessage) {
        // Copy appt
        newMessage.taskId = oldMessage.taskId
        newMessage.quickTagId = oldMessage.quickTagId
        newMessage.isScheduled = oldMessage.isScheduled
        newMessage.scheduleFromDate = oldMessage.scheduleFromDate
        newMessage.scheduleToDate = oldMessage.scheduleToDate
        newMessage.scheduleName = oldMessage.scheduleName
        newMessage.scheduleAddress = oldMessage.scheduleAddress
        newMessage.scheduleNote = oldMessage.scheduleNote
        newMessage.scheduleLatitude = oldMessage.scheduleLatitude
        newMessage.scheduleLongitude = oldMessage.scheduleLongitude
        newMessage.isScheduleHide = oldMessage.isScheduleHide
        newMessage.isScheduleBold = oldMessage.isScheduleBold
        newMessage.isScheduleSMS = oldMessage.isScheduleSMS
        newMessage.isScheduleDateHide = oldMessage.isScheduleDateHide
        newMessage.isScheduleMayBeHide = oldMessage.isScheduleMayBeHide
        newMessage.scheduleCity = oldMessage.scheduleCity
        newMessage.scheduleEmail = oldMessage.scheduleEmail
        // Camera fields
        newMessage.scheduleCameraMessage = oldMessage.scheduleCameraMessage
        newMessage.scheduleCameraCompany = oldMessage.scheduleCameraCompany
        newMessage.scheduleCameraPhoneNumber = oldMessage.scheduleCameraPhoneNumber
        newMessage.scheduleCameraName = oldMessage.scheduleCameraName
        newMessage.isScheduleCameraAddress = oldMessage.isScheduleCameraAddress
        newMessage.isScheduleCameraSMS = oldMessage.isScheduleCameraSMS
        newMessage.isScheduleCameraEmail = oldMessage.isScheduleCameraEmail
        newMessage.isScheduleShowOption = oldMessage.isScheduleShowOption
    }
}
