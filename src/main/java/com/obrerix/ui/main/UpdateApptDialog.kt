/*
 * A full-width dialog that creates, edits or clears the appointment attached to one call or
 * message record (CallMessageData). The init block sets up two shared calendars, selectedFromDate
 * and selectedToDate, and onCreate fills the views through setDataAppt and wires every control.
 * The date timeline, the hour list, the time pickers and the range calendar all change those two
 * calendars in place. Most handlers then call autoUpdateField, which copies the form into the
 * record and writes it on an io thread, but only once the record is scheduled. Save writes the
 * whole form, may create device calendar events and then runs UpdateAllApptsAction after 50 ms;
 * Clear wipes the schedule fields instead. The dialog registers on EventBus in onCreate and
 * unregisters in onStop, and address suggestions come from ApiUtils.apiService.searchPlace into
 * the nested AddressAdapter dropdown.
 */
package com.obrerix.ui.main

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.base.OnItemClickListener
import com.garretro.android.R
import com.google.android.libraries.places.api.Places
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.data.remote.ApiUtils
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.setOnLongClickEventView
import com.obrerix.extension.withDelay
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.model.SearchPlaceResult
import com.obrerix.model.TaskType
import com.obrerix.ui.main.adapter.PageMessageAdapter
import com.obrerix.ui.main.editappt.HoursAdapter
import com.obrerix.ui.quickMsg.QuickMessageActivity
import com.obrerix.utils.CarrierComponent
import com.obrerix.utils.Constants
import com.obrerix.utils.HashCodeData
import com.obrerix.utils.HashCodeDataSurName
import com.obrerix.utils.HashCodeDataSurName2
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Toaster
import com.obrerix.utils.Utils
import com.obrerix.utils.eventbus.CallEndingActionEvent
import com.obrerix.view.DoubleClickNewListener
import com.obrerix.view.EditTextEvent
import com.obrerix.view.listener.OnSwipeTouchListener
import com.obrerix.view.widget.ApptAboutDialog
import com.obrerix.view.widget.BoxSelectActionNewDialog
import com.obrerix.view.widget.SelectTaskDialog
import com.obrerix.view.widget.datepickerline.OnDateSelectedListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.KeyboardUtils
import com.utils.StringUtils
import com.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.dialog_update_appt.*
import ru.slybeaver.slycalendarview.SlyCalendarDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * callMessage is a var because callEndingAction can swap in a freshly loaded record.
 * onSavedCallback gets the record after each background write. onCollapseCallback gets the record
 * on save and null on clear.
 */
class UpdateApptDialog(val activity: BaseActivity<*, *>, var callMessage: CallMessageData,
                       val isContact: Boolean,
                       internal val onSavedCallback: ((CallMessageData) -> Unit)?,
                       private val onCollapseCallback: ((CallMessage?) -> Unit)?) :
   Dialog(activity, R.style.DialogTheme_FullWidth) {

   /**
    * Holds the persisted settings this dialog reads and writes: time format, toggles, the last
    * appointment time and the default hour range.
    */
   private val sharedPreferenceHelper: SharedPreferenceHelper = ((activity.application) as PhoneTagsApp).component.sharedPreference
   /**
    * Contacts are keyed by phone number string and looked up with callMessage.phoneNumber, not the
    * original number.
    */
   private val allContacts: HashMap<String, Contact> = (context.applicationContext as PhoneTagsApp).allContactsMap
   /**
    * carrierMap is keyed by country phone code. Entry 1 feeds the city suggestions, and
    * setDataAppt matches number prefixes against it to prefill the city.
    */
   private val carrierComponent: CarrierComponent = CarrierComponent(activity)
   /**
    * Lazy, so the input method service is fetched only when onBackPressed first needs the keyboard
    * height.
    */
   private val imm: InputMethodManager by lazy { activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
   /**
    * Resolved once at construction; btnAddContact repeats the lookup at tap time instead of using
    * this value.
    */
   val contact = allContacts[callMessage.callMessage.phoneNumber]

   private var isCanceled = false
   /**
    * Set by the import button so the address search started by the refill does not pop the
    * dropdown open; requestFindPlace clears it 3 seconds after a result arrives.
    */
   private var isAutoImport = false
   internal var hoursAdapter: HoursAdapter? = null
   /**
    * Set from isScheduled in onCreate. onCreate also declares a local with the same name, and that
    * local controls the date button and the time row.
    */
   internal var isEditAppt = false
   /**
    * Id of the device calendar event made for the SMS. Save removes the event when this is above 0
    * and creates one otherwise, so each save flips it.
    */
   private var eventSMSId = 0L

   private var isAddressHideFields = false

   /**
    * Becomes true once a day or hour is picked, or when a scheduled record already has a start.
    * Save copies the selected dates into the record only when this is set.
    */
   private var isChooseDate = false
   /**
    * Tells chooseRangeDate whether the first picked day goes to the start or to the end; the end
    * date label sets it to false before opening the picker.
    */
   private var isChooseFromDate = false

   /**
    * Day label format, for example "Mon 3 Jun" in an English locale.
    */
   private val dateFormatter: SimpleDateFormat = SimpleDateFormat("EEE d MMM", Locale.getDefault())
   /**
    * 12-hour time with minutes, for example "2:05 PM", which callers lowercase to "2:05 pm".
    */
   private val timeFormatter: SimpleDateFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())

   internal val timeFormatter2: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
   /**
    * Short numeric date for the "added" and "last edited" labels, for example "3/6/24".
    */
   private val timeFormatter3: SimpleDateFormat = SimpleDateFormat("d/M/yy", Locale.getDefault())
   /**
    * Hour-only format used when the setting to hide minutes is on, for example "2 pm".
    */
   private val timeFormatter4: SimpleDateFormat = SimpleDateFormat("h aa", Locale.getDefault())

   /**
    * Handle of the search in flight, kept so requestFindPlace can drop it from
    * compositeDisposables before starting a new one.
    */
   private var searchPlaceDisposable: Disposable? = null
   /**
    * Set only when a dropdown suggestion is tapped and cleared by any typed edit. On save its
    * coordinates take priority over geocoding the typed text.
    */
   private var selectedPlace: SearchPlaceResult? = null
   /**
    * Created at construction, so it posts to the main looper; it carries the debounced address
    * search.
    */
   private val handler = Handler()

   /**
    * Created lazily by addDisposable on first use.
    */
   private var compositeDisposables: CompositeDisposable? = null

   /**
    * Makes the first timeline tap reset the range to one start day, even when both date labels are
    * empty.
    */
   private var isFirstEditAppt = true

   /**
    * Reads the address text when it runs, not when it is posted, so a debounced search uses the
    * latest text.
    */
   private val runnableSearchPlace = Runnable { this.requestFindPlace(edtAddress.text.toString()) }

   /**
    * country goes to PhoneNumberUtil.parse as the default region, and region goes to
    * PhoneNumberUtils.formatNumber. Both are read once at construction.
    */
   val country = sharedPreferenceHelper.countryCode
   val region = sharedPreferenceHelper.countryPhoneCode

   /**
    * The schedule start as loaded. Save stores it into scheduleDateLastUpdate when it is nonzero.
    */
   private var timeLastUpdate = 0L

   /**
    * Text length before the latest name edit, compared after the edit to tell deleting from
    * typing.
    */
   private var previousLength = 0
   private var backSpace = false

   /**
    * Placeholders only; init replaces both with calendars derived from the record or the settings.
    */
   internal var selectedFromDate: Calendar = Calendar.getInstance()
   internal var selectedToDate: Calendar = Calendar.getInstance()

   /**
    * Width and gravity are set before super.show so the dialog opens full width and pinned to the
    * top.
    */
   override fun show() {
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
      window?.attributes?.gravity = Gravity.TOP
      super.show()
   }

   /**
    * The start comes from the first source that applies: a stored start on a scheduled record,
    * then the task creation date, then the last saved appointment time, and otherwise the current
    * time rounded to the nearest hour. For example, 10:40 becomes 11:00:00.000 and 10:20 becomes
    * 10:00:00.000.
    */
   init {
      val calendar = Calendar.getInstance()

      // selectedFromDate aliases calendar, so the assignments below change the start directly.
      selectedFromDate = calendar

      if (callMessage.callMessage.scheduleFromDate > 0 && callMessage.callMessage.isScheduled) {
         calendar.timeInMillis = callMessage.callMessage.scheduleFromDate
      }
      else if (callMessage.callMessage.taskCreateDate > 0) {
         calendar.timeInMillis = callMessage.callMessage.taskCreateDate
      } else {
         if (sharedPreferenceHelper.lastTimeAppt > 0L) {
            calendar.timeInMillis = sharedPreferenceHelper.lastTimeAppt
         } else {
            if (calendar[Calendar.MINUTE] >= 30) {
               calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
         }
      }

      // A separate instance keeps the start and end independent, since the end is shifted with
      // add.
      val calendar1 = Calendar.getInstance()
      selectedToDate = calendar1

      // The end uses the saved end if there is one. Otherwise it is the start plus apptHourRange
      // hours, floored to the hour, once an appointment was made before. Example: a start of 10:00
      // with a range of 2 gives 12:00.
      if (callMessage.callMessage.scheduleToDate > 0) {
         calendar1.timeInMillis = callMessage.callMessage.scheduleToDate
      } else if (sharedPreferenceHelper.lastTimeAppt > 0L) {
         calendar1.timeInMillis = selectedFromDate.timeInMillis
         calendar1.add(Calendar.HOUR_OF_DAY, sharedPreferenceHelper.apptHourRange)
         calendar1[Calendar.MINUTE] = 0
         calendar1[Calendar.SECOND] = 0
         calendar1[Calendar.MILLISECOND] = 0
      } else {
         calendar1.timeInMillis = selectedFromDate.timeInMillis
         calendar1.add(Calendar.HOUR_OF_DAY, sharedPreferenceHelper.apptHourRange)
         calendar1[Calendar.MINUTE] = 0
         calendar1[Calendar.SECOND] = 0
         calendar1[Calendar.MILLISECOND] = 0
      }
   }

   /**
    * Pairs with the register call in onCreate, so events stop once the dialog leaves the screen.
    */
   override fun onStop() {
      super.onStop()

      EventBus.getDefault().unregister(this)
   }

   /**
    * Acts only while the current record is blank. It reloads the ended call's record by id, adopts
    * it as callMessage, marks it merged and shows the merged label after 500 ms.
    */
   @Subscribe
   fun callEndingAction(event: CallEndingActionEvent) {
      val callMessage1 = (context.applicationContext as PhoneTagsApp).component.dataManager.getCallMessageDataById(event.callMessage.id)
      if (callMessage1 != null && callMessage.callMessage.isRecordBlank) {
         callMessage = callMessage1
         callMessage1.callMessage.isApptMerged = true
         Handler().postDelayed({ tvMerged.visibility = View.VISIBLE }, 500)
      }
   }

   /**
    * The timeline starts at today. Stored dates are pushed into it later by setDataAppt.
    */
   private fun initCalendarPicker() {
      //init datetime picker view
      val calCurrent = Calendar.getInstance()
      datePickerTimeline.setInitialDate(calCurrent[Calendar.YEAR], calCurrent[Calendar.MONTH], calCurrent[Calendar.DAY_OF_MONTH])
      datePickerTimeline.setOnDateSelectedListener(object: OnDateSelectedListener {
         // dateSelect carries the current time of day, so comparing it with the start on the same
         // day depends on the clock. The range rules are: the first tap, or any tap while both
         // labels are filled, starts a new single-day range. Otherwise a day later than the start
         // becomes the end, and an earlier day, or a from-tap before the end, moves the start. For
         // example, with a start on the 5th and an empty end label, tapping the 8th sets the end
         // to the 8th.
         override fun onDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int, isDayFrom: Boolean) {
            //update calendar

            val dateSelect = Calendar.getInstance()
            dateSelect[Calendar.YEAR] = year
            dateSelect[Calendar.MONTH] = month
            dateSelect[Calendar.DAY_OF_MONTH] = day

            // && binds tighter than ||, so isFirstEditAppt alone is enough to enter this branch.
            if (tvDate.text.length > 0 && tvDateTo.text.length > 0 || isFirstEditAppt) {
               isFirstEditAppt = false
               selectedFromDate[Calendar.YEAR] = year
               selectedFromDate[Calendar.MONTH] = month
               selectedFromDate[Calendar.DAY_OF_MONTH] = day

               // An end of 0 makes checkCalendarDayOther false, so the end row stays hidden until
               // a second day is chosen.
               selectedToDate.timeInMillis = 0
               updateViewToDate(false)

               tvDateTo.text = ""
            } else {
               if (!isDayFrom || dateSelect.timeInMillis >= selectedToDate.timeInMillis) {
                  if (dateSelect.timeInMillis >= selectedFromDate.timeInMillis) {
                     if (tvDate.text.isEmpty()) {
                        selectedFromDate[Calendar.YEAR] = year
                        selectedFromDate[Calendar.MONTH] = month
                        selectedFromDate[Calendar.DAY_OF_MONTH] = day
                     } else {
                        selectedToDate[Calendar.YEAR] = year
                        selectedToDate[Calendar.MONTH] = month
                        selectedToDate[Calendar.DAY_OF_MONTH] = day
                     }
                  } else {
                     selectedFromDate[Calendar.YEAR] = year
                     selectedFromDate[Calendar.MONTH] = month
                     selectedFromDate[Calendar.DAY_OF_MONTH] = day
                  }
               } else {
                  selectedFromDate[Calendar.YEAR] = year
                  selectedFromDate[Calendar.MONTH] = month
                  selectedFromDate[Calendar.DAY_OF_MONTH] = day
               }
               // The end label appears only when the range spans days and the start label already
               // has text.
               if (checkCalendarDayOther() && tvDate.text.length > 0) {
                  updateViewToDate(true)

                  tvDateTo.text = dateFormatter.format(selectedToDate.time)
                  viewUnderline4.visibility = View.GONE
               }
            }

            // The timeline is refreshed before the start label is set. On the very first tap
            // updateViewCalWidget therefore sees an empty label and pushes only the start marker.
            updateViewCalWidget()
            tvDate.text = dateFormatter.format(selectedFromDate.time)
            btnOpenCalendar.visibility = View.VISIBLE
            layoutHideDate.visibility = View.VISIBLE
            isChooseDate = true

            // Picking a day makes a hidden date visible again.
            if (layoutHideDate.isSelected) {
               layoutHideDate.isSelected = false
               tvDate.visibility = if (layoutHideDate.isSelected) View.INVISIBLE else View.VISIBLE
            }
            autoUpdateField()
         }

         override fun onDisabledDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int, isDisabled: Boolean) {

         }
      })

      // The timeline reports the month text as it scrolls, and it is shown as is.
      datePickerTimeline.setOnScrollListener {
         tvMonth.text = it
      }
   }

   /**
    * hour comes from HoursAdapter, and 24-hour input is mapped through Constants.getHourIn24h.
    * Minutes stay as they were. The end is start plus apptHourRange, and Calendar.add rolls across
    * midnight, so a 23:00 start with a range of 2 ends at 01:00 the next day.
    */
   private fun updateViewHours(hour: Int, is24Hour: Boolean) {
      // The day is reloaded from the stored schedule start, when one exists and no day was chosen,
      // before the hour is applied. The end is then recomputed as start plus apptHourRange.
      if (callMessage.callMessage.scheduleFromDate > 0 && !isChooseDate) {
         selectedFromDate.timeInMillis = callMessage.callMessage.scheduleFromDate
      }
      selectedFromDate[Calendar.HOUR_OF_DAY] = if (is24Hour) Constants.getHourIn24h(hour) else hour
      isChooseDate = true

      selectedToDate.time = selectedFromDate.time
      selectedToDate.add(Calendar.HOUR_OF_DAY, sharedPreferenceHelper.apptHourRange)
      updateViewTime()
   }

   /**
    * Controls are wired after setDataAppt so the stored values are in place first. The order
    * matters: initCalendarPicker must run before setDataAppt, which pushes stored dates into the
    * timeline.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      setCanceledOnTouchOutside(true)
      setCancelable(true)
      setContentView(R.layout.dialog_update_appt)
      // Registered only after the content view exists, because callEndingAction touches views.
      EventBus.getDefault().register(this)

      // The Places SDK is initialised with the key from resources.
      Places.initialize(activity, activity.getString(R.string.google_api_key))

      isEditAppt = callMessage.callMessage.isScheduled

      // A colour setting of 0 leaves the layout's own header colour.
      if (sharedPreferenceHelper.settingColorStatusBar() != 0) {
         layoutHeader.setBackgroundColor(sharedPreferenceHelper.settingColorStatusBar())
      }

      // reverseLayout is true, so the first suggestion sits at the bottom of the list, nearest the
      // address field.
      rcDropdownAddress.layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, true)
      rcDropdownAddress.adapter = addressAdapter

      val isEditAppt = sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()

      if (isEditAppt) {
         btnChooseDate.visibility = View.VISIBLE
         layoutTime.visibility = View.VISIBLE
      } else {
         btnChooseDate.visibility = View.GONE
         layoutTime.visibility = View.GONE

      }

      // The import button is shown only for appointments that were added automatically.
      if (callMessage.callMessage.isAutoAddAppt) {
         btnImportAppt.visibility = View.VISIBLE
      }

      ViewUtils.underline(btnImportAppt)

      timeLastUpdate = callMessage.callMessage.scheduleFromDate

      // The task icon is a text glyph resource, chosen by taskId.
      if (callMessage.callMessage.taskId > 0) {
         imvTaskPerson.setText(Utils.getTaskTypeIconResource(callMessage.callMessage.taskId))
      }

      if (callMessage.callMessage.isApptNote) {
         imvTaskPerson.setTextColor(Color.parseColor("#ff4a5c"))
      }

      // The national number is shown without its country prefix. If parsing fails, the display
      // falls back to orgPhoneNumber as stored.
      var rawPhoneNumber = callMessage.callMessage.orgPhoneNumber
      try {
         val formattedPhoneNumber = PhoneNumberUtils.formatNumber(callMessage.callMessage.phoneNumber, region)
         val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
         rawPhoneNumber = number.nationalNumber.toString()
      } catch (e: NumberParseException) {
         e.printStackTrace()
      }

      tvPhoneNumber.text = PhoneNumberUtils.getPhoneFormat(rawPhoneNumber)
      tvPhoneNumber.setOnClickListener {
         // Dialing uses orgPhoneNumber unchanged, not the formatted display text.
         val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callMessage.callMessage.orgPhoneNumber))
         activity.startActivity(intent)
      }
      tvCurrentDate.text = dateFormatter.format(Date(callMessage.callMessage.date))

      initCalendarPicker()

      // The first callback runs on an hour tap: a deselect zeroes both hours and minutes and
      // clears the labels, and a select applies the hour. After 1 s the labels are redrawn and the
      // record is saved. The second callback flips AM and PM on start and end, each calendar on
      // its own.
      hoursAdapter = HoursAdapter({ hour, is24Hour, isSeletedItem ->
         if (!isSeletedItem) {
            tvFromHour.text = ""
            tvToHour.text = ""
            selectedFromDate[Calendar.HOUR_OF_DAY] = 0
            selectedFromDate[Calendar.MINUTE] = 0
            selectedToDate[Calendar.HOUR_OF_DAY] = 0
            selectedToDate[Calendar.MINUTE] = 0
         } else {
            updateViewHours(hour, is24Hour)
         }
         this.activity.withDelay({
            updateViewTime()
            autoUpdateField()
         }, 1000L)
      }, {
         // Setting AM_PM shifts the time by 12 hours, so 9:00 AM becomes 9:00 PM.
         if (selectedFromDate[Calendar.AM_PM] == Calendar.AM) {
            selectedFromDate[Calendar.AM_PM] = Calendar.PM
         } else {
            selectedFromDate[Calendar.AM_PM] = Calendar.AM
         }

         if (selectedToDate[Calendar.AM_PM] == Calendar.AM) {
            selectedToDate[Calendar.AM_PM] = Calendar.PM
         } else {
            selectedToDate[Calendar.AM_PM] = Calendar.AM
         }

         updateViewTime()
         autoUpdateField()
      }).apply {
         // Setting value 1 means 24-hour display. The same test picks the hour list below.
         is24Hour = sharedPreferenceHelper.settingsTimeFormat() == 1
      }

      hoursAdapter?.data = (if(sharedPreferenceHelper.settingsTimeFormat() == 1) Constants.generate24HoursList() else Constants.generateHoursList())

      // The stored range is highlighted in the hour list only when a start exists.
      if (callMessage.callMessage.scheduleFromDate > 0) {
         hoursAdapter?.apptFromDate = selectedFromDate.timeInMillis
         hoursAdapter?.apptToDate = selectedToDate.timeInMillis

         tvApptDateCurrent.text = timeFormatter3.format(callMessage.callMessage.scheduleFromDate)
      }

      listHours.adapter = hoursAdapter

      // Tapping the current date saves the record as it stands and closes at once, without waiting
      // for the write; the callback runs on the io thread.
      viewCurrentDate.setOnClickListener {
         KeyboardUtils.hideKeyboard(activity)

         Observable.fromCallable {
            (context.applicationContext as PhoneTagsApp).component.dataManager.updateCallMessage(callMessage.callMessage)
         }.subscribeOn(Schedulers.io())
            .subscribe {
               onSavedCallback?.invoke(callMessage)
            }
         dismiss()
      }

      setDataAppt()

      if (callMessage.callMessage.scheduleDateLastUpdate != 0L) {
         tvApptDateLastUpdate.text = timeFormatter3.format(callMessage.callMessage.scheduleDateLastUpdate)
      }

      // The attachment row shows only when media exist, and its label formats the media count into
      // the string resource.
      viewAttachPics.visibility = if (callMessage.callMessage.mediaList.size > 0) View.VISIBLE else View.GONE
      tvAttachPics?.text = String.format(this.activity.getString(R.string.sent_send_pic_appt), callMessage.callMessage.mediaList.size)

      // Loaded so save can toggle the SMS calendar event.
      eventSMSId = callMessage.callMessage.eventSMSId

      // Setting 0 selects the OpenStreetMap icon; any other value selects the Google Maps icon.
      viewMap.text = if (sharedPreferenceHelper.settingsGoogleMaps() == 0) context.getString(R.string.icon_open_street_maps) else context.getString(R.string.icon_google_maps)

      tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
      tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE

      // Copying the appointment text is offered only for scheduled records.
      btnCopyMsg.visibility = if (callMessage.callMessage.isScheduled) View.VISIBLE else View.INVISIBLE
      tvDate.visibility = if (!layoutHideDate.isSelected) View.VISIBLE else View.INVISIBLE

      // City suggestions list every location under code 1. A threshold of 1 shows matches from the
      // first typed character.
      val listCarrier = ArrayList<String?>()
      for (carrier in carrierComponent.carrierMap[1]) listCarrier.add(carrier.location)
      val adapter = ArrayAdapter<String?>(this.activity, R.layout.item_address_dropdown, listCarrier)
      edtCity.threshold = 1
      edtCity.setAdapter(adapter)

      // The name word lists are merged off the main thread, and the adapter is attached back on
      // the UI thread through post.
      doAsync {
         val listContacts = ArrayList<String>()
         listContacts.addAll(HashCodeDataSurName.listDataSurNames)
         listContacts.addAll(HashCodeDataSurName2.listDataSurNames)
         listContacts.addAll(HashCodeData.getListDataNames())
         edtName.post {
            val adapterName = ArrayAdapter<String>(activity, R.layout.item_address_dropdown, listContacts)
            edtName.threshold = 1
            edtName.setAdapter(adapterName)
         }
      }.execute()

      // Blank records open with the email and phone section switched on.
      if (callMessage.callMessage.isRecordBlank) {
         btnShowEmail.isSelected = !btnShowEmail.isSelected
         layoutEmail.visibility = if (btnShowEmail.isSelected) View.VISIBLE else View.GONE
         layoutPhone.visibility = if (btnShowEmail.isSelected) View.VISIBLE else View.GONE
      }

      isAddressHideFields = sharedPreferenceHelper.settingHideAddressAppt()
      updateViewAddress(isAddressHideFields)

      // Both panels start with their persisted visibility.
      updateViewTimeToggle()
      updateViewCalendarToggle()

      // On a scheduled record, or when no contact matches the number, the icon opens the task
      // picker. Otherwise the tap clears the name field.
      imvTaskPerson.setOnClickListener {
         if (callMessage.callMessage.isScheduled || contact == null) {
            SelectTaskDialog(this.activity, object: SelectTaskDialog.OnDoneListener {
               override fun doneAction(taskId: Int) {
                  callMessage.callMessage.taskId = taskId
                  imvTaskPerson.setText(Utils.getTaskTypeIconResource(taskId))
                  autoUpdateField()
               }
            }).show()
         } else {
            edtName.setText("")
         }
      }

      // Each toggle flips the persisted setting first, then redraws from it, so the choice carries
      // over to later dialogs.
      btnToggleTime.setOnClickListener {
         sharedPreferenceHelper.saveSettingTimeToggleAppt(!sharedPreferenceHelper.settingTimeToggleAppt())
         updateViewTimeToggle()
      }

      btnToggleDate.setOnClickListener {
         sharedPreferenceHelper.saveSettingCalendarToggleAppt(!sharedPreferenceHelper.settingCalendarToggleAppt())
         updateViewCalendarToggle()
      }

      // A single tap opens QuickMessageActivity; a double tap opens the default SMS app addressed
      // to the original number.
      btnOpenSMSDefault.setOnClickListener(object : DoubleClickNewListener() {
         override fun onSingleClick() {
            QuickMessageActivity.start(this@UpdateApptDialog.activity, callMessage.callMessage)
         }

         override fun onDoubleClick() {
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${callMessage.callMessage.orgPhoneNumber}"))
            this@UpdateApptDialog.activity.startActivity(sendIntent)
         }
      })

      btnOpenSMSDefault.setOnLongClickEvent {
         val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${callMessage.callMessage.orgPhoneNumber}"))
         activity.startActivity(sendIntent)
      }

      btnSMSInfo.setOnClickListener {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.txt_1st_line_to_calendar))
      }

      btnUnderInfo.setOnClickListener {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.hint_appt_underlines))
      }

      tvApptDateCurrent.setOnClickListener {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.txt_hint_added))
      }

      tvApptDateLastUpdate.setOnClickListener {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.txt_hint_last_edited))
      }

      // Copies the text of the message page that is first visible in the pager.
      btnCopyTextMsg.setOnClickListener {
         val llm = rvListMessage.layoutManager as LinearLayoutManager
         val firstVisibleItemPosition = llm.findFirstVisibleItemPosition()
         val message = (callMessage.callMessage.messageList[firstVisibleItemPosition]).message
         Utils.copyToClipBoard(this.activity, message?: "",
            this.activity.getString(R.string.txt_msg_copied), 500L)
      }

      layoutApptNote.setOnLongClickEventView {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.txt_highlight_appt_red_icon))
      }

      btnApptHelp.setOnClickListener {
         ApptAboutDialog(this.activity).show()
      }

      btnAddToDate.setOnClickListener {
         updateViewToDate(true)
      }

      // With no contact name, this opens the contacts insert screen prefilled with the number and
      // the typed name; otherwise it opens the edit screen for that contact's id. Both use request
      // code 100, so the result goes to the host activity.
      btnAddContact.setOnClickListener {
         val contact = allContacts[callMessage.callMessage.phoneNumber]
         if (contact?.name.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = ContactsContract.Contacts.CONTENT_TYPE
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, callMessage.callMessage.orgPhoneNumber)
            intent.putExtra(ContactsContract.Intents.Insert.NAME, edtName.text.toString())
            intent.putExtra("finishActivityOnSaveCompleted", true)
            this.activity.startActivityForResult(intent, 100)
         } else {
            val i = Intent(Intent.ACTION_EDIT)
            val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact?.id ?: 0)
            i.data = contactUri
            activity.startActivityForResult(i, 100)
         }

      }

      // The SMS flag can be toggled only once a date is shown. It is stored globally, and
      // setDataAppt ORs it in, so later dialogs start selected.
      layoutSMS.setOnClickListener {
         if (tvDate.text.isNotEmpty()) {
            layoutSMS.isSelected = !layoutSMS.isSelected
            sharedPreferenceHelper.saveSMSEventAppt(layoutSMS.isSelected)
         }
      }

      layoutSMS.setOnLongClickEventView {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.txt_1st_line_to_calendar))
      }

      // The map opens at the stored coordinates, not at the address text being edited.
      viewMap.setOnClickListener {
         activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:" +
            "${callMessage.callMessage.scheduleLatitude}," +
            "${callMessage.callMessage.scheduleLongitude}")))
      }

      btnCopyMsg.setOnClickListener {
         copyTextMsg()
      }

      btnCopyMsg.setOnLongClickEvent {
         Toast.makeText(this.activity, this.activity.getString(R.string.copy_entire_appt), Toast.LENGTH_LONG).show()
      }

      // The address text is URL-encoded into a Google Maps search query.
      icEdtAddress.setOnClickListener {
         val text = edtAddress.text.toString()
         val uri = "http://maps.google.co.in/maps?q=" + Uri.encode(text)
         activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
      }

      // onDateChanged is overridden so each day tap applies to the start at once and closes the
      // picker. That is why the OK button is hidden. The end date is left as it was.
      tvDate.setOnClickListener {
         val datePicker = object : DatePickerDialog(this.activity, null, selectedFromDate[Calendar.YEAR], selectedFromDate[Calendar.MONTH], selectedFromDate[Calendar.DAY_OF_MONTH]) {
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
               super.onDateChanged(view, year, month, dayOfMonth)
               selectedFromDate[Calendar.YEAR] = year
               selectedFromDate[Calendar.MONTH] = month
               selectedFromDate[Calendar.DAY_OF_MONTH] = dayOfMonth
               updateViewCalWidget()
               handleCalendarDay()
               autoUpdateField()
               dismiss()
            }
         }
         datePicker.show()
         // Dialog buttons exist only after show, so the button is hidden afterwards.
         datePicker.getButton(Dialog.BUTTON_POSITIVE).visibility = View.GONE
      }

      tvDateTo.setOnClickListener {
         isChooseFromDate = false
         chooseRangeDate()
      }

      btnCopyAddress.setOnClickListener {
         val data = edtAddress.text.toString()
         Utils.copyToClipBoard(this.activity, data,
            this.activity.getString(R.string.address_copy_to_clipboard), 500L)
      }

      // updateViewHours runs first, redrawing the labels and adapter. The exact hour and minute
      // from the 12-hour picker then overwrite the start, and the end is recomputed. If the end
      // lands on another day of the month it is held to 23:59 on the start day. For example, a
      // 22:30 start with a range of 3 would end at 01:30, so it ends at 23:59 instead.
      layoutFromHour.setOnClickListener {
         val timePickerDialog = TimePickerDialog(this.activity, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            updateViewHours(hourOfDay, sharedPreferenceHelper.settingsTimeFormat() == 1)

            selectedFromDate[Calendar.HOUR_OF_DAY] = hourOfDay
            selectedFromDate[Calendar.MINUTE] = minute

            if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
               this.tvFromHour.text = this.timeFormatter4.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
            } else {
               this.tvFromHour.text = this.timeFormatter.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
            }
            this.viewUnderline1.visibility = View.GONE
            this.viewUnderline2.visibility = View.GONE

            selectedToDate.timeInMillis = selectedFromDate.timeInMillis
            selectedToDate.add(Calendar.HOUR_OF_DAY, sharedPreferenceHelper.apptHourRange)

            if (selectedToDate[Calendar.DAY_OF_MONTH] != selectedFromDate[Calendar.DAY_OF_MONTH]) {
               selectedToDate.timeInMillis = selectedFromDate.timeInMillis
               selectedToDate[Calendar.HOUR_OF_DAY] = 23
               selectedToDate[Calendar.MINUTE] = 59
            }

            if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
               this.tvToHour.text = this.timeFormatter4.format(selectedToDate.time).toLowerCase(Locale.getDefault())
            } else {
               this.tvToHour.text = this.timeFormatter.format(selectedToDate.time).toLowerCase(Locale.getDefault())
            }
            this.layoutToHour.visibility = View.VISIBLE

            if (this.layoutHide.isSelected) {
               this.layoutHide.isSelected = false

               this.tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
               this.tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
            }
            this.isChooseDate = true
            autoUpdateField()
            // The new span becomes the default range for later appointments.
            updateSpanRangeAppt()
         }, selectedFromDate[Calendar.HOUR_OF_DAY], selectedFromDate[Calendar.MINUTE], false)
         timePickerDialog.show()
      }

      // An end earlier than the start is refused by restoring the previous end. For example, with
      // a 14:00 start, picking 13:00 leaves the end unchanged.
      layoutToHour.setOnClickListener {
         val timePickerDialog = TimePickerDialog(this.activity, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            val olTime = selectedToDate.timeInMillis

            selectedToDate[Calendar.HOUR_OF_DAY] = hourOfDay
            selectedToDate[Calendar.MINUTE] = minute

            if (selectedToDate.timeInMillis < selectedFromDate.timeInMillis)
               selectedToDate.timeInMillis = olTime

            this.tvToHour.text = this.timeFormatter.format(selectedToDate.time).toLowerCase(Locale.getDefault())

            if (this.layoutHide.isSelected) {
               this.layoutHide.isSelected = false

               this.tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
               this.tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
            }
            this.isChooseDate = true
            autoUpdateField()
            updateSpanRangeAppt()
         }, selectedToDate[Calendar.HOUR_OF_DAY], selectedToDate[Calendar.MINUTE], false)
         timePickerDialog.show()
      }

      // This only toggles the visibility of the hour labels; autoUpdateField stores the state as
      // isScheduleHide.
      layoutHide.setOnClickListener {
         layoutHide.isSelected = !layoutHide.isSelected
         tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
         tvToHour.visibility = if (!layoutHide.isSelected) View.VISIBLE else View.INVISIBLE

         autoUpdateField()
      }

      // The same toggle for the date labels, stored as isScheduleDateHide.
      layoutHideDate.setOnClickListener {
         layoutHideDate.isSelected = !layoutHideDate.isSelected
         tvDate.visibility = if (layoutHideDate.isSelected) View.INVISIBLE else View.VISIBLE
         tvDateTo.visibility = if (!layoutHideDate.isSelected) View.VISIBLE else View.INVISIBLE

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

      btnCancel.setOnClickListener{
         isCanceled = true
         KeyboardUtils.hideKeyboard(activity)
         dismiss()
      }

      // Scans launcher activities for a package ending in ".calendar" and opens the last match. If
      // none match, nothing happens.
      btnOpenCalendar.setOnClickListener {
         val intent = Intent(Intent.ACTION_MAIN)
         intent.addCategory(Intent.CATEGORY_LAUNCHER)
         val pm = activity.packageManager
         val listActivity = pm.queryIntentActivities(intent, 0)
         var resolvebest: ResolveInfo? = null
         for (info in listActivity) {
            val s: String = info.activityInfo.packageName
            if (s.endsWith(".calendar")) {
               resolvebest = info
            }
         }
         if (resolvebest != null) {
            intent.setClassName(resolvebest.activityInfo.packageName, resolvebest.activityInfo.name)
            activity.startActivity(intent)
         }
      }

      // Marks the record scheduled and refills the form from it. isAutoImport keeps the address
      // search that the refill triggers from opening the dropdown.
      btnImportAppt.setOnClickListener {
         isAutoImport = true
         callMessage.callMessage.isScheduled = true
         setDataAppt()
      }

      btnInvite.setOnClickListener {
         btnSave.performClick()
      }

      // An invalid email stops the save and keeps the dialog open, but only when the email section
      // is on and non-empty. The steps that follow copy the form into the record, sync the
      // calendar, then collapse and hand off the write.
      btnSave.setOnClickListener {
         KeyboardUtils.hideKeyboard(activity)
         isCanceled = true

         if (btnShowEmail.isSelected && edtEmail.text.isNotEmpty()) {
            if (!StringUtils.isValidEmail(edtEmail.text.toString())) {
               Toast.makeText(activity, activity.getString(R.string.txt_email_invalid), Toast.LENGTH_SHORT).show()
               return@setOnClickListener
            }
         }

         // While the SMS setting is on, every save toggles the SMS event: an existing one is
         // removed and the id reset, otherwise a new one is added. A null id from the add becomes
         // 0.
         if (sharedPreferenceHelper.settingSMSEventAppt()) {
            if (eventSMSId > 0) {
               Utils.deleteEventCalendar(activity, eventSMSId)

               eventSMSId = 0
            } else {
               eventSMSId = Utils.addEventToCalendar(context, callMessage.callMessage.id, "SMS",
                  callMessage.callMessage.message,
                  selectedFromDate.timeInMillis, selectedToDate.timeInMillis) ?: 0L
            }

            callMessage.callMessage.eventSMSId = eventSMSId
         }

         callMessage.callMessage.isScheduleSMS = layoutSMS.isSelected

         // Dates are copied only when the time and calendar form is shown and a date was chosen;
         // without an end label the end is stored as 0. Otherwise the hours are marked hidden.
         if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar() && isChooseDate) {
            callMessage.callMessage.scheduleFromDate = selectedFromDate.timeInMillis
            if (tvDateTo.text.isNotEmpty()) {
               callMessage.callMessage.scheduleToDate = selectedToDate.timeInMillis
            } else {
               callMessage.callMessage.scheduleToDate = 0
            }
         } else {
            layoutHide.isSelected = true
         }

         // Init uses this as the start of the next new appointment. For example, saving 10:00 to
         // 12:00 makes the next new dialog start at 12:00.
         sharedPreferenceHelper.setLastTimeAppt(selectedToDate.timeInMillis)
         if (timeLastUpdate != 0L) {
            callMessage.callMessage.scheduleDateLastUpdate = timeLastUpdate
         }

         callMessage.callMessage.isScheduled = true
         callMessage.callMessage.isAutoAddAppt = false
         callMessage.callMessage.apptCreateDate = Date().time
         callMessage.callMessage.scheduleName = edtName.text.toString()
         callMessage.callMessage.scheduleNote = edtNote.text.toString()
         // Coordinates come from the tapped suggestion if there is one. Otherwise the typed text
         // is geocoded when the address was never set or has changed, and an unchanged blank
         // address gets zero coordinates.
         if (selectedPlace != null) {
            //mean select from dropdown
            selectedPlace?.place?.geometry?.coordinates?.let {
               callMessage.callMessage.scheduleLatitude = it[1]
               callMessage.callMessage.scheduleLongitude = it[0]
            }
         } else if (callMessage.callMessage.scheduleAddress == null && selectedPlace == null
            || callMessage.callMessage.scheduleAddress.toString().trim() != edtAddress.text.toString().trim()) {
            if (edtAddress.text.toString().isNotEmpty()) {
               val latLng = Utils.getLocationFromAddress(activity, edtAddress.text.toString())

               callMessage.callMessage.scheduleLatitude = latLng.latitude
               callMessage.callMessage.scheduleLongitude = latLng.longitude
            }
         } else if (edtAddress.text.toString().trim().isBlank()) {
            callMessage.callMessage.scheduleLatitude = 0.0
            callMessage.callMessage.scheduleLongitude = 0.0
         }

         callMessage.callMessage.scheduleAddress = edtAddress.text.toString()
         callMessage.callMessage.isScheduleHide = layoutHide.isSelected
         callMessage.callMessage.isApptNote = layoutApptNote.isSelected
         callMessage.callMessage.isScheduleDateHide = layoutHideDate.isSelected
         callMessage.callMessage.isScheduleBold = layoutBold.isSelected
         callMessage.callMessage.isScheduleUnderline = layoutUnderline.isSelected
         callMessage.callMessage.scheduleCity = edtCity.text.toString()
         // Email and phone are stored only while their section is shown; otherwise they are stored
         // as null.
         callMessage.callMessage.scheduleEmail =  if (btnShowEmail.isSelected) edtEmail.text.toString() else null
         callMessage.callMessage.schedulePhone = if (btnShowEmail.isSelected) edtPhone.text.toString() else null

         callMessage.callMessage.isScheduleShowOption = layoutOption.isSelected

         // Blank records take their phone number from the phone field into both number fields.
         if (callMessage.callMessage.isRecordBlank) {
            callMessage.callMessage.phoneNumber = edtPhone.text.toString()
            callMessage.callMessage.orgPhoneNumber = edtPhone.text.toString()
         }

         // Runs only when calendar sync is enabled and a calendar id is set. Once WRITE_CALENDAR
         // is granted, an existing appointment event is removed and a new one is added from the
         // saved fields; a null id becomes 0.
         if (sharedPreferenceHelper.settingsEnableCalendarAppts() && sharedPreferenceHelper.calendarId > 0) {
            val rxPermissions = RxPermissions(activity as FragmentActivity)

            rxPermissions
               .requestEach(Manifest.permission.WRITE_CALENDAR)
               .subscribe {
               if (it.granted) {
                  if (callMessage.callMessage.eventAPPTId != 0L) {
                     Utils.deleteEventCalendar(activity, callMessage.callMessage.eventAPPTId)
                  }
                  callMessage.callMessage.eventAPPTId = Utils.addEventToCalendar(activity, callMessage.callMessage.id,
                     callMessage.callMessage.scheduleName ?: "",
                     callMessage.callMessage.scheduleNote ?: "",
                     callMessage.callMessage.scheduleFromDate,
                     callMessage.callMessage.scheduleToDate) ?: 0L
               }
            }
         }

         // The collapse callback runs first. 50 ms later the record is written and copied to the
         // number's other appointment rows; the saved callback follows the writes.
         onCollapseCallback?.invoke(callMessage.callMessage)
         this.activity.withDelay(UpdateAllApptsAction(this), 50L)
         dismiss()
      }

      // Empties the schedule fields to "" (not null), resets the flags and coordinates, and
      // removes the calendar event. The collapse callback gets null, and the dialog closes after
      // 50 ms.
      btnClear.setOnClickListener {
         KeyboardUtils.hideKeyboard(activity)

         // Dates are reset only when the time and calendar form is in use, mirroring the condition
         // on save.
         if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()) {
            callMessage.callMessage.scheduleFromDate = 0
            callMessage.callMessage.scheduleToDate = 0
         }

         callMessage.callMessage.isScheduled = false
         callMessage.callMessage.scheduleName = ""
         callMessage.callMessage.scheduleNote = ""
         callMessage.callMessage.scheduleAddress = ""
         callMessage.callMessage.scheduleLatitude = 0.0
         callMessage.callMessage.scheduleLongitude = 0.0
         callMessage.callMessage.isScheduleHide = false
         callMessage.callMessage.isScheduleBold = false
         callMessage.callMessage.scheduleCity = ""
         callMessage.callMessage.scheduleEmail = ""
         callMessage.callMessage.schedulePhone = ""

         callMessage.callMessage.scheduleDateLastUpdate = 0

         if (callMessage.callMessage.eventAPPTId != 0L) {
            Utils.deleteEventCalendar(context, callMessage.callMessage.eventAPPTId)
         }

         callMessage.callMessage.eventAPPTId = 0

         onCollapseCallback?.invoke(null)
         this.activity.withDelay({
            dismiss()
         }, 50L)
      }

      // The SMS row shows for type 1 records.
      if (callMessage.callMessage.type == 1) {
         viewSMS.visibility = View.VISIBLE
      }

      layoutOption.setOnClickListener {
         layoutOption.isSelected = !layoutOption.isSelected

         autoUpdateField()
      }

      layoutOption.setOnLongClickEventView {
         Utils.showTooltipDialog(this.activity, it, this.activity.getString(R.string.msg_option_info))
      }

      // Name autocompletion. The before and change hooks record whether the last edit shortened the
      // text, so a completion is never forced back while the user is deleting characters.
      edtName.addTextChangedListener(object: TextWatcher {
         override fun afterTextChanged(s: Editable?) {
         }
         override fun beforeTextChanged(s: CharSequence?, start: Int,
                                        count: Int, after: Int) {
            previousLength = s.toString().length
         }
         // Completion runs only on growing input longer than 2 trimmed characters. With a space,
         // it looks at the second word only when it has exactly 3 letters, searching the first
         // surname list and then the second. Without a space, it completes a 3-letter first name.
         // For example, "ann" becomes the first listed name starting with "ann", and "john smi"
         // becomes "john" plus the first surname starting with "smi". The cursor then moves to the
         // end.
         override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            backSpace = previousLength > text.toString().length
            if (text.toString().trim().length > 2) {
               if (!backSpace) {
                  val name = text.toString().trim()
                  if (name.contains(" ")) {
                     val splSur = name.split(" ")
                     if (splSur[1].isNotEmpty() && splSur[1].length == 3) {
                        var findSurName = HashCodeDataSurName.listDataSurNames.find { it.startsWith(splSur[1].toLowerCase(Locale.ROOT)) }
                        if (findSurName == null || findSurName.isEmpty())
                           findSurName = HashCodeDataSurName2.listDataSurNames.find { it.startsWith(splSur[1].toLowerCase(Locale.ROOT)) }
                        if (!(findSurName == null || findSurName.isEmpty())) {
                           val fullName = splSur[0] + " " + findSurName
                           edtName.setText(fullName)
                           edtName.setSelection(fullName.length)
                        }
                     }
                  } else if (name.length == 3) {
                     //find name
                     val findName = HashCodeData.getListDataNames().find { it.startsWith(text.toString().toLowerCase(Locale.ROOT)) }
                     if (!(findName == null || findName.isEmpty())) {
                        edtName.setText(findName)
                        edtName.setSelection(findName.length)
                     }
                  }

               }
            }
         }
      })

      edtAddress.addTextChangedListener(object: TextWatcher {

         // One change is skipped after a suggestion is picked, because isUpdatingText was set
         // before that setText. Otherwise any edit drops the picked place and sends a search now.
         // Text longer than 2 characters also schedules a repeat search 1 s after the last edit.
         override fun afterTextChanged(s: Editable?) {

            if (!isUpdatingText) {
               selectedPlace = null
               if (edtAddress.text.toString().length > 2) {
                  handler.removeCallbacks(runnableSearchPlace)
                  handler.postDelayed(runnableSearchPlace, 1000)
               }
               requestFindPlace(edtAddress.text.toString())
            } else {
               isUpdatingText = false
            }
         }
         override fun beforeTextChanged(s: CharSequence?, start: Int,
                                        count: Int, after: Int) {}
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // The map icon turns blue while the field has text.
            if (icEdtAddress != null) {
               icEdtAddress.setTextColor(ContextCompat.getColor(context, if (s.toString().isNotEmpty()) R.color.colorTextBlue else R.color.colorToolbar))
            }
         }
      })

      // On focus, the dropdown opens only if earlier results are waiting; it closes on losing
      // focus.
      edtAddress.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
         if (hasFocus && addressAdapter.itemCount > 0) layoutDropdownAddress.visibility = View.VISIBLE
         else {
            layoutDropdownAddress.visibility = View.GONE
         }
      })

      edtAddress.setOnEventListener(object: EditTextEvent.OnEventListener {
         override fun onCopyListener() {
            Toaster.makeLongToast(activity.getString(R.string.address_copy_to_clipboard), 500L)
         }
      })

      // Tapping the background hides the keyboard, posted so it runs after the click is handled.
      layoutContent.setOnClickListener {
         layoutContent.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(layoutContent.windowToken, 0)
         }
      }

      btnShowEmail.setOnClickListener {
         btnShowEmail.isSelected = !btnShowEmail.isSelected
         layoutEmail.visibility = if (btnShowEmail.isSelected) View.VISIBLE else View.GONE
         layoutPhone.visibility = if (!btnShowEmail.isSelected) View.GONE else View.VISIBLE

         autoUpdateField()
      }

      // Clearing the city also focuses the field and opens the keyboard for new input.
      btnCityClear.setOnClickListener {
         edtCity.setText("")
         edtCity.requestFocus()
         KeyboardUtils.showKeyboard(activity, edtCity)
      }

      // Leaving any text field saves the form through autoUpdateField.
      edtName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
         if (!hasFocus) autoUpdateField()
      }

      edtAddress.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
         if (!hasFocus) autoUpdateField()
      }

      edtCity.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
         if (!hasFocus) autoUpdateField()
      }

      edtNote.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
         if (!hasFocus) autoUpdateField()
      }

      // A downward swipe hides the keyboard and consumes the gesture.
      layoutContent.setOnTouchListener(object : OnSwipeTouchListener() {
         override fun onSwipeBottom(): Boolean {
            layoutContent.post {
               val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
               imm.hideSoftInputFromWindow(layoutContent.windowToken, 0)
            }
            return true
         }
      })

      // Applied last, so every view filled above gets the configured text size.
      Utils.updateFontSizes(context, layoutContent, sharedPreferenceHelper.settingsFontSizeText())
   }

   private fun updateViewAddress(isHide: Boolean) {

   }

   /**
    * When minutes are hidden this shows an hour-only value. It also always clears the
    * hidden-time flag.
    */
   private fun updateViewTime() {
      if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
         this.tvFromHour.text = this.timeFormatter4.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
      } else {
         this.tvFromHour.text = this.timeFormatter.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
      }

      if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
         this.tvToHour.text = this.timeFormatter4.format(selectedToDate.time).toLowerCase(Locale.getDefault())
      } else {
         this.tvToHour.text = this.timeFormatter.format(selectedToDate.time).toLowerCase(Locale.getDefault())
      }

      this.viewUnderline1.visibility = View.GONE
      this.viewUnderline2.visibility = View.GONE

      // The hour list redraws with the new range highlighted.
      hoursAdapter?.apptFromDate = selectedFromDate.timeInMillis
      hoursAdapter?.apptToDate = selectedToDate.timeInMillis
      hoursAdapter?.notifyDataSetChanged()

      this.layoutHide.isSelected = false
      this.tvFromHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
      this.tvToHour.visibility = if (layoutHide.isSelected) View.INVISIBLE else View.VISIBLE
   }

   /**
    * The range picker opens on the current start and end. Only year, month and day are copied
    * back, so the times of day are kept. When opened from the end label, the first date goes to
    * the end and a second date then replaces it. For example, picking the 3rd to the 6th leaves
    * the start alone and sets the end to the 6th.
    */
   private fun chooseRangeDate() {
      SlyCalendarDialog()
            .setSingle(false)
            .setStartDate(selectedFromDate.time)
            .setEndDate(selectedToDate.time)
            .setCallback(object : SlyCalendarDialog.Callback {
               override fun onCancelled() {}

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

                  updateViewCalWidget()
                  handleCalendarDay()
                  autoUpdateField()
               }
            })
         .show(activity.supportFragmentManager, "TAG_SLYCALENDAR")
   }

   /**
    * Only whole hours count, so 9:45 to 11:15 stores 2.
    */
   private fun updateSpanRangeAppt() {
      sharedPreferenceHelper.setApptHourRange(selectedToDate[Calendar.HOUR_OF_DAY] - selectedFromDate[Calendar.HOUR_OF_DAY])
   }

   /**
    * This does nothing until the record is scheduled. It copies the same form fields as save, but
    * not coordinates, calendar events or the last appointment time. The write is posted 500 ms
    * later and runs on an io thread, so it stores the record as it is at that moment.
    * onSavedCallback runs on that io thread, and each call schedules its own write.
    */
   internal fun autoUpdateField() {
      if (callMessage.callMessage.isScheduled) {
         if (sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar()) {
            callMessage.callMessage.scheduleFromDate = selectedFromDate.timeInMillis

            if (tvDateTo.text.isNotEmpty()) {
               callMessage.callMessage.scheduleToDate = selectedToDate.timeInMillis
            } else {
               callMessage.callMessage.scheduleToDate = 0
            }
         }

         callMessage.callMessage.scheduleName = edtName.text.toString()
         callMessage.callMessage.scheduleNote = edtNote.text.toString()
         callMessage.callMessage.scheduleAddress = edtAddress.text.toString()
         callMessage.callMessage.isScheduleHide = layoutHide.isSelected
         callMessage.callMessage.isApptNote = layoutApptNote.isSelected
         callMessage.callMessage.isScheduleDateHide = layoutHideDate.isSelected
         callMessage.callMessage.isScheduleBold = layoutBold.isSelected
         callMessage.callMessage.isScheduleUnderline = layoutUnderline.isSelected
         callMessage.callMessage.scheduleCity = edtCity.text.toString()
         callMessage.callMessage.scheduleEmail = if (btnShowEmail.isSelected) edtEmail.text.toString() else null
         callMessage.callMessage.schedulePhone = if (btnShowEmail.isSelected) edtPhone.text.toString() else null

         callMessage.callMessage.isScheduleShowOption = layoutOption.isSelected

         //run on UI Thread with delay 0.5 second
         Handler().postDelayed({
            Observable.fromCallable {
               (context.applicationContext as PhoneTagsApp).component.dataManager.updateCallMessage(callMessage.callMessage)
            }.subscribeOn(Schedulers.io()).subscribe {
               onSavedCallback?.invoke(callMessage)
            }
         }, 500)
      }
   }

   /**
    * Restores the toggles and text from the record. It then prefills what is missing: the city
    * from the number prefix, the name from the contact or the message, and the address and note
    * from patterns found in the message.
    */
   private fun setDataAppt() {
      layoutHide.isSelected = callMessage.callMessage.isScheduleHide
      layoutHideDate.isSelected = callMessage.callMessage.isScheduleDateHide
      layoutBold.isSelected = callMessage.callMessage.isScheduleBold
      layoutUnderline.isSelected = callMessage.callMessage.isScheduleUnderline

      layoutSMS.isSelected = callMessage.callMessage.isScheduleSMS || sharedPreferenceHelper.settingSMSEventAppt()
      layoutApptNote.isSelected = callMessage.callMessage.isApptNote

      if (!callMessage.callMessage.scheduleCity.isNullOrEmpty()) {
         edtCity.setText(callMessage.callMessage.scheduleCity)
      } else if (callMessage.callMessage.orgPhoneNumber.length > 7) {
         var rawPhoneNumber = callMessage.callMessage.orgPhoneNumber
         var countryPhoneCode = 0
         try {
            val formattedPhoneNumber = PhoneNumberUtils.formatNumber(callMessage.callMessage.phoneNumber, region)
            val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
            rawPhoneNumber = number.nationalNumber.toString()
            countryPhoneCode = number.countryCode
         } catch (e: NumberParseException) {
            e.printStackTrace()
         }

         carrierComponent.carrierMap[countryPhoneCode]?.find { rawPhoneNumber.startsWith(it.code) }?.let {
            edtCity.setText(it.location)
         }
      }

      // Type 1 records get a snapping message pager. Tapping a message opens
      // BoxSelectActionNewDialog with request code 106, and the result goes to the host activity.
      if (callMessage.callMessage.type == 1) {
         val snapHelper: SnapHelper = LinearSnapHelper()
         snapHelper.attachToRecyclerView(rvListMessage)
         val pageMessageAdapter = PageMessageAdapter(context, object : PageMessageAdapter.OnItemClickListener {
            override fun onItemClick(message: String?) {
               this@UpdateApptDialog.activity.startActivityForResult(Intent(this@UpdateApptDialog.activity, BoxSelectActionNewDialog::class.java)
                  .putExtra("message", message)
                  .putExtra("callMessage", callMessage.callMessage as Serializable), 106)

               this@UpdateApptDialog.activity.overridePendingTransition(com.base.R.anim.fade_in, com.base.R.anim.fade_out)
            }
         })
         rvListMessage.adapter = pageMessageAdapter
         pageMessageAdapter.setData(callMessage.callMessage.messageList)
      } else {
         viewMsg.visibility = View.GONE
      }

      // A stored email flips the section toggle on, since it starts unselected.
      if (callMessage.callMessage.scheduleEmail != null && callMessage.callMessage.scheduleEmail!!.isNotEmpty()) {
         edtEmail.setText(callMessage.callMessage.scheduleEmail)
         btnShowEmail.isSelected = !btnShowEmail.isSelected
         layoutEmail.visibility = if (btnShowEmail.isSelected) View.VISIBLE else View.GONE
         layoutPhone.visibility = if (btnShowEmail.isSelected) View.VISIBLE else View.GONE
      }

      edtPhone.setText(callMessage.callMessage.schedulePhone)

      // Time labels are filled when a stored start or an earlier appointment exists. Otherwise the
      // name comes from the contact and the end hour row is hidden.
      if (callMessage.callMessage.scheduleFromDate > 0 || sharedPreferenceHelper.lastTimeAppt > 0) {
         if (callMessage.callMessage.isScheduled) {
            if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
               this.tvFromHour.text = this.timeFormatter4.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
            } else {
               this.tvFromHour.text = this.timeFormatter.format(selectedFromDate.time).toLowerCase(Locale.getDefault())
            }
            if (sharedPreferenceHelper.settingDontShowMinuteAppt()) {
               this.tvToHour.text = this.timeFormatter4.format(selectedToDate.time).toLowerCase(Locale.getDefault())
            } else {
               this.tvToHour.text = this.timeFormatter.format(selectedToDate.time).toLowerCase(Locale.getDefault())
            }

            this.viewUnderline1.visibility = View.GONE
            this.viewUnderline2.visibility = View.GONE
         }

         layoutOption.isSelected = callMessage.callMessage.isScheduleShowOption

         // The end label shows only for a stored multi-day range.
         if (checkCalendarDayOther() && callMessage.callMessage.scheduleToDate > 0) {
            updateViewToDate(true)

            tvDateTo.text = dateFormatter.format(selectedToDate.time)
            viewUnderline4.visibility = View.GONE
         }

         if (callMessage.callMessage.scheduleFromDate > 0) {
            tvDate.text = dateFormatter.format(selectedFromDate.time)
         }

         btnOpenCalendar.visibility = View.VISIBLE
         layoutHideDate.visibility = View.VISIBLE
      } else {
         edtName.setText(contact?.name)
         layoutToHour.visibility = View.GONE
      }

      // These setText calls fire the address watcher, so a stored address also starts a place
      // search.
      if (callMessage.callMessage.isScheduled) {
         edtAddress.setText(callMessage.callMessage.scheduleAddress)
         edtNote.setText(callMessage.callMessage.scheduleNote)
         edtName.setText(callMessage.callMessage.scheduleName)

         if (callMessage.callMessage.scheduleAddress != null && callMessage.callMessage.scheduleAddress!!.isNotEmpty()) {
            if (icEdtAddress != null) {
               icEdtAddress.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlue))
            }
         }
      }

      // The default address from settings fills the field only when it is still empty and the
      // import setting is on.
      if (edtAddress.text.toString().isEmpty() && sharedPreferenceHelper.settingImportAddressAppt()) {
         if (sharedPreferenceHelper.settingImportAddressAppt?.isNotEmpty() == true) {
            edtAddress.setText(sharedPreferenceHelper.settingImportAddressAppt)
         }

      }

      // For unscheduled records that are not type 0, an address found in the message text fills
      // the field.
      if (!callMessage.callMessage.isScheduled && callMessage.callMessage.type != 0) {
         if (callMessage.callMessage.messages?.isNotEmpty() == true) {
            if (Utils.getAddressInString(callMessage.callMessage.messages ?: "").isNotEmpty()) {
               edtAddress.setText(Utils.getAddressInString(callMessage.callMessage.messages ?: ""))
            }
         }
      }

      // Reset from the record, so the import button makes stored dates count as chosen.
      isChooseDate = callMessage.callMessage.isScheduled && callMessage.callMessage.scheduleFromDate > 0

      //fill the name from the contact, then from the message pattern
      if (edtName.text.isEmpty() && contact != null) {
         edtName.setText(contact.name)
      }

      if (!callMessage.callMessage.isScheduled && callMessage.callMessage.type != 0) {
         if (callMessage.callMessage.messages?.isNotEmpty() == true) {
            if (Utils.getNameInMessage(callMessage.callMessage.messages ?: "").isNotEmpty()) {
               edtName.setText(Utils.getNameInMessage(callMessage.callMessage.messages ?: ""))
            }
         }
      }

      //get name by pattern and setup to note name
      if (!callMessage.callMessage.isScheduled && callMessage.callMessage.type != 0) {
         if (callMessage.callMessage.messages?.isNotEmpty() == true) {
            if (Utils.getNameInMessage(callMessage.callMessage.messages ?: "", true).isNotEmpty()) {
               edtNote.setText(Utils.getNameInMessage(callMessage.callMessage.messages ?: "", true))
            }
         }
      }

      //get phone by pattern and setup to note phone
      if (callMessage.callMessage.type != 0) {
         if (callMessage.callMessage.messages?.isNotEmpty() == true) {
            val phoneInMessage = Utils.getPhoneInMessage(callMessage.callMessage.messages ?: "")
            // A phone number found in the message is appended to the note once, and skipped if the
            // note already contains it.
            if (phoneInMessage.isNotEmpty() && !edtNote.text.toString().contains(phoneInMessage)) {
               edtNote.setText(edtNote.text.toString() + ' ' + phoneInMessage)
            }
         }
      }

      // Stored dates are marked on the timeline so it opens on the saved range.
      if (callMessage.callMessage.scheduleFromDate > 0) {
         datePickerTimeline.setDateSelectedFrom(selectedFromDate.timeInMillis)
         datePickerTimeline.setActiveDate(selectedFromDate)
      }

      if (callMessage.callMessage.scheduleToDate > 0) {
         datePickerTimeline.setDateSelectedTo(selectedToDate.timeInMillis)
         datePickerTimeline.setActiveDateTo(selectedToDate)
      }
   }

   /**
    * Called after a day is picked in the date or range dialog. It shows the end label when the
    * range spans days, redraws the start label and makes the date visible again.
    */
   internal fun handleCalendarDay() {
      if (checkCalendarDayOther()) {
         updateViewToDate(true)

         tvDateTo.text = dateFormatter.format(selectedToDate.time)
         viewUnderline4.visibility = View.GONE
      }

      tvDate.text = dateFormatter.format(selectedFromDate.time)
      btnOpenCalendar.visibility = View.VISIBLE
      layoutHideDate.visibility = View.VISIBLE
      isChooseDate = true

      if (layoutHideDate.isSelected) {
         layoutHideDate.isSelected = false
         tvDate.visibility = if (layoutHideDate.isSelected) View.INVISIBLE else View.VISIBLE
      }
   }

   private fun updateViewTimeToggle() {
      if (!sharedPreferenceHelper.settingTimeToggleAppt()) {
         listHours.visibility = View.GONE
      } else {
         listHours.visibility = View.VISIBLE
      }
   }

   private fun updateViewCalendarToggle() {
      if (!sharedPreferenceHelper.settingCalendarToggleAppt()) {
         datePickerTimeline.visibility = View.GONE
         layoutDayNumber.visibility = View.GONE
      } else {
         datePickerTimeline.visibility = View.VISIBLE
         layoutDayNumber.visibility = View.VISIBLE
      }
   }

   /**
    * The end marker is pushed only once the start label has text, so a bare start shows no range.
    */
   internal fun updateViewCalWidget() {
      datePickerTimeline.setDateSelectedFrom(selectedFromDate.timeInMillis)
      datePickerTimeline.setActiveDate(selectedFromDate)

      if (tvDate.text.isNotEmpty()) {
         datePickerTimeline.setDateSelectedTo(selectedToDate.timeInMillis)
         datePickerTimeline.setActiveDateTo(selectedToDate)
      }
   }

   /**
    * Resets the schedule to null values rather than the empty strings Clear uses, removes the
    * calendar event and writes the record on an io thread.
    */
   private fun updateData(callMessage: CallMessageData) {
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
      callMessage.callMessage.schedulePhone = null

      if (callMessage.callMessage.eventAPPTId != 0L) {
         Utils.deleteEventCalendar(context, callMessage.callMessage.eventAPPTId)
      }

      callMessage.callMessage.eventAPPTId = 0

      Observable.fromCallable {
         (context.applicationContext as PhoneTagsApp).component.dataManager.updateCallMessage(callMessage.callMessage)
      }.subscribeOn(Schedulers.io()).subscribe {
         onSavedCallback?.invoke(callMessage)
      }
   }

   /**
    * Compares calendar days, not times. A start of 5 Jun 10:00 with an end of 5 Jun 23:59 gives
    * false, and an end of 6 Jun gives true. An end of 0 always gives false.
    */
   private fun checkCalendarDayOther(): Boolean {
      return (selectedFromDate[Calendar.YEAR] != selectedToDate[Calendar.YEAR]
            || selectedFromDate[Calendar.MONTH] != selectedToDate[Calendar.MONTH]
            || selectedFromDate[Calendar.DAY_OF_MONTH] != selectedToDate[Calendar.DAY_OF_MONTH])
         && selectedToDate.timeInMillis != 0L
   }

   /**
    * The keyboard height is read through reflection, and any failure counts as 0. With the
    * keyboard up, back goes straight to the default handling. Otherwise an open address dropdown
    * is closed first and the dialog stays.
    */
   override fun onBackPressed() {
      val heightSoftKeyBoard = try {
         val method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
         method.invoke(imm) as Int
      } catch (e: Exception) {
         0
      }

      if (heightSoftKeyBoard > 0) {
         super.onBackPressed()
      } else {
         if (layoutDropdownAddress.visibility == View.VISIBLE) {
            layoutDropdownAddress.visibility = View.GONE
         } else {
            super.onBackPressed()
         }
      }
   }

   /**
    * data1 is the clip label and data2 the copied text.
    */
   private fun copyToClipboard(data1: String?, data2: String?) {
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText(data1, data2)
      clipboard.setPrimaryClip(clip)
   }

   /**
    * Set just before a suggestion's setText so the address watcher skips that one change.
    */
   private var isUpdatingText = false

   /**
    * The click handler touches views only when clicked, so creating it at construction before
    * setContentView is fine. The picked place fills the address as "street, city" and fills the
    * city field.
    */
   private var addressAdapter: AddressAdapter = AddressAdapter(ArrayList(), object : OnItemClickListener<SearchPlaceResult> {
      override fun onItemClickListener(item: SearchPlaceResult, position: Int) {
         isUpdatingText = true
         layoutDropdownAddress.visibility = View.GONE
         edtAddress.setText(getAddressFormat(item))
         edtAddress.setSelection(edtAddress.text?.length ?: 0)
         selectedPlace = item

         if (selectedPlace != null) {
            edtCity.setText(selectedPlace?.place?.properties?.city)
         }
      }
   })

   /**
    * The previous search is removed from compositeDisposables, which disposes it, so only the
    * latest query updates the list. Results replace the adapter data on the main thread; a null
    * result list leaves it untouched. A failure only clears the handle.
    */
   fun requestFindPlace(query: String) {

      searchPlaceDisposable?.let {
         compositeDisposables?.remove(it)
      }

      val request = ApiUtils.apiService.searchPlace(query = query)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())

      addDisposable(request.subscribe ({
         it.results?.let { data ->
            addressAdapter.data.clear()
            addressAdapter.data.addAll(data)
            addressAdapter.notifyDataSetChanged()

            // The dropdown stays closed during an import even when results arrive.
            if (addressAdapter.itemCount > 0 && !isAutoImport) layoutDropdownAddress.visibility = View.VISIBLE
            else {
               layoutDropdownAddress.visibility = View.GONE
            }

            Handler().postDelayed({ isAutoImport = false }, 3000)

         }

         searchPlaceDisposable = null
      }, { throwable ->
         // onError
         searchPlaceDisposable = null
      }).also { searchPlaceDisposable = it })
   }

   /**
    * Creates the container on first use; a null disposable is ignored.
    */
   private fun addDisposable(disposable: Disposable?) {
      if (compositeDisposables == null) {
         compositeDisposables = CompositeDisposable()
      }
      if (disposable != null) {
         compositeDisposables?.add(disposable)
      }
   }

   /**
    * Builds a one-line text summary of the appointment for the clipboard. Each part is marker
    * characters plus a value. The name comes with a task prefix, or a plain one when there is no
    * task, and then come the phone, the time range and the date unless hidden, the address, the
    * city and the note. Emptiness is tested on the edit fields, but the stored fields supply the
    * text.
    */
   private fun copyTextMsg() {
      val messageAppt = StringBuilder()
      // Task ids other than Done, InProcess and Dropped add no name part at all.
      if (callMessage.callMessage.taskId > 0) {
         val taskId = callMessage.callMessage.taskId
         if (taskId == TaskType.Done.value) {
            messageAppt.append("\u2713\u2002" + callMessage.callMessage.scheduleName)
         } else if (taskId == TaskType.InProcess.value) {
            messageAppt.append("\u25CF\u2002" + callMessage.callMessage.scheduleName)
         } else if (taskId == TaskType.Dropped.value) {
            messageAppt.append("\u2014\u2002" + callMessage.callMessage.scheduleName)
         }
      } else {
         if (edtName.text.toString().isEmpty()) {
            messageAppt.append("\u2002")
         } else {
            messageAppt.append("\u2002" + callMessage.callMessage.scheduleName)
         }
      }

      if (!callMessage.callMessage.phoneNumber!!.isBlank()) {
         messageAppt.append("\u2002"+ "\u260F" + formatPhoneNumber(callMessage.callMessage.phoneNumber ?: "") + "\u2002")
      } else {
         messageAppt.append("\u2002\u2002")
      }

      if (selectedFromDate.timeInMillis != 0L) {
         // Setting 1 gives 24-hour "H:mm"; otherwise "h:mm" without AM or PM.
         val timeFormatter = if (sharedPreferenceHelper.settingsTimeFormat() == 1) SimpleDateFormat("H:mm", Locale.getDefault()) else SimpleDateFormat("h:mm", Locale.getDefault())
         // After lowercasing, this gives for example "mon05jun" in an English locale.
         val dateFormatter = SimpleDateFormat("EEEddMMM", Locale.getDefault())

         if (!callMessage.callMessage.isScheduleHide) {
            val fromTime = timeFormatter.format(selectedFromDate.timeInMillis)
            val toTime = timeFormatter.format(selectedToDate.timeInMillis)
            messageAppt.append("\u2D5A" + fromTime + "\u2043" + toTime + "\u2002")
         }

         if (!callMessage.callMessage.isScheduleDateHide) {
            val dateTime = dateFormatter.format(selectedFromDate.timeInMillis).toLowerCase()
            messageAppt.append(" \u25F3" + dateTime)
         }
      } else {
         messageAppt.append("\u2002")
      }

      if (edtAddress.text.toString().isNotBlank()) {
         messageAppt.append("\u2002").append("\u15CB" + callMessage.callMessage.scheduleAddress)
      } else {
         messageAppt.append("\u2002")
      }

      if (edtCity.text.toString().isNotBlank()) {
         messageAppt.append("\u2002").append("\u15CB"+ edtCity.text)
      } else {
         messageAppt.append("\u2002")
      }

      if (edtNote.text.toString().isNotBlank()) {
         messageAppt.append("\u2002").append(callMessage.callMessage.scheduleNote)
      } else {
         messageAppt.append("\u2002")
      }

      Utils.copyToClipBoard(this.activity, messageAppt.toString(), this.activity.getString(R.string.copy_to_clipboard), 500L)
   }

   /**
    * The end-date row and the add-end button are shown in turn: showing one hides the other.
    */
   private fun updateViewToDate(isShow: Boolean) {
      if (isShow) {
         tvTo.visibility = View.VISIBLE
         tvDateTo.visibility = View.VISIBLE
         viewUnderline4.visibility = View.VISIBLE
         btnAddToDate.visibility = View.GONE
      } else {
         tvTo.visibility = View.GONE
         tvDateTo.visibility = View.GONE
         viewUnderline4.visibility = View.GONE
         btnAddToDate.visibility = View.VISIBLE
      }
   }

   /**
    * Java's StringBuilder appends a null part as "null", so a missing street gives "null, "
    * followed by the city.
    */
   fun getAddressFormat(item: SearchPlaceResult?): String {
      return StringBuilder().append(item?.place?.properties?.street).append(", ").append(item?.place?.properties?.city).toString()
   }

   /**
    * If parsing fails, the empty string is formatted instead, and a null from getPhoneFormat
    * becomes "".
    */
   private fun formatPhoneNumber(phoneStr: String) : String {
      val country = sharedPreferenceHelper.countryCode
      val region = sharedPreferenceHelper.countryPhoneCode
      var rawPhoneNumber = ""
      try {
         val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneStr, region)
         val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
         rawPhoneNumber = number.nationalNumber.toString()
      } catch (e: NumberParseException) {
         e.printStackTrace()
      }

      return PhoneNumberUtils.getPhoneFormat(rawPhoneNumber) ?: ""
   }

   /**
    * data is shared with requestFindPlace, which replaces its contents; tapping a row clears it.
    */
   class AddressAdapter(val data: ArrayList<SearchPlaceResult>, var listener: OnItemClickListener<SearchPlaceResult>?) :
      RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

      override fun getItemCount(): Int {
         return data.size
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_dropdown, parent, false)
         return ViewHolder(view)
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         holder.itemView.findViewById<TextView>(R.id.tvAddress).text = getAddressFormat(data[position])
      }

      private fun getAddressFormat(item: SearchPlaceResult?): String {
         return StringBuilder().append(item?.place?.properties?.street).append(", ").append(item?.place?.properties?.city).toString()
      }

      inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         init {
            itemView.setOnClickListener {
               // The listener runs before the clear, so the row's item is still in the list when
               // read.
               listener?.onItemClickListener(data[layoutPosition], layoutPosition)

               data.clear()
               notifyDataSetChanged()
            }
         }
      }
   }

   /**
    * Runs the lambda in doInBackground and returns nothing; callers must call execute, and UI work
    * inside must be posted back.
    */
   class doAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {
      override fun doInBackground(vararg params: Void?): Void? {
         handler()
         return null
      }
   }
}
