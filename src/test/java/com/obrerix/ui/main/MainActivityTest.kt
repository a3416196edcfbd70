/*
 * Runs MainActivity against the app's real database and a contacts provider registered under the
 * contacts authority. It covers the list, search, task filters, delete and restore, tags, the
 * cities overview, clipboard copy, the calling banner and the web-link toolbar. Each test seeds
 * records through DataManager on the class's single io thread. It then starts the activity and
 * waits until the adapter holds one row per distinct number. UI steps click views and advance the
 * main looper. Database results are polled with waitFor because they arrive asynchronously.
 */
package com.obrerix.ui.main

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessage
import com.obrerix.model.TaskType
import com.obrerix.model.WebLink
import com.obrerix.model.WebLinkType
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.eventbus.CallingActionEvent
import com.obrerix.utils.eventbus.ShowWeblinkEvent
import com.obrerix.view.MenuView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/** The main screen's jobs, started through the real app and database. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters re-read the controller, so they follow whichever activity the current test
     * started.
     */
    private val activity get() = controller.get()
    private val list get() = activity.binding.listCallMessageLogs
    /**
     * The record ids of the rows now shown, sorted so that comparisons do not depend on list
     * order.
     */
    private val shown get() = activity.callMessageAdapter!!.filteredData.map { it.callMessage.id }.sorted()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALENDAR)
        // Before each test, the Contacts provider below is registered under the contacts
        // authority.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    }

    @After
    fun close() {
        // Runs after every test and assumes start set the controller; a test that never calls
        // start makes this throw.
        controller.pause().stop().destroy()
    }

    /**
     * Runs the block on the companion's io thread and waits for its result.
     */
    private fun <T> db(block: (DataManager) -> T): T = io.submit<T> { block(app.component.dataManager) }.get()

    /**
     * A record with matching id and local id, dated id minutes back. Type, task id and message
     * default to 0, 0 and null.
     */
    private fun record(id: Long, phone: String, type: Int = 0, taskId: Int = 0, message: String? = null) = CallMessage().apply {
        this.id = id
        localId = id
        phoneNumber = phone
        orgPhoneNumber = phone
        date = System.currentTimeMillis() - id * 60_000
        this.type = type
        this.taskId = taskId
        this.message = message
    }

    /**
     * A type-1 scheduled record in the given city that starts daysAhead days from today at 00:01.
     */
    private fun appt(id: Long, phone: String, city: String, daysAhead: Int) = record(id, phone, 1).apply {
        isScheduled = true
        scheduleCity = city
        // "Today" as the framework's date checks see it under Robolectric.
        scheduleFromDate = Calendar.getInstance().apply {
            timeInMillis = ShadowSystem.currentTimeMillis()
            add(Calendar.DATE, daysAhead)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 1)
        }.timeInMillis
    }

    private fun start(vararg records: CallMessage) {
        db { it.insertCallMessages(records.toList()) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Rows are one per number, so the wait counts the distinct phone numbers rather than the
        // records.
        waitFor { activity.callMessageAdapter!!.filteredData.size == records.map { it.phoneNumber }.distinct().size }
    }

    /**
     * At most 150 rounds, each idling 50 ms of looper time and sleeping 20 ms so the io thread can
     * progress. The test then fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /**
     * By default advances 1100 ms of main-looper time, used after each click.
     */
    private fun idle(millis: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Lays the list out tall, 1080 by 2400, so the few rows of a test are bound. The record's
     * position comes from the adapter's filtered data.
     */
    private fun row(id: Long): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val position = activity.callMessageAdapter!!.filteredData.indexOfFirst { it.callMessage.id == id }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Clicking the row's body selects it. The assert makes sure the menu actions that follow act
     * on this record.
     */
    private fun select(id: Long) {
        row(id).itemView.findViewById<View>(R.id.layoutCallMessage).performClick()
        idle()
        assertEquals(id, activity.selectedItem?.callMessage?.id)
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun listShowsTheRecordsWithContactNames() {
        val sp = app.component.sharedPreference
        // The stored number is formatted with the saved country codes. That is also the key the
        // contacts map uses, as the lookup of alice below shows.
        val alice = PhoneNumberUtils.getFormattedPhoneNumber("4155550100", sp.countryCode, sp.countryPhoneCode)
        start(record(1, alice), record(2, "4155550199", 1, message = "see you"))
        // The name appears only after the contacts load, so it is polled. A number with no contact
        // is shown formatted as (415) 555-0199.
        waitFor { row(1).itemView.findViewById<TextView>(R.id.tvName).text.toString() == "Alice" }
        assertEquals(listOf(1L, 2L), shown)
        assertEquals("(415) 555-0199", row(2).itemView.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("see you", row(2).itemView.findViewById<TextView>(R.id.tvMessage).text.toString())

        // A reload keeps the names that the screens read until its own read is done.
        val hold = CountDownLatch(1).also { Contacts.hold = it }
        // Drops releases left from earlier reads, so the acquire below waits for this reload's own
        // query.
        Contacts.reading.drainPermits()
        app.loadAllContacts()
        // Within five seconds the reload's query must be running and now blocked on hold; only
        // then is the old name checked.
        assertTrue(Contacts.reading.tryAcquire(5, TimeUnit.SECONDS))
        assertEquals("Alice", app.allContactsMap[alice]?.name)
        // Clearing hold before counting down lets any later query pass without blocking.
        Contacts.hold = null
        hold.countDown()
    }

    @Test
    fun searchNarrowsAndTaskTabShowsOnlyItsState() {
        // Records 1 and 2 carry the Done and FollowUp task ids; only record 3's message contains
        // the searched word.
        start(record(1, "111", taskId = TaskType.Done.value), record(2, "222", taskId = TaskType.FollowUp.value),
            record(3, "333", 1, message = "hello there"))
        activity.binding.edtSearch.setText("hello")
        waitFor { shown == listOf(3L) }
        activity.binding.edtSearch.setText("")
        waitFor { shown == listOf(1L, 2L, 3L) }

        click(activity.binding.tabTask)
        click(activity.binding.btnFilterDone)
        // The fifth item of the task menu, together with the Done filter, leaves only record 1 and
        // sets the selected task type to Done.
        click(activity.binding.taskMenuView.getChildAt(4))
        waitFor { shown == listOf(1L) }
        assertEquals(TaskType.Done.value, activity.selectedTaskType)
    }

    @Test
    fun doneMarksEveryRecordOfTheNumberAndTogglesOff() {
        start(record(1, "111"), record(2, "111", 1), record(3, "222"))
        idle()
        // With nothing selected, the action only shows the please-select toast.
        click(activity.binding.menuTaskDone)
        assertEquals(app.getString(R.string.msg_please_select_item), ShadowToast.getTextOfLatestToast())

        // Number 111 has one row for both of its records, and it may stand for either 1 or 2;
        // selecting it marks both.
        select(shown.first { it != 3L })
        click(activity.binding.menuTaskDone)
        waitFor { db { dm -> listOf(1L, 2L).all { dm.getCallMessageById(it)?.taskId == TaskType.Done.value } } }
        // The record on the other number keeps task id 0.
        assertEquals(0, db { it.getCallMessageById(3)?.taskId })

        idle()
        // A second Done on the same selection sets both records back to None, so the action
        // toggles.
        click(activity.binding.menuTaskDone)
        waitFor { db { dm -> listOf(1L, 2L).all { dm.getCallMessageById(it)?.taskId == TaskType.None.value } } }
    }

    @Test
    fun deleteHidesSecondDeleteBlanklistsShowDeletedAndRestore() {
        start(record(1, "111"), record(3, "222"))
        // The first delete of 111 hides its row but does not blanklist the number.
        select(1)
        click(activity.binding.menuDelete)
        waitFor { shown == listOf(3L) }
        assertFalse(db { it.getBlanklistNumbers() }.contains("111"))

        // A new record for 111 brings the number back. Deleting it a second time puts 111 on the
        // blanklist.
        db { it.insertCallMessage(record(2, "111")) }
        waitFor { shown == listOf(2L, 3L) }
        select(2)
        click(activity.binding.menuDelete)
        waitFor { db { it.getBlanklistNumbers() }.contains("111") }
        waitFor { shown == listOf(3L) }

        // The deleted view lists only the records of 111. After restore, the wait checks that
        // record 2's task id is back to None.
        click(activity.binding.menuDeleted)
        waitFor { shown.isNotEmpty() && shown.all { it == 1L || it == 2L } }
        select(shown.first())
        click(activity.binding.menuRestore)
        waitFor { db { it.getCallMessageById(2)?.taskId } == TaskType.None.value }
    }

    @Test
    fun quickTagFromTheTagMenuIsStoredOnTheRecord() {
        start(record(1, "111"))
        // Expands the row, then opens the tag list through the record menu's third child.
        row(1).itemView.findViewById<View>(R.id.btnExpandColap).performClick()
        idle()
        click(row(1).itemView.findViewById<MenuView>(R.id.menuRecord).getChildAt(2))
        val tags = row(1).itemView.findViewById<RecyclerView>(R.id.rcQuickTagMenu)
        // Measure and layout bind the tag list's first holder before it is clicked.
        tags.measure(0, 0)
        tags.layout(0, 0, 1080, 600)
        // The expected id is the adapter's first quick tag, the one shown at position 0.
        val tag = activity.callMessageAdapter!!.quickTags.first()
        click(tags.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { db { it.getCallMessageById(1)?.quickTagId } == tag.id }
    }

    @Test
    fun citiesOverviewCountsAppointmentsPerCityAndToday() {
        // Three appointments, two of them today: two in Springfield and one in Shelbyville. Record
        // 4 is not scheduled.
        start(appt(1, "111", "Springfield", 0), appt(2, "222", "Springfield", 1), appt(3, "333", "Shelbyville", 0), record(4, "444"))
        click(activity.binding.tabTask)
        assertEquals(View.VISIBLE, activity.binding.viewCitiesAppt.visibility)
        assertEquals("3", activity.binding.tvTotalRecordAppt.text.toString())
        assertEquals("2", activity.binding.tvTotalRecordApptToday.text.toString())

        val cities = activity.binding.listCitiesAppt
        cities.measure(0, 0)
        cities.layout(0, 0, 1080, 600)
        // Finds the city row through record 2, a Springfield one. Clicking it narrows the totals
        // to Springfield: 2 in all, 1 today.
        val springfield = activity.citiesApptAdapter!!.dataTmp.indexOfFirst { it.callMessage.id == 2L }
        click(cities.findViewHolderForAdapterPosition(springfield)!!.itemView)
        assertEquals("2", activity.binding.tvTotalRecordAppt.text.toString())
        assertEquals("1", activity.binding.tvTotalRecordApptToday.text.toString())
    }

    @Test
    fun copyActionPutsTheNumberOnTheClipboard() {
        start(record(1, "4155550123"))
        // A single ACTION_DOWN at time 0 on the phone text. After 500 ms of looper time the number
        // is on the clipboard.
        row(1).itemView.findViewById<View>(R.id.tvPhone).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(500)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("4155550123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun callingBannerShowsWhileRingingAndHidesOnIdle() {
        start(record(1, "111"))
        EventBus.getDefault().post(CallingActionEvent(true, "4155550123", "Bob"))
        // The asserts come straight after post without idling, so the event is handled during the
        // post call.
        assertEquals(View.VISIBLE, activity.binding.imvCalling.visibility)
        assertEquals(View.VISIBLE, activity.binding.gifViewPlayer.visibility)
        EventBus.getDefault().post(CallingActionEvent(false, "", ""))
        assertEquals(View.GONE, activity.binding.imvCalling.visibility)
        assertEquals(View.GONE, activity.binding.gifViewPlayer.visibility)
    }

    @Test
    fun webLinkToolbarOpensALinkAndClearHidesIt() {
        // Two links: a normal site, and a Clear-type link whose button hides the toolbar.
        app.component.sharedPreference.setWebLinkData(arrayListOf(
            WebLink(1, "W", "https://example.org/", "Site"), WebLink(2, "X", "", "Clear", type = WebLinkType.Clear)))
        start(record(1, "111"))
        EventBus.getDefault().post(ShowWeblinkEvent)
        idle()
        assertEquals(View.VISIBLE, activity.binding.viewWebLink.visibility)
        // The list's first child holds one button per link, in the saved order: the site first,
        // then Clear.
        val buttons = activity.binding.viewWebLinkList.getChildAt(0) as ViewGroup
        click(buttons.getChildAt(0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/", opened.action to opened.dataString)
        click(buttons.getChildAt(1))
        assertEquals(View.GONE, activity.binding.viewWebLink.visibility)
    }

    /** The toolbar's brightness item opens a slider that writes the system brightness. */
    @Test
    fun brightnessSliderFromTheToolbarWritesTheSystemSetting() {
        // One Cpu-type link, the only button in the toolbar.
        app.component.sharedPreference.setWebLinkData(arrayListOf(WebLink(1, "B", "", "Brightness", type = WebLinkType.Cpu)))
        start(record(1, "111"))
        EventBus.getDefault().post(ShowWeblinkEvent)
        idle()
        click((activity.binding.viewWebLinkList.getChildAt(0) as ViewGroup).getChildAt(0))
        (ShadowDialog.getLatestDialog() as ChangeScreenBrightnessDialog).findViewById<SeekBar>(R.id.seekBar).progress = 120
        // Setting the slider's progress to 120 is read back as a system brightness of 120.
        assertEquals(120, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    companion object {
        /**
         * One thread shared by every test of the class, so all database work runs on it in
         * submission order.
         */
        private val io = Executors.newSingleThreadExecutor()
    }

    /** A phone book with one contact, Alice, at 415 555 0100. */
    class Contacts : ContentProvider() {
        /**
         * Kept static, so the test and the provider instance Robolectric creates see the same
         * objects.
         */
        companion object {
            /** A read of the contacts releases [reading], then waits while [hold] is set. */
            val reading = Semaphore(0)
            /**
             * Volatile because the query runs on a different thread from the one that sets and
             * clears it.
             */
            @Volatile var hold: CountDownLatch? = null
        }
        override fun onCreate() = true
        /**
         * Answers by path. A phone lookup gets an empty photo cursor, and a phones query gets
         * Alice's number. Any other path gets the contact list, Alice with id 1; that read also
         * releases reading and waits on hold if it is set.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val path = uri.path ?: ""
            return when {
                path.contains("phone_lookup") -> MatrixCursor(arrayOf(ContactsContract.PhoneLookup.PHOTO_URI))
                path.contains("phones") -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("4155550100")) }
                else -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf(1L, "Alice")) }
                    .also { reading.release(); hold?.await() }
            }
        }
        /**
         * Type lookups return null and writes change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
