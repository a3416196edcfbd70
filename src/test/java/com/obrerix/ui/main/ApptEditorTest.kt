/*
 * Exercises the appointment editor dialog, opened from the main screen's action menu, and the
 * screen that adds appointment details from a message. Each test seeds records through DataManager
 * on one background thread and starts MainActivity. It then waits until the adapter shows one row
 * per distinct number. After that it drives the dialog's views and polls the database for the
 * stored outcome. The calendar check reads the insert statements recorded by the shadow content
 * resolver. The address test runs a local ApiServer that answers with the places file.
 */
package com.obrerix.ui.main

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.garretro.android.R
import com.google.gson.Gson
import com.obrerix.PhoneTagsApp
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessage
import com.obrerix.model.Contact
import com.obrerix.model.MenuItem
import com.obrerix.model.Message
import com.obrerix.view.textviewselect.SelectableTextView
import com.obrerix.view.widget.AddApptFromMessageDialog
import kotlinx.android.synthetic.main.dialog_update_appt.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Executors

/** The appointment editor and the appointment proposed from a message text, opened from the main screen. */
@RunWith(RobolectricTestRunner::class)
class ApptEditorTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    /**
     * A single worker thread, so database calls run off the main thread and in the order they are
     * submitted.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Set by start. close uses it after every test, so each test must call start first, or the
     * lateinit access throws.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun grant() {
        // Granted before each test so the main screen can read contacts, calls and messages and
        // write calendar events.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALENDAR)
    }

    @After
    fun close() {
        // Moves the activity through pause, stop and destroy so it does not outlive its test.
        controller.pause().stop().destroy()
    }

    /**
     * Submits the block to the io thread and blocks until it returns. A failure inside comes back
     * from Future.get as an ExecutionException.
     */
    private fun <T> db(block: (DataManager) -> T): T = io.submit<T> { block(app.component.dataManager) }.get()

    /**
     * Builds a record with matching id and local id, dated one minute further back per id, so id 3
     * is three minutes old.
     */
    private fun record(id: Long, phone: String, text: String? = null) = CallMessage().apply {
        this.id = id
        localId = id
        phoneNumber = phone
        orgPhoneNumber = phone
        date = System.currentTimeMillis() - id * 60_000
        // With text, the record becomes type 1 and also carries that text as a one-item JSON
        // message list with the record's date.
        if (text != null) {
            type = 1
            message = text
            messages = Gson().toJson(listOf(Message(1, text, date)))
        }
    }

    /**
     * Advances the main looper's clock by the given time and runs delayed tasks that fall due in
     * it.
     */
    private fun idle(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls up to 150 times. Each round idles 50 ms of looper time, then sleeps 20 ms of real time
     * so background threads can progress. That allows at most 7.5 s of looper time before the test
     * fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            idle(50)
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /**
     * Seeds the records before launch so the first load sees them. Rows are counted per distinct
     * number, so two records on one number make one row.
     */
    private fun start(vararg records: CallMessage) {
        db { it.insertCallMessages(records.toList()) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { controller.get().callMessageAdapter?.filteredData?.size == records.map { it.phoneNumber }.distinct().size }
    }

    /** Opens the appointment editor of the number's record from its action menu on the main screen. */
    private fun open(phone: String): UpdateApptDialog {
        val activity = controller.get()
        val item = activity.callMessageAdapter!!.filteredData.first { it.callMessage.phoneNumber == phone }
        // Calls the menu handler directly with a blank menu item at position 0 and whether the
        // number is a known contact. The newest dialog is then taken as the editor.
        activity.onClickActionMenuItem(item, MenuItem("", ""), 0, app.allContactsMap.containsKey(phone), View(activity))
        idle()
        return ShadowDialog.getLatestDialog() as UpdateApptDialog
    }

    /**
     * Lays the list out at 1080 by 300, scrolls, and lays it out again so the holder at the
     * position exists before the tap. An id of 0 taps the whole row; any other id taps the child
     * view with that id.
     */
    private fun RecyclerView.tap(position: Int, id: Int = 0) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 300)
        scrollToPosition(position)
        layout(0, 0, 1080, 300)
        val view = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) view else view.findViewById(id)).performClick()
        idle()
    }

    @Test
    fun savedAppointmentReachesTheNumbersRowsAndTheCalendar() {
        val sp = app.component.sharedPreference
        // Calendar appointments are turned on with calendar id 3, so saving also inserts a
        // calendar event.
        sp.saveSettingsEnableCalendarAppts(true)
        sp.setCalendarId(3L)
        // Records 1 and 2 share the number being edited; record 3, on another number, must stay
        // unscheduled.
        start(record(1, "4155550100"), record(2, "4155550100"), record(3, "4155550111"))
        val dialog = open("4155550100")

        // The hour first (an hour chip takes the start's day from the record), then the days.
        dialog.listHours.tap(7, R.id.tvDay)
        // The longer idle lets delayed work after the hour tap run before the day list is read.
        idle(1400)
        // The timeline's first child is its day list. As the expected days below show, position 2
        // gives today plus two days and position 5 gives today plus five.
        val days = dialog.datePickerTimeline.getChildAt(0) as RecyclerView
        days.tap(2)
        days.tap(5)
        dialog.edtName.setText("Ann Smith")
        dialog.edtAddress.setText("12 Oak Street")
        dialog.edtCity.setText("Boston")
        dialog.btnSave.performClick()
        idle()

        // Expected dates: the start on today plus 2 at hour 14, from the chip at position 7, and
        // the end on today plus 5.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }
        // Waits until both records of the number carry the saved city, then checks the other
        // fields on each.
        waitFor { db { dm -> listOf(1L, 2L).all { dm.getCallMessageById(it)?.scheduleCity == "Boston" } } }
        for (id in listOf(1L, 2L)) {
            val saved = db { it.getCallMessageById(id) }!!
            assertEquals(listOf(true, "Ann Smith", "12 Oak Street"), listOf(saved.isScheduled, saved.scheduleName, saved.scheduleAddress))
            val from = Calendar.getInstance().apply { timeInMillis = saved.scheduleFromDate }
            val to = Calendar.getInstance().apply { timeInMillis = saved.scheduleToDate }
            assertEquals(listOf(start[Calendar.DAY_OF_YEAR], 14, end[Calendar.DAY_OF_YEAR]),
                listOf(from[Calendar.DAY_OF_YEAR], from[Calendar.HOUR_OF_DAY], to[Calendar.DAY_OF_YEAR]))
        }
        assertEquals(false, db { it.getCallMessageById(3) }!!.isScheduled)
        // Exactly one insert goes into the calendar events table. Its title is the name, and its
        // start equals record 1's stored start time.
        val event = shadowOf(app.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("Ann Smith", event.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(db { it.getCallMessageById(1) }!!.scheduleFromDate, event.contentValues.getAsLong(CalendarContract.Events.DTSTART))
    }

    @Test
    fun addressQueryShowsTheMatchingPlaces() {
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        // The server listens on the API URL's port and answers place queries from the places file.
        // It is stopped in finally.
        val server = ApiServer(port, File("stubs/apiserver/places.txt"), File("stubs/apiserver/app_info.json")).start()
        try {
            start(record(1, "4155550100"))
            val dialog = open("4155550100")
            dialog.edtAddress.requestFocus()
            // Typing "lake" into the focused field starts a place search, and the answer yields
            // two suggestions.
            dialog.edtAddress.setText("lake")
            waitFor { dialog.rcDropdownAddress.adapter!!.itemCount == 2 }
            assertEquals(View.VISIBLE, dialog.layoutDropdownAddress.visibility)
            // Picking the first suggestion fills both the address and its city.
            dialog.rcDropdownAddress.tap(0)
            assertEquals("45 Lake Shore Dr, Chicago", dialog.edtAddress.text.toString())
            assertEquals("Chicago", dialog.edtCity.text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun messageTextProposesNameAndAddressAndAnEmptyNameKeepsTheContacts() {
        // Record 1's text holds a name and a street; record 2's text holds neither.
        start(record(1, "4155550100", "Ann Smith 12 Oak Street Boston"), record(2, "4155550122", "see you at noon"))
        val parsed = open("4155550100")
        assertEquals("Ann Smith", parsed.edtName.text.toString())
        assertEquals("12 Oak Street", parsed.edtAddress.text.toString())
        parsed.dismiss()

        // The text of record 2 has no name, so the number's contact name fills the name field and
        // the address stays empty.
        app.allContactsMap["4155550122"] = Contact(9, "Bob Stone", "4155550122", null)
        val unnamed = open("4155550122")
        assertEquals("Bob Stone", unnamed.edtName.text.toString())
        assertEquals("", unnamed.edtAddress.text.toString())
    }

    @Test
    fun aPhoneNumberSelectedInAMessageIsStoredAsTheAppointmentsPhone() {
        start(record(1, "4155550100", "call me on 4155550177 at noon"))
        val main = controller.get()
        val item = main.callMessageAdapter!!.filteredData.single()
        // Opening the message starts the add-from-message screen, which is then built from the
        // intent the main screen started.
        main.onClickMessage(item, item.callMessage.message!!)
        val screen = Robolectric.buildActivity(AddApptFromMessageDialog::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val text = screen.findViewById<SelectableTextView>(R.id.tvMessage)
        val at = text.text.indexOf("4155550177")
        // Selects exactly the ten digits of the number, so the phone button stores that selection
        // on record 1.
        text.showSelectionControls(at, at + 10)
        screen.findViewById<View>(R.id.btnPhone).performClick()
        waitFor { db { it.getCallMessageById(1) }?.schedulePhone == "4155550177" }
    }
}
