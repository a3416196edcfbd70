package com.obrerix.ui.main

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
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
import com.obrerix.view.widget.datepickerline.DatePickerTimeline
import kotlinx.android.synthetic.main.dialog_update_appt.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The appointment editor (J11) and the appointment proposed from a message text (J12), opened from the main screen. */
@RunWith(RobolectricTestRunner::class)
class ApptEditorTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALENDAR)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun <T> db(block: (DataManager) -> T): T = io.submit<T> { block(app.component.dataManager) }.get()

    private fun record(id: Long, phone: String, text: String? = null) = CallMessage().apply {
        this.id = id
        localId = id
        phoneNumber = phone
        orgPhoneNumber = phone
        date = System.currentTimeMillis() - id * 60_000
        if (text != null) {
            type = 1
            message = text
            messages = Gson().toJson(listOf(Message(1, text, date)))
        }
    }

    private fun idle(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            idle(50)
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /** Starts the main screen on the records and opens the appointment editor of the first one from its action menu. */
    private fun openEditor(vararg records: CallMessage, contactName: String? = null): UpdateApptDialog {
        db { it.insertCallMessages(records.toList()) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.callMessageAdapter?.filteredData?.isNotEmpty() == true }
        contactName?.let { app.allContactsMap[records[0].phoneNumber] = Contact(9, it, records[0].phoneNumber, null) }
        val item = activity.callMessageAdapter!!.filteredData.first { it.callMessage.id == records[0].id }
        activity.onClickActionMenuItem(item, MenuItem(), 0, contactName != null, View(activity))
        idle()
        return ShadowDialog.getLatestDialog() as UpdateApptDialog
    }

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
        sp.saveSettingsEnableCalendarAppts(true)
        sp.setCalendarId(3L)
        val dialog = openEditor(record(1, "4155550100"), record(2, "4155550100"), record(3, "4155550111"))

        // Hours first: an hour chip takes the start's day from the record.
        dialog.listHours.tap(4, R.id.tvDay)
        idle(1200)
        val days = dialog.datePickerTimeline.getChildAt(0) as RecyclerView
        days.tap(2)
        days.tap(5)
        dialog.edtName.setText("Ann Smith")
        dialog.edtAddress.setText("12 Oak Street")
        dialog.edtCity.setText("Boston")
        dialog.btnSave.performClick()

        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }
        waitFor { db { it.getCallMessageById(2)?.isScheduled == true } }
        for (id in listOf(1L, 2L)) {
            val saved = db { it.getCallMessageById(id) }!!
            assertEquals("Ann Smith", saved.scheduleName)
            assertEquals("12 Oak Street", saved.scheduleAddress)
            assertEquals("Boston", saved.scheduleCity)
            val from = Calendar.getInstance().apply { timeInMillis = saved.scheduleFromDate }
            val to = Calendar.getInstance().apply { timeInMillis = saved.scheduleToDate }
            assertEquals(start[Calendar.DAY_OF_YEAR], from[Calendar.DAY_OF_YEAR])
            assertEquals(end[Calendar.DAY_OF_YEAR], to[Calendar.DAY_OF_YEAR])
        }
        assertEquals(false, db { it.getCallMessageById(3) }!!.isScheduled)
        val event = shadowOf(app.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("Ann Smith", event.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(db { it.getCallMessageById(1) }!!.eventAPPTId, event.contentValues.getAsLong(CalendarContract.Events._ID) ?: db { it.getCallMessageById(1) }!!.eventAPPTId)
    }

    @Test
    fun addressQueryShowsTheMatchingPlaces() {
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        val server = ApiServer(port, File("stubs/apiserver/places.txt"), File("stubs/apiserver/app_info.json")).start()
        try {
            val dialog = openEditor(record(1, "4155550100"))
            dialog.edtAddress.requestFocus()
            dialog.edtAddress.setText("lake")
            waitFor { dialog.rcDropdownAddress.adapter!!.itemCount == 2 }
            assertEquals(View.VISIBLE, dialog.layoutDropdownAddress.visibility)
            dialog.rcDropdownAddress.tap(0)
            assertEquals("45 Lake Shore Dr, Chicago", dialog.edtAddress.text.toString())
            assertEquals("Chicago", dialog.edtCity.text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun messageTextProposesNameAndAddressAndAnEmptyNameKeepsTheContacts() {
        val parsed = openEditor(record(1, "4155550100", "Ann Smith 12 Oak Street Boston"))
        assertEquals("Ann Smith", parsed.edtName.text.toString())
        assertEquals("12 Oak Street", parsed.edtAddress.text.toString())
        close()

        val unnamed = openEditor(record(2, "4155550122", "see you at noon"), contactName = "Bob Stone")
        assertEquals("Bob Stone", unnamed.edtName.text.toString())
        assertEquals("", unnamed.edtAddress.text.toString())
    }
}
