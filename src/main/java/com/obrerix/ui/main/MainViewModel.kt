/*
 * Backs the main call and message screen: it reads and writes call/message records through
 * DataManager on the RxJava io scheduler and hands most results to the MainNavigator on the main
 * thread. The caller fills callLogs, and filter narrows that list by keyword, number, category
 * flags, deletion state, duplicates and task or appointment settings before passing it to
 * navigator.onFilteredCallMessage. Most menu actions work on navigator.selectedItem, or on
 * selectedItemOutline when no item is selected. The MMS, restore and mark actions share one 1000
 * ms click guard through lastClickTime. Marking a task state can also write a calendar event and
 * forward the record. Deleting keeps a per-number counter that can turn the number into a
 * BlanklistItem.
 */
package com.obrerix.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.garretro.android.R
import com.google.gson.Gson
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.data.remote.ApiUtils
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.TaskType
import com.obrerix.model.WebLink
import com.obrerix.ui.main.MainActivity.FilterType
import com.obrerix.utils.DataUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import timber.log.Timber

/**
 * The navigator, dataManager, sharedPreferenceHelper and compositeDisposable used below come from
 * BaseViewModel; context is kept so calendar helpers and the app-wide contact list can be reached.
 */
class MainViewModel(
    val context: Context,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper,
    val billingClientManager: BillingClientManager
) :
    BaseViewModel<MainNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * When true, filter puts the first blank record from callLogs at the head of its result.
     */
    var isAddBlankRecord = false
    /**
     * Holds the elapsedRealtime of the last accepted tap; onMmsCustom, onRestore and the four
     * onMark methods all read and write it.
     */
    private var lastClickTime: Long = 0
    /**
     * Source list for filter, both onDelete overloads and onRestore; it is assigned from outside
     * and starts empty.
     */
    var callLogs: List<CallMessageData> = arrayListOf()

    /**
     * Seeds both popup dates with the current time, but only while they are still 0, so later
     * calls keep the first value.
     */
    fun setDataForFirstTime() {
        if (sharedPreferenceHelper.lastShowPopupShareDate == 0L) {
            sharedPreferenceHelper.lastShowPopupShareDate = Date().time
        }
        if (sharedPreferenceHelper.lastShowPopupFeedbackDate == 0L) {
            sharedPreferenceHelper.lastShowPopupFeedbackDate = Date().time
        }
    }

    /**
     * Fire-and-forget write on the io scheduler; the subscription is not added to
     * compositeDisposable and no result or error comes back.
     */
    fun updateCallMessage(callMessage: CallMessage) {
        Observable.fromCallable {
            dataManager.updateCallMessage(callMessage)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun insertCallMessage(callMessage: CallMessage) {
        Observable.fromCallable {
            dataManager.insertCallMessage(callMessage)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Persists only taskId and taskCreateDate, keyed by phone number, so every stored record for
     * that number takes the new task state.
     */
    private fun updateCallMessageByPhoneNumber(callMessage: CallMessage) {
        Observable.fromCallable {
            dataManager.updateCallMessageByPhoneNumber(
                callMessage.phoneNumber,
                callMessage.taskId,
                callMessage.taskCreateDate
            )
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Used by filter to write the isNew flag of a record the user has read.
     */
    private fun updateCallMessageField(id: Long, isNew: Boolean) {
        Observable.fromCallable {
            dataManager.updateCallMessageField(id, isNew)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * An id of 0 is skipped; otherwise the record is looked up and wrapped in a fresh
     * CallMessageData.
     */
    fun getCallMessageById(id: Long) {
        if (id != 0L) {
            // The callable runs on the io scheduler, and navigator.getCallMessageById is called on
            // the main thread after observeOn.
            val callMessageDataObservable = Observable.fromCallable {
                val callMessageData = CallMessageData()
                // The !! throws when no row exists; fromCallable turns that into an error, so the
                // navigator is not called and only a log line is written.
                callMessageData.callMessage = dataManager.getCallMessageById(id)!!
                callMessageData
            }
            callMessageDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ navigator.getCallMessageById(it) }, { e -> Timber.tag("Error").d(e.message) })
        }
    }

    /**
     * Marks one record deleted and counts deletions per phone number; onDelete may call it once
     * for each record of a number, and each call runs on its own io subscription.
     */
    private fun deleteMessage(callMessage: CallMessageData) {
        Observable.fromCallable {
            callMessage.callMessage.taskId = TaskType.Deleted.value
            callMessage.callMessage.deleteCreateDate = Date().time
            // The forward call runs inside the callable, so on the io scheduler, before the record
            // is saved.
            if(sharedPreferenceHelper.settingsTaskIsAutoFwdDelete()) {
               navigator.forwardSMSToMember(callMessage.callMessage)
            }
            dataManager.updateCallMessage(callMessage.callMessage)
            // The lock serialises the read-modify-write of the per-number counter, because the
            // deletions started by onDelete for the same number run at the same time; blank
            // records skip counting entirely.
            if (!callMessage.callMessage.isRecordBlank) synchronized(DataUtils) {
                var deleteCallMessageInfo =
                    dataManager.getDeleteCallMessageInfo(callMessage.callMessage.phoneNumber)
                if (deleteCallMessageInfo == null) {
                    deleteCallMessageInfo = DeleteCallMessageInfo()
                    deleteCallMessageInfo.phoneNumber = callMessage.callMessage.phoneNumber
                }
                // Every second deletion of a number adds it to the blank list: starting from a
                // counter of 0, the first delete raises it to 1, and the next one finds 1, resets
                // it to 0 and writes a BlanklistItem.
                if (deleteCallMessageInfo.deletedTime >= 1) {
                    deleteCallMessageInfo.deletedTime = 0
                    val blanklistItem = BlanklistItem()
                    blanklistItem.phoneNumber = callMessage.callMessage.phoneNumber
                    blanklistItem.orgPhoneNumber = callMessage.callMessage.orgPhoneNumber
                    // The contact name comes from the app-wide contact map and falls back to an
                    // empty string for unknown numbers.
                    blanklistItem.contactName =
                        PhoneTagsApp.instance.allContactsMap[callMessage.callMessage.phoneNumber]?.name
                            ?: ""
                    blanklistItem.createdDate = Date().time
                    dataManager.insertOrUpdateBlanklistItem(blanklistItem)
                } else {
                    deleteCallMessageInfo.deletedTime++
                }
                dataManager.insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Restores one record to TaskType.None and clears its number's deletion counter, creating the
     * counter row if none exists yet.
     */
    fun restoreMessage(callMessage: CallMessageData) {
        Observable.fromCallable {
            callMessage.callMessage.taskId = TaskType.None.value
            dataManager.updateCallMessage(callMessage.callMessage)
            var deleteCallMessageInfo =
                dataManager.getDeleteCallMessageInfo(callMessage.callMessage.phoneNumber)
            if (deleteCallMessageInfo == null) {
                deleteCallMessageInfo = DeleteCallMessageInfo()
                deleteCallMessageInfo.phoneNumber = callMessage.callMessage.phoneNumber
            }
            // Resetting to 0 means a number must again be deleted twice after a restore before it
            // reaches the blank list.
            deleteCallMessageInfo.deletedTime = 0
            dataManager.insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun loadCallMessageLogs() {
        // Loads all records on io, then runs sortMessage on the main thread, because flatMap
        // follows observeOn and the Observable.create callback runs where it is subscribed.
        val loadMessageDisposable = Observable
            .fromCallable {
                dataManager.getAllCallMessages()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // sortMessage emits exactly one value and never completes, so exactly one
                // onLoadCallMessage call follows.
                sortMessage(it)
            }
            .subscribe({
                navigator.onLoadCallMessage(it)
            },
                {
                })
        // Kept in compositeDisposable so the load can be disposed together with the other
        // subscriptions the base class holds; errors are dropped by the empty handler.
        compositeDisposable.add(loadMessageDisposable)
    }

    /**
     * Same flow as loadCallMessageLogs, but over appointment records, and the result goes to
     * onLoadCallMessageAppts.
     */
    fun exportCallMessageApptLogs() {
        val loadAppointmentDisposable = Observable
            .fromCallable {
                dataManager.getAllCallMessageAppts()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                sortMessage(it)
            }
            .subscribe({
                navigator.onLoadCallMessageAppts(it)
            },
                {
                })
        compositeDisposable.add(loadAppointmentDisposable)
    }

    /**
     * Reads the loaded contact numbers on io; the success handler only reads the list size.
     */
    fun loadCallMessageName() {
        val loadContactDisposable = Observable
            .fromCallable {
                dataManager.getLoadedContactInfoPhoneNumbers()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.size
            },
                {
                })
        compositeDisposable.add(loadContactDisposable)
    }

    /**
     * Merges same-day entries of the same number into one entry and emits the LiveData it was
     * given.
     */
    private fun sortMessage(data: LiveData<List<CallMessageData>>):
            Observable<LiveData<List<CallMessageData>>> {
        return Observable.create {
            // newData is a new list that holds the same CallMessageData objects, so changes to
            // count, date and message below show up in the items of data.value.
            val newData = data.value?.toMutableList() ?: mutableListOf()
            // Iterates over a separate copy so that newData can grow while the loop runs.
            ArrayList(data.value ?: arrayListOf()).forEach {
                var existData: CallMessageData? = null
                // Looks for the latest merged entry of the same number whose type is 0.
                existData =
                    newData.lastOrNull { d ->
                        d.callMessage.phoneNumber == it.callMessage.phoneNumber
                                && d.callMessage.type == 0
                    }
                // Two type-0 entries of the same number with the same callType on the same date
                // fold together: count rises by one and the date moves to the later entry's date,
                // so three missed calls on one day leave one entry with count raised by 2.
                if (existData != null && existData.callMessage.type == 0
                    && existData.callMessage.callType == it.callMessage.callType
                    && Utils.isSameDate(
                        existData.callMessage.date,
                        it.callMessage.date
                    )
                ) {
                    existData.callMessage.count++
                    existData.callMessage.date = it.callMessage.date
                } else if (existData != null && existData.callMessage.type == 1
                    && Utils.isSameDate(
                        existData.callMessage.date,
                        it.callMessage.date
                    )
                ) {
                    existData.callMessage.count++
                    existData.callMessage.date = it.callMessage.date
                    existData.callMessage.message =
                        "${existData.callMessage.message}\n${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                } else {
                    // Only entries with callType 1 get the "Sent: " prefix; the nested check
                    // always picks that branch here, so other entries keep their text unchanged.
                    if (it.callMessage.callType == 1) {
                        it.callMessage.message =
                            "${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                    }
                    newData.add(it)
                }
            }
            // Emits the original LiveData object, whose items may have had count, date and message
            // changed above.
            it.onNext(data)
        }
    }

    /**
     * Builds the visible list from callLogs in one pass. Each record goes through these steps in
     * order: read-flag cleanup, website marking, keyword, number, category flags (only when
     * deleted items are hidden), deleted state, duplicate handling, date range, then one of two
     * keep rules. The result goes to navigator.onFilteredCallMessage, and the stored read set is
     * cleared at the end.
     */
    @SuppressLint("SimpleDateFormat")
    fun filter(
        filters: List<FilterType>,
        keyword: CharSequence,
        taskType: Int,
        quickTaskType: Int,
        showDeletedItem: Boolean,
        phoneNumber: String?,
        timeStamp: Long,
        isApptFilter: Boolean = false,
        isTaskFilter: Boolean = false
    ) {
        val newCallLog = mutableListOf<CallMessageData>()
        val phoneExists = arrayListOf<String>()
        val phoneExistsType = hashMapOf<String, Int>()
        // Duplicate handling below runs only when this is false, which is when
        // settingsScreenShowDuplicate is true.
        val isDuplicate = !sharedPreferenceHelper.settingsScreenShowDuplicate
        // Ids the user has read; each matching record gets its isNew field written as false, and
        // the whole set is cleared after the loop.
        val msgReadSMS = sharedPreferenceHelper.sMSRead
        // Computed once over all of callLogs; each entry gives a number and a date that nearby
        // records are compared with.
        val phoneContainWeb =
            Utils.getListPhoneContainWeb(callLogs)
        val countContainWep = arrayListOf<String>()

        // Numbers of the phone's contacts, read by the CONTACT filter.
        val contactPhoneNumber =
            (context.applicationContext as PhoneTagsApp).allPhoneContacts

        // Early return@forEach drops the current record; only the two add paths near the end put a
        // record into newCallLog.
        callLogs.forEach {
            if (msgReadSMS.contains(it.callMessage.localId)) {
                updateCallMessageField(it.callMessage.localId, false)
            }
            // Strips every non-word character and underscore, then lowercases: "Jo-hn_ 5" becomes
            // "john5". The same value is rebuilt for each record.
            val lowercaseKeyword =
                keyword.toString()
                    .replace("\\W+".toRegex(), "")
                    .replace("_", "")
                    .toLowerCase(Locale.ROOT)
            // Reset on every pass, so the flag never keeps a value from an earlier filter run.
            it.isShowingSMS = false

            //to filter sms contain website with 1 day range
            val time =
                phoneContainWeb.firstOrNull { f -> f.orgPhoneNumber == it.callMessage.orgPhoneNumber }
            if (time != null) {
                // A number can have up to four records marked by day range, because the count is
                // checked while it is 0, 1, 2 and 3; after that only a record whose date equals
                // the website date is marked.
                if (countContainWep.count { s -> s == it.callMessage.orgPhoneNumber } <= 3
                ) {
                    if (Utils.isInDayRange(time.date, it.callMessage.date)) {
                        it.isContainWeb = true
                        countContainWep.add(it.callMessage.orgPhoneNumber)
                    }
                } else {
                    if (time.date == it.callMessage.date) {
                        it.isContainWeb = true
                    }
                }
            }
            if (keyword.isNotEmpty()) {
                // A record matches when the keyword appears in the contact name, the phone number,
                // the message or any schedule field. Names and text fields are lowercased with
                // spaces removed, while the phone number is only lowercased.
                val isMatched =
                    PhoneTagsApp.instance.allContactsMap[it.callMessage.phoneNumber]?.name
                        ?.lowercase(Locale.ROOT)?.replace(" ", "")
                        ?.contains(lowercaseKeyword) == true ||
                            it.callMessage.phoneNumber.lowercase(Locale.ROOT)
                                .contains(lowercaseKeyword) ||
                            it.callMessage.message?.lowercase(Locale.ROOT)?.replace(" ", "")
                                ?.contains(lowercaseKeyword) == true ||
                            it.callMessage.scheduleAddress?.lowercase(Locale.ROOT)?.replace(" ", "")
                                ?.contains(lowercaseKeyword) == true ||
                            it.callMessage.scheduleNote?.lowercase(Locale.ROOT)?.replace(" ", "")
                                ?.contains(lowercaseKeyword) == true ||
                            it.callMessage.scheduleName?.lowercase(Locale.ROOT)?.replace(" ", "")
                                ?.contains(lowercaseKeyword) == true ||
                            it.callMessage.scheduleCity?.lowercase(Locale.ROOT)?.replace(" ", "")
                                ?.contains(lowercaseKeyword) == true
                if (!isMatched) {
                    return@forEach
                }
            }
            // A non-empty phoneNumber limits the result to that one number; null or empty turns
            // this check off.
            if (!phoneNumber.isNullOrEmpty() && phoneNumber != it.callMessage.phoneNumber) {
                return@forEach
            }

            // Phone Call Records Filter
            if (!showDeletedItem) {
                // These category checks apply only while deleted items are hidden, and each chosen
                // FilterType must pass, so selected filters combine with AND. CALL keeps type 0
                // only.
                if (filters.contains(FilterType.CALL) && it.callMessage.type != 0) {
                    return@forEach
                }

                if (filters.contains(FilterType.SMS) && it.callMessage.type == 0 && !it.callMessage.isRecordBlank) {
                    return@forEach
                }

                if (filters.contains(FilterType.TEXT) && it.callMessage.type == 0) {
                    return@forEach
                }

                // PHONE keeps text that holds a run of at least 7 digits but no run of 14: "call
                // 5551234" passes, while a text with 14 digits in a row, or no digits at all, is
                // dropped.
                if (filters.contains(FilterType.PHONE) && (it.callMessage.message == null
                            || Pattern.matches(
                        "(?s).*\\d{14}.*",
                        it.callMessage.message
                    ) || !Pattern.matches(
                        "(?s).*\\d{7}.*",
                        it.callMessage.message
                    ))
                ) {
                    return@forEach
                }

                // EMAIL only tests for an "@" anywhere in the message.
                if (filters.contains(FilterType.EMAIL) && it.callMessage.message?.contains(
                        "@"
                    ) != true
                ) {
                    return@forEach
                }

                // ADDRESS checks the messages field, not message, with an empty string when it is
                // null.
                if (filters.contains(FilterType.ADDRESS) && !Utils.isRecordContainAddress(
                        it.callMessage.messages ?: ""
                    )
                ) {
                    return@forEach
                }

                // BLANK keeps only records whose orgPhoneNumber is empty.
                if (filters.contains(FilterType.BLANK) && it.callMessage.orgPhoneNumber.isNotEmpty()
                ) {
                    return@forEach
                }

                if (filters.contains(FilterType.RATE) && (it.callMessage.message == null
                            || it.callMessage.message!!.contains("\u2002")
                            || !((it.callMessage.message != null && it.callMessage.message!!.contains(
                        "★★"
                    ))
                            || (it.callMessage.message != null && it.callMessage.message!!.contains(
                        "☆☆"
                    ))))
                ) {
                    return@forEach
                }

                // FEEDB keeps a record whose text holds a newline, "Visit " and the share_url
                // string, or any record that has media.
                if (filters.contains(FilterType.FEEDB) && ((it.callMessage.message == null || !it.callMessage.message!!.contains(
                        "\nVisit ${PhoneTagsApp.instance.getString(R.string.share_url)}"
                    )) && it.callMessage.mediaList.isEmpty())
                ) {
                    return@forEach
                }

                // HELP keeps text containing "Feedback for", or any record that has media.
                if (filters.contains(FilterType.HELP) && ((it.callMessage.message == null || !it.callMessage.message!!.contains(
                        "Feedback for"
                    )) && it.callMessage.mediaList.isEmpty())
                ) {
                    return@forEach
                }

                // CONTACT reads the shared isFilterContainContact flag: when true it keeps saved
                // contacts' numbers, and when false it keeps non-empty numbers that are not saved
                // contacts.
                if (filters.contains(FilterType.CONTACT) &&
                    !(isFilterContainContact && contactPhoneNumber.contains(it.callMessage.phoneNumber) ||
                            !isFilterContainContact && !contactPhoneNumber.contains(it.callMessage.phoneNumber) &&
                            it.callMessage.phoneNumber.isNotEmpty())
                ) {
                    return@forEach
                }

                // MISSED, RECEIVED and SENT keep callType 2, 0 and 1 respectively.
                if (filters.contains(FilterType.MISSED) && it.callMessage.callType != 2) {
                    return@forEach
                }

                if (filters.contains(FilterType.RECEIVED) && it.callMessage.callType != 0) {
                    return@forEach
                }

                if (filters.contains(FilterType.SENT) && it.callMessage.callType != 1) {
                    return@forEach
                }

                // PIC keeps image MMS or records flagged as custom MMS.
                if (filters.contains(FilterType.PIC) && !it.callMessage.isImageMms && !it.callMessage.isMmsCustom) {
                    return@forEach
                }

                if (filters.contains(FilterType.URLS) && !it.callMessage.isMessageContainUrls) {
                    return@forEach
                }

                // Filter with task type
                if (filters.contains(FilterType.TASK) &&
                    (!((taskType == 0 && (it.callMessage.taskId > 0 || it.callMessage.isScheduled)) ||
                            (taskType == -1 && it.callMessage.isScheduled) ||
                            (taskType == -1 && !it.callMessage.isScheduled && isApptFilter && it.callMessage.taskId != TaskType.Deleted.value) ||
                            (taskType > 0 && it.callMessage.taskId == taskType)))
                ) {
                    // With TASK chosen, taskType 0 keeps any record with a task or schedule, -1
                    // keeps scheduled records (or, under isApptFilter, any record not deleted),
                    // and a positive taskType needs that exact taskId.
                    return@forEach
                }

                // Filter Appointment
                if (filters.contains(FilterType.SCHEDULED) && !it.callMessage.isScheduled) {
                    return@forEach
                }

                // Filter quick tag
                if (filters.contains(FilterType.QUICK_TAG) &&
                    !((quickTaskType == 0 && it.callMessage.quickTagId != 0) ||
                            (quickTaskType != 0 && it.callMessage.quickTagId == quickTaskType))
                ) {
                    // With QUICK_TAG chosen, quickTaskType 0 keeps any tagged record, and any
                    // other value needs that exact quickTagId.
                    return@forEach
                }
            }

            // Filter Deleted Items
            val phone = it.callMessage.phoneNumber
            val isDeleted = it.callMessage.taskId == TaskType.Deleted.value
            // Only records whose deleted state matches showDeletedItem go on: the deleted view
            // shows only deleted records, and the normal view hides them.
            if ((showDeletedItem && isDeleted) || (!showDeletedItem && !isDeleted)) {
                // phoneExistsType keys join number and type as text, so number 555 with type 1 is
                // stored under "5551".
                if (!isDuplicate && phoneExists.contains(phone)) {
                    val type = phoneExistsType["${phone}${it.callMessage.type}"]
                    val existedMessage = it.callMessage.type
                    if ((type != null && type == existedMessage) ||
                        isApptFilter
                    ) {
                        val typeExisted = phoneExistsType["${phone}${0}"]
                        // A second record of an already kept number and type is dropped, except a
                        // type-1 record when a type-0 one is kept, or a blank record with an empty
                        // number. Under isApptFilter any repeat of the number reaches this test.
                        if (!(typeExisted != null && typeExisted == 0 && it.callMessage.type == 1) && (!it.callMessage.isRecordBlank || phone.isNotEmpty())) {
                            return@forEach
                        }
                    }
                }
                // A non-zero timeStamp keeps only records whose schedule day range covers it; see
                // isRangeDateAppt.
                if (timeStamp != 0L &&
                    !isRangeDateAppt(
                        timeStamp,
                        it.callMessage
                    )
                ) {
                    return@forEach
                }
                // A kept type-0 record for the number is removed from the result and both lookups,
                // so the next record of that number takes its place.
                if (!isDuplicate) {
                    val typeNew = phoneExistsType["${phone}${0}"]
                    if (typeNew != null && phone.isNotEmpty() && typeNew == 0) {
                        phoneExistsType.remove("${phone}${0}")
                        phoneExists.removeAll { s -> s == phone }
                        newCallLog.removeAll { s -> s.callMessage.phoneNumber == phone && s.callMessage.type == 0 }
                    }
                }
                // Once a non-type-0 record is kept for a number, later records of it are dropped.
                // Example for 555 with call, text, call in order: the first call is kept, the text
                // replaces it, and the second call is dropped here.
                if (!isDuplicate && !isApptFilter && newCallLog.any { s -> s.callMessage.phoneNumber == phone && s.callMessage.type != 0 }) {
                    return@forEach
                }
                // Without isTaskFilter the record is kept here. With it, scheduled records are
                // checked against the task, note and star settings, and unscheduled ones fall
                // through to the rule below.
                if (!isTaskFilter || isApptFilter || !it.callMessage.isScheduled) {
                    val isExcluded = isTaskFilter
                        && (!it.callMessage.isScheduled ||
                                (it.callMessage.taskId == TaskType.Deleted.value) ||
                                (it.callMessage.taskId == TaskType.Done.value && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDone()) ||
                                (it.callMessage.taskId == TaskType.Dropped.value && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDropped()) ||
                                (it.callMessage.taskId == TaskType.InProcess.value && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdInProcess()) ||
                                (it.callMessage.taskId == TaskType.FollowUp.value && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdFollowUp()) ||
                                (it.callMessage.taskId == TaskType.None.value && !it.callMessage.isScheduled) ||
                                (((it.callMessage.scheduleNote ?: "").isEmpty() && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdNote()) ||
                                        (it.callMessage.quickTagId > 0 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoStar()))
                                )
                    // Both add paths fill phoneExists and phoneExistsType, which the duplicate
                    // steps above read for later records.
                    if (!isExcluded) {
                        checkApptDate(it)
                        newCallLog.add(it)
                        phoneExists.add(phone)
                        phoneExistsType["${phone}${it.callMessage.type}"] = it.callMessage.type
                        return@forEach
                    }
                }
                // Otherwise keep items whose task state is forwarded, or with no note and address when notes are forwarded
                if (!isApptFilter &&
                    ((it.callMessage.taskId == TaskType.Done.value && sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDone()) ||
                            (it.callMessage.taskId == TaskType.Dropped.value && sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDropped()) ||
                            (it.callMessage.taskId == TaskType.InProcess.value && sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdInProcess()) ||
                            (it.callMessage.taskId == TaskType.FollowUp.value && sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdFollowUp()) ||
                            (it.callMessage.scheduleNote.isNullOrEmpty() && it.callMessage.scheduleAddress.isNullOrEmpty() &&
                                    sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdNote()))
                ) {
                    // Adding here with no return is safe only because this is the last step of the
                    // loop body.
                    checkApptDate(it)
                    newCallLog.add(it)
                    phoneExists.add(phone)
                    phoneExistsType["${phone}${it.callMessage.type}"] = it.callMessage.type
                }
            }
        }
        // first throws NoSuchElementException if callLogs holds no blank record.
        if (isAddBlankRecord) {
            newCallLog.add(0, callLogs.first { f -> f.callMessage.isRecordBlank })
        }
        // The read set is cleared only after every record has been checked against it.
        sharedPreferenceHelper.removeSMSRead()
        navigator.onFilteredCallMessage(newCallLog)
    }

    /**
     * True once any sync has stored a positive date.
     */
    fun isSynchronized() = sharedPreferenceHelper.lastSyncDate > 0

    /**
     * Widens the schedule to whole days in the default time zone, with milliseconds left as they
     * were. From 14:30 on one day to 09:00 two days later becomes 00:00:00 of the first day up to
     * 23:59:59 of the last; a timeFilter equal to the end value is excluded.
     */
    private fun isRangeDateAppt(timeFilter: Long, callMessage: CallMessage): Boolean {
        val fromDate = Calendar.getInstance()
        fromDate.timeInMillis = callMessage.scheduleFromDate
        fromDate[Calendar.HOUR_OF_DAY] = 0
        fromDate[Calendar.MINUTE] = 0
        fromDate[Calendar.SECOND] = 0

        val toDate = Calendar.getInstance()
        toDate.timeInMillis = callMessage.scheduleToDate
        toDate[Calendar.HOUR_OF_DAY] = 23
        toDate[Calendar.MINUTE] = 59
        toDate[Calendar.SECOND] = 59

        return timeFilter >= fromDate.timeInMillis &&
                timeFilter < toDate.timeInMillis
    }

    /**
     * Fills scheduleFromDate only when it can be derived: unscheduled records with a task take
     * taskCreateDate, and scheduled records with no start take apptCreateDate.
     */
    private fun checkApptDate(callMessageData: CallMessageData) {
        if (!callMessageData.callMessage.isScheduled && callMessageData.callMessage.taskCreateDate != 0L)
            callMessageData.callMessage.scheduleFromDate =
                callMessageData.callMessage.taskCreateDate
        else if (callMessageData.callMessage.isScheduled && callMessageData.callMessage.scheduleFromDate == 0L)
            callMessageData.callMessage.scheduleFromDate =
                callMessageData.callMessage.apptCreateDate
    }

    /**
     * Closes the menu, then shows a centred toast if nothing is selected.
     */
    fun onDelete() {
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            // selectedItem wins over selectedItemOutline when both are set.
            val it = if (navigator.selectedItem != null) navigator.selectedItem else navigator
                .selectedItemOutline
            if (it != null) {
                // A normal record deletes every entry in callLogs with the same number, through
                // DataUtils when the alternative setting is on; a blank record is deleted alone.
                if (!it.callMessage.isRecordBlank) {
                    for (item in callLogs) {
                        if (item.callMessage.phoneNumber == it.callMessage.phoneNumber) {
                            if (sharedPreferenceHelper.settingsAlternativeMethode()) {
                                deleteMessageAlternativeMethode(item.callMessage)
                            } else {
                                deleteMessage(item)
                            }
                        }
                    }
                } else {
                    deleteMessage(it)
                }
            }
        }
    }

    private fun deleteMessageAlternativeMethode(callMessage: CallMessage) {
        DataUtils.deleteMessage(callMessage, dataManager)
    }

    /**
     * Deletes every entry in callLogs sharing the given record's number; with a null argument the
     * number comparison never matches, so nothing is deleted.
     */
    fun onDelete(callMessageData: CallMessageData?) {
        for (item in callLogs) {
            if (item.callMessage.phoneNumber == callMessageData?.callMessage?.phoneNumber) {
                deleteMessage(item)
            }
        }
    }

    /**
     * elapsedRealtime is not affected by wall-clock changes, so the 1000 ms guard holds even if
     * the user changes the time.
     */
    fun onMmsCustom() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            //open collapse item
            navigator.onCollapseItem(navigator.selectedItem != null)
            val it = if (navigator.selectedItem != null) navigator.selectedItem else
                navigator.selectedItemOutline
            if (it != null) {
                // Flips the stored MMS flag by id on io; the in-memory item keeps its old
                // isMmsCustom value.
                Observable.fromCallable {
                    dataManager.updateCallMessageMMSField(it.callMessage.id, !it.callMessage.isMmsCustom)
                }
                    .subscribeOn(Schedulers.io()).subscribe()
            }
        }
    }

    /**
     * Unlike the other actions, this one does not close the menu and uses only selectedItem,
     * ignoring the outline selection.
     */
    fun onRestore() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        if (navigator.selectedItem == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            val it = navigator.selectedItem
            if (it != null) {
                // Restores every entry in callLogs with the selected number.
                for (item in callLogs) {
                    if (item.callMessage.phoneNumber == it.callMessage.phoneNumber) {
                        restoreMessage(item)
                    }
                }
            }
        }
    }

    /**
     * The four mark methods differ only in the TaskType value and the calendar title they use.
     */
    fun onMarkDone() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            //open collapse item
            navigator.onCollapseItem(navigator.selectedItem != null)
            val it = if (navigator.selectedItem != null) navigator.selectedItem else
                navigator.selectedItemOutline
            if (it != null) {
                // Toggles: a record already Done goes back to None with taskCreateDate 0; any
                // other state becomes Done, stamped with the current time.
                it.callMessage.taskId = if (it.callMessage.taskId == TaskType.Done.value) TaskType.None.value else TaskType.Done.value
                it.callMessage.taskCreateDate = if (it.callMessage.taskId == TaskType.Done.value) Date().time else 0L
                // The navigator is updated first; then the state is saved for all records of the
                // number, then the calendar is updated, which may save the record again.
                navigator.updateTaskCallMessages(it)
                updateCallMessageByPhoneNumber(it.callMessage)
                addEventToCalendar("\u2713", it.callMessage)
                // Forwarding happens only when the new taskId is positive.
                if (it.callMessage.taskId > 0) {
                    navigator.forwardSMSToMember(it.callMessage)
                }
            }
        }
    }

    /**
     * Same toggle and step order as onMarkDone, with TaskType.InProcess.
     */
    fun onMarkInProcess() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            //open collapse item
            navigator.onCollapseItem(navigator.selectedItem != null)
            val it = if (navigator.selectedItem != null) navigator.selectedItem else navigator
                .selectedItemOutline
            if (it != null) {
                it.callMessage.taskId = if (it.callMessage.taskId == TaskType.InProcess.value) TaskType.None.value else TaskType.InProcess.value
                it.callMessage.taskCreateDate = if (it.callMessage.taskId == TaskType.InProcess.value) Date().time else 0L
                navigator.updateTaskCallMessages(it)
                updateCallMessageByPhoneNumber(it.callMessage)
                addEventToCalendar("\u25CF", it.callMessage)
                if (it.callMessage.taskId > 0) {
                    navigator.forwardSMSToMember(it.callMessage)
                }
            }
        }
    }

    /**
     * Same toggle and step order as onMarkDone, with TaskType.FollowUp.
     */
    fun onMarkFollowUp() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            //open collapse item
            navigator.onCollapseItem(navigator.selectedItem != null)
            val it = if (navigator.selectedItem != null) navigator.selectedItem else navigator
                .selectedItemOutline
            if (it != null) {
                it.callMessage.taskId = if (it.callMessage.taskId == TaskType.FollowUp.value) TaskType.None.value else TaskType.FollowUp.value
                it.callMessage.taskCreateDate = if (it.callMessage.taskId == TaskType.FollowUp.value) Date().time else 0L
                navigator.updateTaskCallMessages(it)
                updateCallMessageByPhoneNumber(it.callMessage)
                addEventToCalendar("\u2192", it.callMessage)
                if (it.callMessage.taskId > 0) {
                    navigator.forwardSMSToMember(it.callMessage)
                }
            }
        }
    }

    /**
     * Same toggle and step order as onMarkDone, with TaskType.Dropped.
     */
    fun onMarkDropped() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // close menu item
        navigator.onDisableHideAction(false)
        if (navigator.selectedItem == null && navigator.selectedItemOutline == null) {
            val toast = Toast.makeText(
                navigator.activityContext,
                R.string.msg_please_select_item,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            //open collapse item
            navigator.onCollapseItem(navigator.selectedItem != null)
            val it = if (navigator.selectedItem != null) navigator.selectedItem else navigator
                .selectedItemOutline
            if (it != null) {
                it.callMessage.taskId = if (it.callMessage.taskId == TaskType.Dropped.value) TaskType.None.value else TaskType.Dropped.value
                it.callMessage.taskCreateDate = if (it.callMessage.taskId == TaskType.Dropped.value) Date().time else 0L
                navigator.updateTaskCallMessages(it)
                updateCallMessageByPhoneNumber(it.callMessage)
                addEventToCalendar("\u2012", it.callMessage)
                if (it.callMessage.taskId > 0) {
                    navigator.forwardSMSToMember(it.callMessage)
                }
            }
        }
    }

    /**
     * Does nothing unless the calendar taskbar setting is on and a positive calendarId is stored.
     */
    @SuppressLint("CheckResult")
    private fun addEventToCalendar(taskTitle: String, callMessage: CallMessage) {
        if (sharedPreferenceHelper.settingsEnableCalendarTaskbar() &&
            sharedPreferenceHelper.calendarId > 0
        ) {
            if (callMessage.taskId != TaskType.None.value) {
                // navigator.activityContext must be a FragmentActivity for this cast; if
                // permission is denied, nothing happens.
                RxPermissions(navigator.activityContext as FragmentActivity)
                    .requestEach(Manifest.permission.WRITE_CALENDAR)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // An eventTaskbarId of 0 means no event yet. A new event id is written
                            // to the record and saved, inside the permission callback. The !!
                            // throws if no id comes back.
                            if (callMessage.eventTaskbarId == 0L) {
                                callMessage.eventTaskbarId =
                                    Utils.addEventToCalendar(
                                        context,
                                        callMessage.id,
                                        taskTitle,
                                        Date().time,
                                        Date().time
                                    )!!
                                updateCallMessage(callMessage)
                            } else {
                                Utils.updateEventCalendar(
                                    context,
                                    callMessage.id,
                                    callMessage.eventTaskbarId,
                                    taskTitle,
                                    Date().time,
                                    Date().time
                                )
                            }
                        }
                    }
            } else {
                // A taskId of 0 deletes the event without asking for permission, and resets the
                // stored id to 0.
                Utils.deleteEventCalendar(context, callMessage.eventTaskbarId)
                callMessage.eventTaskbarId = 0
                updateCallMessage(callMessage)
            }
        }
    }

    /**
     * A single media argument takes priority: it is appended to the list already stored in
     * mediaInfo. Otherwise mediaInfo is replaced by mediaData, or set to null when that list is
     * null or empty. Nothing happens without a selectedItem.
     */
    fun saveMedias(mediaData: ArrayList<Media>? = null, media: Media? = null){
        val it = navigator.selectedItem
        if (it != null) {
            if (media != null){
                // Gson returns null for a null mediaInfo, so the first media starts a new list.
                val medias: ArrayList<Media>? = Gson()
                    .fromJson(it.callMessage.mediaInfo, Array<Media>::class.java)
                    ?.toCollection(ArrayList())
                (medias ?: arrayListOf()).apply {
                    add(media)
                }.also { newMedias ->
                    it.callMessage.mediaInfo = Gson().toJson(newMedias)
                }
                updateCallMessage(it.callMessage)
                return
            }
            it.callMessage.mediaInfo = if (mediaData.isNullOrEmpty()) null else Gson().toJson(mediaData)
            updateCallMessage(it.callMessage)
        }
    }

    fun showOrHideDeletedItems() {
        // close menu item
        navigator.onDisableHideAction(false)
        navigator.showOrHideDeletedItems()
    }

    /**
     * Asks the remote service for app info on io and handles the reply on the main thread.
     */
    @SuppressLint("CheckResult")
    fun checkAppVersion() {
        ApiUtils.getAPIService()
            .getAppInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // While a download is running, the reply is neither stored nor announced.
                    if (!navigator.isDownloadingNewVersion()) {
                        sharedPreferenceHelper.latestAppInfo = it
                        // 317 is the version code of this build
                        if (317 < it.latestVersionCode) {
                            navigator.onAppInfoUpdated(it)
                        }
                    }
                },
                { e ->
                    Timber.tag("Error").d(e.message)
                }
            )
    }

    /**
     * Appends the text to the search history kept in preferences.
     */
    fun updateHistory(newText: String) {
        sharedPreferenceHelper.addSearchHistory(newText)
    }

    /**
     * Before saving, copies appointment data from the first stored record found for the number
     * with 0 as the second argument, if that record is scheduled. The record is then marked
     * isSkipDelete and saved.
     */
    fun retainMessage(callMessage: CallMessage) {
        Observable.fromCallable {
            val messageDataOld = dataManager.findFirstCallMessage(callMessage.phoneNumber, 0)
            if (messageDataOld != null && messageDataOld.isScheduled) {
                DataUtils.copyAppt(messageDataOld, callMessage)
            }
            callMessage.apply {
                isSkipDelete = true
                dataManager.updateCallMessage(this)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Replaces the whole stored quick-message list; delete and insert run in order within one
     * callable.
     */
    fun addQuickMsgItem(quickMsgItems: List<QuickMsgItem>) {
        Observable.fromCallable {
            dataManager.deleteAllQuickMessage()
            dataManager.insertOrUpdateAllQuickMsgItem(quickMsgItems)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun editQuickMsgItem(quickMsgItem: QuickMsgItem) {
        Observable.fromCallable {
            dataManager.insertOrUpdateQuickMsgItem(quickMsgItem)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Passes the loaded list to navigator.onLoadQuickMsgFail on success; errors are dropped by the
     * empty handler.
     */
    fun loadQuickMsgList() {
        val loadQuickMsg = Observable
            .fromCallable {
                dataManager.loadQuickMsgList()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                navigator.onLoadQuickMsgFail(it)
            },
                {
                })
        compositeDisposable.add(loadQuickMsg)
    }

    /**
     * Stores the list through the preference helper; null is passed on as given.
     */
    fun saveWebLinkSetting(webLinks: ArrayList<WebLink>?){
        sharedPreferenceHelper.setWebLinkData(webLinks)
    }

    companion object {
        /**
         * Shared by all instances; the CONTACT filter reads it to pick between saved-contact
         * numbers and unsaved numbers.
         */
        var isFilterContainContact = true
    }
}
