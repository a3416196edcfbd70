/*
 * Edits the appointment attached to a call or message record: a start and end time, a name, and
 * display flags such as hidden times, hidden date, bold, underline, note and option. The
 * constructor picks the first start and end from the stored schedule, the task date, the last
 * saved appointment time or the next whole hour. onCreate then wires a date timeline, a day list,
 * an hour list, two time pickers and a range calendar, and all of them write into the two shared
 * Calendars, selectedFromDate and selectedToDate. Most changes call autoUpdateField, which copies
 * the view flags and the name into the record and writes it on an IO thread half a second later.
 * Save and Clear write the final state, run the collapse and saved callbacks, and dismiss, and
 * onStop writes once more unless Clear ran.
 */
package com.obrerix.ui.main.editappt

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.garretro.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.setOnLongClickEventView
import com.obrerix.extension.withDelay
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.widget.BoxSelectActionNewDialog
import com.obrerix.view.widget.datepickerline.OnDateSelectedListener
import com.utils.DateTimeUtils
import com.utils.KeyboardUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.dialog_edit_appt.*
import ru.slybeaver.slycalendarview.SlyCalendarDialog

/**
 * The dialog edits callMessage.callMessage in place, and the same object is passed to
 * onSavedCallback. onCollapseCallback runs straight away on Save and Clear, before their delayed
 * write.
 */
class EditApptDialog(val activity: BaseActivity<*, *>,
                     val callMessage: CallMessageData,
                     val isContact: Boolean,
                     internal val onSavedCallback: ((CallMessageData) -> Unit)?,
                     private val onCollapseCallback: (() -> Unit)?) : Dialog(activity, R.style.DialogTheme_FullWidth) {
    /**
     * Labels a day, such as "Tue 5 Mar" in an English locale, for tvDate and tvDateTo.
     */
    private val dateFormatter: SimpleDateFormat
    /**
     * This holds the 12-hour default until onCreate replaces it to match the time format setting.
     * "h:mm aa" formats 14:35 as "2:35 PM", and every label lowercases that to "2:35 pm".
     */
    private var timeFormatter: SimpleDateFormat
    /**
     * Used in place of timeFormatter when the no-minutes setting is on, so 14:35 shows as "2 pm".
     */
    private var timeFormatter2: SimpleDateFormat
    private val sharedPreferenceHelper: SharedPreferenceHelper
    private val allContacts: HashMap<String, Contact>
    var daysAdapter: DaysAdapter? = null
    private var isCanceled = false
    /**
     * Set only by Clear, so that onStop does not write the flags back over the cleared record.
     */
    private var isCleared = false
    /**
     * Looked up once, at construction. btnAddContact looks the contact up again at click time.
     */
    val contact: Contact?
    var isChooseFromDate = false
    /**
     * Both selected Calendars are changed in place by the constructor, every picker callback and
     * updateViewHours. No copy is kept, so an edit shows up at once in the labels and adapters
     * that read them next.
     */
    private var selectedFromDate: Calendar
    private var selectedToDate: Calendar
    var hoursAdapter: HoursAdapter? = null

    /**
     * Only onBackPressed uses it, to measure the keyboard.
     */
    private val imm: InputMethodManager by lazy {
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * Becomes true when the record already has a scheduled start (setDataAppt) or when a day is
     * picked (handleCalendarDay). Save copies the selected dates into the record only while this
     * is true, and updateViewHours reloads the stored start only while it is false.
     */
    private var isChooseDate = false
    /**
     * Id of the calendar event made for the SMS reminder, with 0 meaning there is none. The
     * layoutSMS click toggles it.
     */
    private var eventSMSId = 0L
    /**
     * country is the region used by the phone number parser. region is the value passed to
     * PhoneNumberUtils.formatNumber.
     */
    val country : String?
    val region : String

    init {
        dateFormatter = SimpleDateFormat("EEE d MMM", Locale.getDefault())
        timeFormatter = SimpleDateFormat("h:mm aa", Locale.getDefault())
        timeFormatter2 = SimpleDateFormat("h aa", Locale.getDefault())
        // The cast needs the application to be a PhoneTagsApp, otherwise construction throws
        // ClassCastException.
        val component = (activity.application as PhoneTagsApp).component
        sharedPreferenceHelper = component.sharedPreference
        allContacts = (context.applicationContext as PhoneTagsApp).allContactsMap
        // Keyed by the record's phoneNumber, not orgPhoneNumber. The result is null when the map
        // has no entry for it.
        contact = allContacts[callMessage.callMessage.phoneNumber]
        country = sharedPreferenceHelper.countryCode
        region = sharedPreferenceHelper.countryPhoneCode
        val from = Calendar.getInstance()
        // The start is chosen in this order: the stored start, but only if the record is
        // scheduled; then the task creation time; then lastTimeAppt, which is the end saved by the
        // last start-time pick; and last, the current time rounded to an hour.
        if (callMessage.callMessage.scheduleFromDate > 0 && callMessage.callMessage.isScheduled) {
            from.timeInMillis = callMessage.callMessage.scheduleFromDate
        } else if (callMessage.callMessage.taskCreateDate > 0) {
            from.timeInMillis = callMessage.callMessage.taskCreateDate
        } else if (sharedPreferenceHelper.lastTimeAppt > 0) {
            from.timeInMillis = sharedPreferenceHelper.lastTimeAppt
        } else {
            // The rounding goes to the nearest hour, with the half hour going up. At 14:29 the
            // start becomes 14:00, and at 14:30 it becomes 15:00.
            if (from.get(Calendar.MINUTE) >= 30) {
                from.add(Calendar.HOUR, 1)
            }
            from.set(Calendar.MINUTE, 0)
            from.set(Calendar.SECOND, 0)
            from.set(Calendar.MILLISECOND, 0)
        }
        this.selectedFromDate = from
        // The stored end is used even when isScheduled is false. Otherwise the end is the start
        // plus getApptHourRange() hours, with minutes dropped after adding. From a start of 14:35
        // with a range of 1, the end is 15:00.
        val to = Calendar.getInstance()
        if (callMessage.callMessage.scheduleToDate > 0) {
            to.timeInMillis = callMessage.callMessage.scheduleToDate
        } else if (sharedPreferenceHelper.lastTimeAppt > 0) {
            to.timeInMillis = selectedFromDate.timeInMillis
            to.add(Calendar.HOUR, sharedPreferenceHelper.getApptHourRange())
            to.set(Calendar.MINUTE, 0)
            to.set(Calendar.SECOND, 0)
            to.set(Calendar.MILLISECOND, 0)
        } else {
            to.timeInMillis = selectedFromDate.timeInMillis
            to.add(Calendar.HOUR, sharedPreferenceHelper.getApptHourRange())
            to.set(Calendar.MINUTE, 0)
            to.set(Calendar.SECOND, 0)
            to.set(Calendar.MILLISECOND, 0)
        }
        this.selectedToDate = to
    }

    override fun show() {
        // The window must be sized before super.show(). It then fills the screen width, wraps its
        // content height and sits at the top.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity = Gravity.TOP
        super.show()
    }

    /**
     * onStop persists the current fields unless clear closed the dialog. Closing by touching outside
     * (cancelable) therefore keeps edits too.
     */
    override fun onStop() {
        super.onStop()
        if (!isCleared) {
            autoUpdateField()
        }
    }

    private fun initCalendarPicker() {
        val calCurrent = Calendar.getInstance()
        // The timeline always opens on today, not on the selected dates.
        datePickerTimeline.setInitialDate(calCurrent.get(Calendar.YEAR),
                calCurrent.get(Calendar.MONTH),
                calCurrent.get(Calendar.DAY_OF_MONTH))
        datePickerTimeline.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int, isFromDate: Boolean) {
                if (isChooseFromDate) {
                    selectedFromDate[Calendar.YEAR] = year
                    selectedFromDate[Calendar.MONTH] = month
                    selectedFromDate[Calendar.DAY_OF_MONTH] = day
                } else {
                    selectedToDate[Calendar.YEAR] = year
                    selectedToDate[Calendar.MONTH] = month
                    selectedToDate[Calendar.DAY_OF_MONTH] = day
                }
                // After this flip, the next timeline pick fills the other end of the range.
                isChooseFromDate = !isChooseFromDate
                handleCalendarDay()
                autoUpdateField()
            }

            override fun onDisabledDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int, isDisabled: Boolean) {

            }
        })
        // Seeds the timeline with the end date's time.
        datePickerTimeline.dateSelectedFrom = selectedToDate.timeInMillis

        // The scroll callback passes a month label, which is shown above the timeline.
        datePickerTimeline.setOnScrollListener {
            tvMonth.text = it
        }
    }

    /**
     * Rebuilds the start from the stored scheduleFromDate when one exists and no day was chosen,
     * else from the current selection. The end is then always start + range, whatever end was
     * chosen before.
     */
    private fun updateViewHours(hour: Int, is24H: Boolean) {
        if (callMessage.callMessage.scheduleFromDate > 0 && !isChooseDate) {
            selectedFromDate.timeInMillis = callMessage.callMessage.scheduleFromDate
        }
        // In 24-hour mode the list value goes through Constants.getHourIn24h first. The minutes of
        // the start stay as they were.
        selectedFromDate.set(Calendar.HOUR_OF_DAY, if (is24H) Constants.getHourIn24h(hour) else hour)
        selectedToDate.time = selectedFromDate.time
        // The end is the start plus the range, with the minutes kept. A start of 14:35 with a
        // range of 2 gives an end of 16:35, unlike the constructor, which drops the minutes.
        selectedToDate.add(Calendar.HOUR_OF_DAY, sharedPreferenceHelper.getApptHourRange())
        updateViewTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An outside touch cancels the dialog, and the dismissal still reaches onStop, so flag
        // edits are saved. Back is handled by onBackPressed instead.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setContentView(R.layout.dialog_edit_appt)

        // This setting also decides whether Save and Clear touch the stored dates.
        if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()) {
            btnChooseDate.visibility = View.VISIBLE
            layoutTime.visibility = View.VISIBLE
        } else {
            btnChooseDate.visibility = View.GONE
            layoutTime.visibility = View.GONE
        }
        // A setting value of 1 selects the "H" patterns, which still carry the AM/PM marker. 14:35
        // then shows as "14:35 pm".
        timeFormatter = if (sharedPreferenceHelper.settingsTimeFormat() == 1) {
            SimpleDateFormat("H:mm aa", Locale.getDefault())
        } else {
            SimpleDateFormat("h:mm aa", Locale.getDefault())
        }
        timeFormatter2 = if (sharedPreferenceHelper.settingsTimeFormat() == 1) {
            SimpleDateFormat("H aa", Locale.getDefault())
        } else {
            SimpleDateFormat("h aa", Locale.getDefault())
        }
        // The header and the day list are built from the selected end date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedToDate.timeInMillis

        tvCurrentDate.text = Utils.getCurrentDateInSpecificFormat(calendar)

        initCalendarPicker()

        // The day list gives only a day of the month, so both dates keep their own year and month.
        // For a start on 30 Jan, tapping 15 moves it to 15 Jan.
        daysAdapter = DaysAdapter({
            selectedFromDate[Calendar.DAY_OF_MONTH] = it
            selectedToDate[Calendar.DAY_OF_MONTH] = it
            handleCalendarDay()
            autoUpdateField()
            daysAdapter?.apptTime = selectedFromDate.timeInMillis
        })

        // The day list first marks the stored end, which is 0 when none is set, and lists the days
        // of the month that holds the selected end.
        daysAdapter?.apptTime = callMessage.callMessage.scheduleToDate
        daysAdapter?.data = DateTimeUtils.getAllDaysOfMonth(selectedToDate.timeInMillis)

        listDaysByMonth.adapter = daysAdapter

        // Arguments are hour, 24-hour mode and whether the item is now selected. Deselecting
        // blanks both labels and moves both dates to 00:00 of their own days. Selecting goes
        // through updateViewHours.
        hoursAdapter = HoursAdapter({ hour, is24H, isSelectedItem ->

            if (!isSelectedItem) {
                tvFromHour.text = ""
                tvToHour.text = ""
                selectedFromDate[Calendar.HOUR_OF_DAY] = 0
                selectedFromDate[Calendar.MINUTE] = 0

                selectedToDate[Calendar.HOUR_OF_DAY] = 0
                selectedToDate[Calendar.MINUTE] = 0
            } else {
                updateViewHours(hour, is24H)
            }

            // The save waits one second, then autoUpdateField adds its own 500 ms before the
            // write.
            activity.withDelay({ autoUpdateField() }, 1000L)
        }, { })

        hoursAdapter?.is24Hour = sharedPreferenceHelper.settingsTimeFormat() == 1
        hoursAdapter?.data = (if (sharedPreferenceHelper.settingsTimeFormat() == 1) {
            Constants.generate24HoursList()
        } else {
            Constants.generateHoursList()
        })

        // The hour list marks the span between these two times. updateViewTime refreshes them
        // later.
        hoursAdapter?.apptFromDate = selectedFromDate.timeInMillis
        hoursAdapter?.apptToDate = selectedToDate.timeInMillis

        listHours.adapter = hoursAdapter

        // Tapping the header writes the record as it stands and closes. With no observeOn,
        // onSavedCallback runs on the IO thread. The dismissal also reaches onStop, which
        // schedules a second write.
        viewCurrentDate.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            Observable.fromCallable {
                (activity.applicationContext as PhoneTagsApp)
                        .component.dataManager.updateCallMessage(callMessage.callMessage)
            }.subscribeOn(Schedulers.io())
                    .subscribe { onSavedCallback?.invoke(callMessage) }
            dismiss()
        }

        // For auto-added records, the toggles stay unselected and the time and date labels stay
        // empty.
        if (!callMessage.callMessage.isAutoAddAppt) {
            setDataAppt()
        }

        // The local id starts from the stored event, so the first SMS toggle deletes an existing
        // event rather than adding one.
        eventSMSId = callMessage.callMessage.eventSMSId

        // layoutHide already holds the saved state from setDataAppt here.
        tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
        tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE

        // orgPhoneNumber is shown if parsing throws. On success only the national number is shown,
        // as digits held in a long. A number parsed as +44 20 7946 0000 shows as 2079460000.
        var displayPhone = callMessage.callMessage.orgPhoneNumber

        try {
            val formatPhone = PhoneNumberUtils.formatNumber(callMessage.callMessage.phoneNumber, region)
            val phoneNumber = PhoneNumberUtil.getInstance().parse(formatPhone, country)
            displayPhone = phoneNumber.nationalNumber.toString()
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }

        tvDate.visibility = if (layoutHideDate.isSelected)  View.INVISIBLE else View.VISIBLE

        tvPhoneNumber.text = PhoneNumberUtils.getPhoneFormat(displayPhone)
        tvPhoneNumber.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${callMessage.callMessage.orgPhoneNumber}"))
            activity.startActivity(intent)
        }

        tvMessage.setOnClickListener {
            // Request code 106 returns to the activity's onActivityResult, not to this dialog. The
            // record must be Serializable, or the cast throws.
            activity.startActivityForResult(Intent(activity, BoxSelectActionNewDialog::class.java).apply {
                putExtra("message", callMessage.callMessage.message)
                putExtra("callMessage", callMessage.callMessage as Serializable)
            }, 106)
            activity.overridePendingTransition(com.base.R.anim.fade_in, com.base.R.anim.fade_out)
        }

        // Both minutes go to zero and the hours stay, so 14:35–16:35 becomes 14:00–16:00.
        // updateViewTime also turns off layoutHide.
        tvDayZero.setOnClickListener {
            tvDayZero.isSelected = true

            selectedToDate[Calendar.MINUTE] = 0
            selectedFromDate[Calendar.MINUTE] = 0

            updateViewTime()
        }

        btnOpenSMSDefault.setOnClickListener {
            // An smsto URI opens a messaging app with this number as the recipient.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${callMessage.callMessage.orgPhoneNumber}")))
        }

        btnSMSInfo.setOnClickListener {
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.txt_1st_line_to_calendar))
        }

        btnUnderInfo.setOnClickListener {
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.hint_appt_underlines))
        }

        btnDayInfo.setOnClickListener {
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.hint_appt_underlines))
        }

        btnCopyTextMsg.setOnClickListener {
            Utils.copyToClipBoard(activity, tvMessage.text.toString(),activity.getString(R.string.txt_msg_copied),500)
        }

        layoutApptNote.setOnLongClickEventView {
            Utils.showTooltipDialog(activity, it,
                    activity.getString(R.string.txt_highlight_appt_red_icon))
        }

        layoutApptNote.setOnLongClickEvent {
            Utils.copyToClipBoard(activity, tvMessage.text.toString(),activity.getString(R.string.txt_highlight_appt_red_icon),500)
        }

        // When no contact with a non-empty name exists, this opens the contacts insert screen,
        // filled with orgPhoneNumber and the typed name. Otherwise it opens the existing contact
        // by id for editing. Both use request code 100. In the else branch the contact is known to
        // be non-null, because a null contact gives a null name.
        btnAddContact.setOnClickListener {
            val contact = allContacts[callMessage.callMessage.phoneNumber]
            if (contact?.name.isNullOrEmpty()) {
                activity.startActivityForResult(Intent(Intent.ACTION_INSERT).apply {
                    type = ContactsContract.Contacts.CONTENT_TYPE
                    putExtra(ContactsContract.Intents.Insert.PHONE, callMessage.callMessage.orgPhoneNumber)
                    putExtra(ContactsContract.Intents.Insert.NAME, edtName.text.toString())
                    // Asks the contacts app to return to the caller once the save completes.
                    putExtra("finishActivityOnSaveCompleted", true)
                }, 100)
            } else {
                val intent = Intent(Intent.ACTION_EDIT)
                val uri = ContactsContract.Contacts.CONTENT_URI
                intent.data = ContentUris.withAppendedId(uri, contact?.id!!)
                activity.startActivityForResult(intent, 100)
            }
        }

        layoutSMS.setOnClickListener {
            // The reminder needs a start date label. setDataAppt or handleCalendarDay fills it.
            if (tvDate.text.isNotEmpty()) {
                layoutSMS.isSelected = !layoutSMS.isSelected
                // If an event exists, it is deleted and the id reset to 0. Otherwise a new event
                // spanning the selected start and end is added, and the !! makes a null id from
                // addEventToCalendar throw.
                eventSMSId = if (eventSMSId > 0) {
                    Utils.deleteEventCalendar(activity, eventSMSId)
                    0L
                } else {
                    Utils.addEventToCalendar(context, callMessage.callMessage.id, "SMS",
                            callMessage.callMessage.message, selectedFromDate.timeInMillis,
                            selectedToDate.timeInMillis)!!
                }
                // This changes the record only in memory. The next write from autoUpdateField,
                // Save or onStop stores it.
                callMessage.callMessage.isScheduleSMS = layoutSMS.isSelected
                callMessage.callMessage.eventSMSId = eventSMSId
            } else {
                Toast.makeText(activity, activity.getString(R.string.txt_1st_line_to_calendar), Toast.LENGTH_SHORT).show()
            }
        }

        tvDate.setOnClickListener {
            // Tells the range calendar that its first date is for the start.
            isChooseFromDate = true
            chooseRangeDate()
        }

        tvDateTo.setOnClickListener {
            // Tells the range calendar that its first date is for the end.
            isChooseFromDate = false
            chooseRangeDate()
        }

        layoutFromHour.setOnClickListener {
            // The picker opens at the current start, in 12-hour mode.
            TimePickerDialog(activity,
                    { _, hourOfDay, minute ->
                        selectedFromDate[Calendar.HOUR_OF_DAY] = hourOfDay
                        selectedFromDate[Calendar.MINUTE] = minute

                        tvFromHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
                            timeFormatter2.format(selectedFromDate.time).lowercase(Locale.getDefault())
                        } else {
                            timeFormatter.format(selectedFromDate.time).lowercase(Locale.getDefault())
                        }

                        viewUnderline1.visibility = View.GONE
                        viewUnderline2.visibility = View.GONE

                        // After a start pick, the end is always the start plus the range. If that
                        // crosses midnight, the end is held at 23:59 of the start's day. A start
                        // of 23:15 with a range of 2 gives 01:15 the next day, so the end becomes
                        // 23:59.
                        selectedToDate.timeInMillis = selectedFromDate.timeInMillis
                        selectedToDate.add(Calendar.HOUR, sharedPreferenceHelper.getApptHourRange())

                        if (selectedToDate[Calendar.DAY_OF_MONTH] != selectedFromDate[Calendar.DAY_OF_MONTH]) {
                            selectedToDate.timeInMillis = selectedFromDate.timeInMillis
                            selectedToDate[Calendar.HOUR_OF_DAY] = 23
                            selectedToDate[Calendar.MINUTE] = 59
                        }
                        tvToHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
                            timeFormatter2.format(selectedToDate.time).lowercase(Locale.getDefault())
                        } else {
                            timeFormatter.format(selectedToDate.time).lowercase(Locale.getDefault())
                        }

                        // This row is hidden by setDataAppt when no time existed yet.
                        layoutToHour.visibility = View.VISIBLE

                        // Stores the new end. The next record with no schedule and no task date
                        // starts its appointment here.
                        sharedPreferenceHelper.lastTimeAppt = selectedToDate.timeInMillis

                        // Picking a time makes hidden times visible again.
                        if (layoutHide.isSelected) {
                            layoutHide.isSelected = false
                            tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
                            tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
                        }
                        autoUpdateField()
                    },
                    selectedFromDate[Calendar.HOUR_OF_DAY],
                    selectedFromDate[Calendar.MINUTE],
                    false)
                    .show()
        }

        layoutToHour.setOnClickListener {
            TimePickerDialog(activity,
                    { _, hourOfDay, minute ->
                        val oldTime = selectedToDate.timeInMillis
                        // Only the hour and minute change, and the end keeps its day. So on a
                        // later day, an end clock time earlier than the start is accepted.
                        selectedToDate[Calendar.HOUR_OF_DAY] = hourOfDay
                        selectedToDate[Calendar.MINUTE] = minute

                        // The end time may not come before the start time
                        if (selectedToDate.timeInMillis < selectedFromDate.timeInMillis) {
                            selectedToDate.timeInMillis = oldTime
                        }

                        tvToHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
                            timeFormatter2.format(selectedToDate.time).lowercase(Locale.getDefault())
                        } else {
                            timeFormatter.format(selectedToDate.time).lowercase(Locale.getDefault())
                        }

                        if (layoutHide.isSelected) {
                            layoutHide.isSelected = false
                            tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
                            tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
                        }
                        autoUpdateField()
                    },
                    selectedToDate[Calendar.HOUR_OF_DAY],
                    selectedToDate[Calendar.MINUTE],
                    false)
                    .show()
        }

        // Each display toggle flips its selected state and saves at once through autoUpdateField.
        layoutHide.setOnClickListener {
            layoutHide.isSelected = !layoutHide.isSelected
            tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
            tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
            autoUpdateField()
        }

        layoutHideDate.setOnClickListener {
            layoutHideDate.isSelected = !layoutHideDate.isSelected
            tvDate.visibility = if (layoutHideDate.isSelected)  View.INVISIBLE else View.VISIBLE
            autoUpdateField()
        }

        layoutBold.setOnClickListener {
            layoutBold.isSelected = !layoutBold.isSelected
            autoUpdateField()
        }

        layoutApptNote.setOnClickListener {
            layoutApptNote.isSelected = !layoutApptNote.isSelected
            autoUpdateField()
        }

        layoutUnderline.setOnClickListener {
            layoutUnderline.isSelected = !layoutUnderline.isSelected
            autoUpdateField()
        }

        // Cancel writes no dates. The dismissal still reaches onStop, so name and flag edits are
        // kept.
        btnCancel.setOnClickListener {
            isCanceled = true
            KeyboardUtils.hideKeyboard(activity)
            dismiss()
        }

        // Opens the installed launcher activity whose package ends with ".calendar"
        btnOpenCalendar.setOnClickListener {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            var bestInfo: ResolveInfo? = null
            val pm: PackageManager = activity.packageManager
            val ril = pm.queryIntentActivities(intent, 0)

            // If several packages match, the last one in the query order is used. If none match,
            // nothing opens.
            for (ri in ril) {
                if (ri.activityInfo.packageName.endsWith(".calendar")) {
                    bestInfo = ri
                }
            }
            if (bestInfo != null) {
                intent.setClassName(bestInfo.activityInfo.packageName, bestInfo.activityInfo.name)
                activity.startActivity(intent)
            }
        }

        // Selected dates are copied only when time and calendar are shown and a day was chosen or
        // stored. Otherwise the record keeps its stored dates. The record is then marked scheduled
        // and not auto-added, and stamped with the current time.
        btnSave.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            isCanceled = true

            if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()) {
                if (isChooseDate) {
                    callMessage.callMessage.scheduleFromDate = selectedFromDate.timeInMillis
                    callMessage.callMessage.scheduleToDate = selectedToDate.timeInMillis
                }
            }

            callMessage.callMessage.isScheduled = true
            callMessage.callMessage.isAutoAddAppt = false
            callMessage.callMessage.apptCreateDate = Date().time
            callMessage.callMessage.scheduleName = edtName.text.toString()
            callMessage.callMessage.isScheduleHide = layoutHide.isSelected
            callMessage.callMessage.isApptNote = layoutApptNote.isSelected
            callMessage.callMessage.isScheduleDateHide = layoutHideDate.isSelected
            callMessage.callMessage.isScheduleBold = layoutBold.isSelected
            callMessage.callMessage.isScheduleUnderline = layoutUnderline.isSelected
            callMessage.callMessage.isScheduleShowOption = layoutOption.isSelected

            // The write is posted 500 ms later on this thread's looper, after the dialog has
            // closed. The dismissal also reaches onStop, which queues its own write of the same
            // object.
            onCollapseCallback?.invoke()

            Handler().postDelayed({
                Observable.fromCallable {
                    (activity.applicationContext as PhoneTagsApp)
                            .component.dataManager.updateCallMessage(callMessage.callMessage)
                }
                        .subscribeOn(Schedulers.io())
                        .subscribe { onSavedCallback?.invoke(callMessage) }
            }, 500)
            dismiss()
        }

        // Dates are zeroed only when time and calendar are shown. The underline, date-hide, note,
        // option and SMS values are left as they are. isCleared stops onStop from writing over
        // this.
        btnClear.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            isCleared = true
            if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()) {
                callMessage.callMessage.scheduleFromDate = 0
                callMessage.callMessage.scheduleToDate = 0
            }
            callMessage.callMessage.isScheduled = false
            callMessage.callMessage.scheduleName = null
            callMessage.callMessage.scheduleNote = null
            callMessage.callMessage.scheduleAddress = null
            callMessage.callMessage.scheduleLatitude = 0.0
            callMessage.callMessage.scheduleLongitude = 0.0
            callMessage.callMessage.isScheduleHide = false
            callMessage.callMessage.isScheduleBold = false
            callMessage.callMessage.scheduleCity = null
            callMessage.callMessage.scheduleEmail = null

            // The appointment calendar event is deleted only when one is recorded. The id is then
            // reset either way.
            if (callMessage.callMessage.eventAPPTId != 0L) {
                Utils.deleteEventCalendar(context, callMessage.callMessage.eventAPPTId)
            }

            callMessage.callMessage.eventAPPTId = 0L

            onCollapseCallback?.invoke()

            Handler().postDelayed({
                Observable.fromCallable {(activity.applicationContext as PhoneTagsApp)
                        .component.dataManager.updateCallMessage(callMessage.callMessage)
                }
                        .subscribeOn(Schedulers.io())
                        .subscribe { onSavedCallback?.invoke(callMessage) }
            }, 500)
            dismiss()
        }

        // Type 1 records show the SMS section, and setDataAppt shows their message.
        if (callMessage.callMessage.type == 1) {
            viewSMS.visibility = View.VISIBLE
        }

        // Every tap shows the tooltip as well as toggling.
        layoutOption.setOnClickListener {
            layoutOption.isSelected = !layoutOption.isSelected
            autoUpdateField()
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.msg_option_info))
        }

        // The typed name is saved when the field loses focus. Otherwise it waits for the next flag
        // change or onStop.
        edtName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                autoUpdateField()
            }
        }


        // Opens the settings tab with isScrollToAppt set to true.
        btnSettingAppt.setOnClickListener {
            activity.startActivity(Intent(activity, MoreActivity::class.java).apply {
                putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_SETTINGS)
                putExtra("isScrollToAppt", true)
            })
        }

        // Font sizes are applied last, after every view has its content.
        Utils.updateFontSizes(context, layoutContent, sharedPreferenceHelper.settingsFontSizeText())
    }

    /**
     * Refreshes both time labels and the hour list's range. It always turns off layoutHide, so any
     * time change makes the times visible again.
     */
    private fun updateViewTime() {
        tvFromHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
            timeFormatter2.format(selectedFromDate.time).lowercase(Locale.getDefault())
        } else {
            timeFormatter.format(selectedFromDate.time).lowercase(Locale.getDefault())
        }

        tvToHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
            timeFormatter2.format(selectedToDate.time).lowercase(Locale.getDefault())
        } else {
            timeFormatter.format(selectedToDate.time).lowercase(Locale.getDefault())
        }

        hoursAdapter?.apptFromDate = selectedFromDate.timeInMillis
        hoursAdapter?.apptToDate = selectedToDate.timeInMillis

        hoursAdapter?.notifyDataSetChanged()

        layoutHide.isSelected = false

        tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
        tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE

    }

    /**
     * A two-date range picker opened on the current start and end. Only year, month and day are
     * copied from it, so both clock times stay.
     */
    private fun chooseRangeDate() {
        SlyCalendarDialog()
                .setSingle(false)
                .setStartDate(selectedFromDate.time)
                .setEndDate(selectedToDate.time)
                .setCallback(object : SlyCalendarDialog.Callback {
                    override fun onCancelled() {

                    }

                    // The first date goes to the start or the end, by isChooseFromDate. A second
                    // date, when present, always sets the end. Picking 3–5 March from the start
                    // label sets the start to the 3rd and the end to the 5th.
                    override fun onDataSelected(firstDate: Calendar?, secondDate: Calendar?, hours: Int, minutes: Int) {

                        if (firstDate != null && isChooseFromDate) {
                            selectedFromDate[Calendar.YEAR] = firstDate[Calendar.YEAR]
                            selectedFromDate[Calendar.MONTH] = firstDate[Calendar.MONTH]
                            selectedFromDate[Calendar.DAY_OF_MONTH] = firstDate[Calendar.DAY_OF_MONTH]
                        } else if (firstDate != null) {
                            selectedToDate[Calendar.YEAR] = firstDate[Calendar.YEAR]
                            selectedToDate[Calendar.MONTH] = firstDate[Calendar.MONTH]
                            selectedToDate[Calendar.DAY_OF_MONTH] = firstDate[Calendar.DAY_OF_MONTH]
                        }
                        if (secondDate != null) {
                            selectedToDate[Calendar.YEAR] = secondDate[Calendar.YEAR]
                            selectedToDate[Calendar.MONTH] = secondDate[Calendar.MONTH]
                            selectedToDate[Calendar.DAY_OF_MONTH] = secondDate[Calendar.DAY_OF_MONTH]
                        }
                        handleCalendarDay()
                        autoUpdateField()
                    }
                })
                .show(activity.supportFragmentManager, "TAG_SLYCALENDAR")
    }

    /**
     * Copies only the name and the view flags. Dates are written into the record only by Save and
     * Clear.
     */
    private fun autoUpdateField() {
        callMessage.callMessage.scheduleName = edtName.text.toString()
        callMessage.callMessage.isScheduleHide = layoutHide.isSelected
        callMessage.callMessage.isScheduleDateHide = layoutHideDate.isSelected
        callMessage.callMessage.isScheduleBold = layoutBold.isSelected
        callMessage.callMessage.isScheduleUnderline = layoutUnderline.isSelected
        callMessage.callMessage.isScheduleShowOption = layoutOption.isSelected
        callMessage.callMessage.isApptNote = layoutApptNote.isSelected

        // Every call posts its own write 500 ms later, and calls are not merged. Quick toggles
        // give several writes, each storing the record as it is when it runs.
        Handler().postDelayed({
            Observable.fromCallable {
                (activity.applicationContext as PhoneTagsApp)
                        .component.dataManager.updateCallMessage(callMessage.callMessage)
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe { }
        }, 500)
    }

    /**
     * Copies the stored flags into the toggles and fills the labels from the record. onCreate
     * calls it only for records that are not auto-added.
     */
    private fun setDataAppt() {
        layoutHide.isSelected = callMessage.callMessage.isScheduleHide
        layoutHideDate.isSelected = callMessage.callMessage.isScheduleDateHide
        layoutBold.isSelected = callMessage.callMessage.isScheduleBold
        layoutUnderline.isSelected = callMessage.callMessage.isScheduleUnderline
        layoutSMS.isSelected = callMessage.callMessage.isScheduleSMS
        layoutApptNote.isSelected = callMessage.callMessage.isApptNote

        // For type 1 records, a shortened message is shown. Three digits in a row add a bold "#"
        // prefix, two add a plain "# ", and fewer add none. "call 555" gets the bold mark, and
        // "room 12" becomes "# room 12". Since "." does not match a line break, digits after a
        // newline are not detected.
        if (callMessage.callMessage.type == 1) {
            tvMessage.text = ""
            callMessage.callMessage.message?.let { message ->
                if (Pattern.matches(".*\\d{3}.*", Utils.subMessage60Char(message))) {
                    val builder = SpannableStringBuilder()
                    val redSpannable = SpannableString("#")
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    redSpannable.setSpan(boldSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(redSpannable)
                    builder.append(" ").append(Utils.subMessage60Char(message))
                    tvMessage.text = builder
                } else if (Pattern.matches(".*\\d{2}.*", Utils.subMessage60Char(message))) {
                    tvMessage.text = "# " + Utils.subMessage60Char(message)
                } else {
                    tvMessage.text = Utils.subMessage60Char(message)
                }
                // Makes any link spans in the message text tappable.
                tvMessage.movementMethod = LinkMovementMethod.getInstance()

            }
        } else {
            viewMsg.visibility = View.GONE
        }

        // Times and dates are filled when a start is stored or a last appointment time exists.
        // Otherwise the name is prefilled from the contact and the end row is hidden.
        if (callMessage.callMessage.scheduleFromDate > 0 || sharedPreferenceHelper.lastTimeAppt > 0) {
            tvFromHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
                timeFormatter2.format(selectedFromDate.time).lowercase(Locale.getDefault())
            } else {
                timeFormatter.format(selectedFromDate.time).lowercase(Locale.getDefault())
            }

            tvToHour.text = if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
                timeFormatter2.format(selectedToDate.time).lowercase(Locale.getDefault())
            } else {
                timeFormatter.format(selectedToDate.time).lowercase(Locale.getDefault())
            }

            viewUnderline1.visibility = View.GONE
            viewUnderline2.visibility = View.GONE

            layoutOption.isSelected = callMessage.callMessage.isScheduleShowOption

            // The end date label is shown only when the end falls on another day than the start,
            // and only if an end is stored.
            if (checkCalendarDayOther()) {
                if (callMessage.callMessage.scheduleToDate > 0) {
                    tvDateTo.text = dateFormatter.format(selectedToDate.time)
                    viewUnderline4.visibility = View.GONE
                }
            }
            tvDate.text = dateFormatter.format(selectedFromDate.time)

            btnOpenCalendar.visibility = View.VISIBLE
            layoutHideDate.visibility = View.VISIBLE
        } else {
            edtName.setText(contact?.name)
            layoutToHour.visibility = View.GONE
        }

        // A stored start counts as a chosen day only when the record is scheduled.
        isChooseDate = callMessage.callMessage.isScheduled && callMessage.callMessage.scheduleFromDate > 0

        // A scheduled record's own name replaces the contact name set above.
        if (callMessage.callMessage.isScheduled) {
            edtName.setText(callMessage.callMessage.scheduleName)
        }
    }

    /**
     * Refreshes the date labels after any day pick. It marks a day as chosen, so Save copies the
     * dates, and it makes a hidden date visible again.
     */
    private fun handleCalendarDay() {
        if (checkCalendarDayOther()) {
            tvDateTo.text = dateFormatter.format(selectedToDate.time)
            viewUnderline4.visibility = View.GONE
        }
        tvDate.text = dateFormatter.format(selectedFromDate.time)

        btnOpenCalendar.visibility = View.VISIBLE
        layoutHideDate.visibility = View.VISIBLE
        isChooseDate = true

        if (layoutHideDate.isSelected) {
            layoutHideDate.isSelected = false
            tvDate.visibility = if (layoutHideDate.isSelected)  View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Compares only year, month and day, so 09:00 and 23:00 on one day give false, and 23:00 to
     * 00:30 the next day gives true.
     */
    private fun checkCalendarDayOther() : Boolean {
        return (selectedFromDate[Calendar.YEAR] != selectedToDate[Calendar.YEAR]
                || selectedFromDate[Calendar.MONTH] != selectedToDate[Calendar.MONTH]
                || selectedFromDate[Calendar.DAY_OF_MONTH] != selectedToDate[Calendar.DAY_OF_MONTH])
    }

    // Back only closes the dialog while the soft keyboard is visible
    override fun onBackPressed() {
        // Calls a hidden InputMethodManager method by reflection. If the call fails for any
        // reason, height is 0 and back does nothing.
        val height = try {
            val method: Method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            method.invoke(imm) as Int
        } catch (e: Exception) {
            0
        }
        if (height > 0) {
            super.onBackPressed()
        }
    }
}
