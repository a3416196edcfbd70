/*
 * Robolectric tests of the phone-log sync. PhoneLogProvider serves the call log and the SMS inbox
 * from in-memory SQLite tables. Each test writes calls and messages through the content resolver,
 * then runs DataUtils.syncData or delivers a broadcast to the receiver the manifest names. It then
 * reads the app's stored CallMessage rows back through the data manager. Recorder collects
 * EventBus events. Room work runs off the main thread, and waitFor drains the main looper so
 * callbacks posted there can run.
 */
package com.obrerix

import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.provider.Telephony
import android.telephony.TelephonyManager
import com.obrerix.data.local.await
import com.obrerix.model.CallMessage
import com.obrerix.utils.DataUtils
import com.obrerix.utils.eventbus.CallEndingActionEvent
import com.obrerix.utils.eventbus.CallingActionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Call log and SMS inbox of the test phone: one in-memory table each, queried as the app asks. */
class PhoneLogProvider : ContentProvider() {
    /**
     * Each provider instance gets its own database with no file, so the providers created in each
     * setUp start with empty tables.
     */
    private val db = SQLiteDatabase.create(null).apply {
        // Column names match the CallLog.Calls constants that call() writes and the app queries.
        execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, date INTEGER, number TEXT, type INTEGER, duration INTEGER)")
        // Column names match the Telephony.Sms constants that sms() writes.
        execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, type INTEGER, body TEXT, date INTEGER)")
    }

    /**
     * Any authority other than the call log's goes to the sms table, so the provider registered
     * under "sms" reads and writes that table.
     */
    private fun table(uri: Uri) = if (uri.authority == CallLog.AUTHORITY) "calls" else "sms"
    override fun onCreate() = true
    /**
     * Projection, selection, arguments and sort order pass straight to SQLite, so the app's own
     * filters and ordering are applied as written; grouping is never used.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)
    /**
     * Returns the uri with the new row id appended; an explicit _id in values is kept as the row
     * id.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))
    override fun getType(uri: Uri): String? = null
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PhoneLogSyncTest {
    /**
     * Events may be posted from a sync's worker thread while the test reads the list, hence the
     * copy-on-write list.
     */
    class Recorder {
        val events = CopyOnWriteArrayList<Any>()
        @Subscribe fun onCalling(event: CallingActionEvent) { events.add(event) }
        @Subscribe fun onCallEnding(event: CallEndingActionEvent) { events.add(event) }
    }

    private val app = RuntimeEnvironment.getApplication() as PhoneTagsApp
    /**
     * These are getters, so each use reads the app component as it is at that moment.
     */
    private val prefs get() = app.component.getSharedPreference()
    private val dataManager get() = app.component.dataManager
    private val recorder = Recorder()
    /**
     * Taken once per test instance; every call and message date below is an offset from it.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        // Fresh providers are registered for both authorities before any test inserts data.
        Robolectric.buildContentProvider(PhoneLogProvider::class.java).create(CallLog.AUTHORITY)
        Robolectric.buildContentProvider(PhoneLogProvider::class.java).create("sms")
        // With these codes the sync turns local numbers into +44 form, e.g. 02071234567 into
        // +442071234567.
        prefs.setCountryCode("gb")
        prefs.setCountryPhoneCode("+44")
        // Unregistered in tearDown, so the recorder stops collecting once its test ends.
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
    }

    /**
     * Calls default to incoming, and every call lasts 30 seconds.
     */
    private fun call(number: String, date: Long, type: Int = CallLog.Calls.INCOMING_TYPE) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.DATE, date); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DURATION, 30)
        })
    }

    private fun sms(number: String, date: Long, body: String) {
        app.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            // Type 1 is the inbox message type.
            put(Telephony.Sms.ADDRESS, number); put(Telephony.Sms.DATE, date); put(Telephony.Sms.TYPE, 1); put(Telephony.Sms.BODY, body)
        })
    }

    /** Room refuses the main thread, which is the test's thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls up to 500 times, about 5 seconds of sleeps. It idles the main looper first on each
     * pass so callbacks posted there run before the check.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun sync(isIncomingCall: Boolean = false) {
        var done = false
        // The completion callback sets done, and waitFor returns once it is seen.
        DataUtils.syncData(app, isIncomingCall = isIncomingCall) { done = true }
        waitFor { done }
    }

    /** Delivers the broadcast to the one receiver the manifest names for it. */
    private fun broadcast(intent: Intent) {
        // single() fails unless exactly one receiver matches. The receiver is then built by name
        // and called directly with the app as context.
        val receiver = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(receiver).newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    /**
     * Uses the await helper from the DAO test file on the LiveData, then unwraps each joined row's
     * callMessage.
     */
    private fun rows() = dataManager.getAllCallMessages().await().map { it.callMessage }

    @Test
    fun syncCopiesCallsAndSmsOnceNewestFirstWithFormattedNumbers() {
        // Entries four, three, two and one day old alternate between calls and messages and
        // between the two numbers.
        val day = 24 * 3600 * 1000L
        call("02071234567", now - 4 * day)
        sms("07700900123", now - 3 * day, "See you")
        call("07700900123", now - 2 * day, CallLog.Calls.MISSED_TYPE)
        sms("02071234567", now - day, "Thanks")

        sync()

        val rows = rows()
        // Newest first: Thanks (1 day), missed call (2), See you (3), first call (4). SMS rows
        // have type 1 and call rows type 0.
        assertEquals(listOf("+442071234567", "+447700900123", "+447700900123", "+442071234567"), rows.map { it.phoneNumber })
        assertEquals(listOf(1, 0, 1, 0), rows.map { it.type })
        // The missed call is stored with callType 2, so the app's code differs from CallLog's own
        // missed type.
        assertEquals(2, rows[1].callType)
        assertEquals("Thanks", rows[0].message)
        assertTrue(prefs.getLastSyncDate() >= now)

        // A repeat sync with nothing new must add no rows.
        sync()
        assertEquals(4, rows().size)
    }

    @Test
    fun laterCallsOfANumberContinueItsRowThatDayAndTakeItsTagOnAnotherDay() {
        val day = 24 * 3600 * 1000L
        // Ten o'clock tomorrow, so adding one minute stays on the same day and adding one day
        // lands on the next.
        val tomorrow = Calendar.getInstance().apply { timeInMillis = now + day; set(Calendar.HOUR_OF_DAY, 10) }.timeInMillis
        call("02071234567", tomorrow)
        sync()
        val first = rows().single().apply { quickTagId = 3 }
        // Room refuses the main thread, so the update runs through offMain.
        offMain { dataManager.updateCallMessage(first) }

        call("02071234567", tomorrow + 60_000)
        sync()
        // The second call that day raises the existing row's count instead of adding a row.
        assertEquals(first.count + 1, rows().single().count)

        call("02071234567", tomorrow + day)
        sync()
        // The next day's call gets a new row, and that row carries the earlier tag 3.
        assertEquals(listOf(3, 3), rows().map { it.quickTagId })
    }

    @Test
    fun nextCallTakesOverTheBlankRecord() {
        // A blank record holding a tag and a schedule but no number, waiting for the next call.
        val blank = CallMessage().apply {
            date = now; isRecordBlank = true; quickTagId = 3; isScheduled = true; scheduleName = "Visit"; scheduleFromDate = now + 3600_000
        }
        offMain { dataManager.insertCallMessage(blank) }
        val blankId = rows().single().id
        call("02071234567", now + 1000)

        // Run as an incoming-call sync, the call at now + 1 second fills the blank record.
        sync(isIncomingCall = true)

        val row = rows().single()
        assertEquals(blankId, row.id)
        assertEquals("+442071234567", row.phoneNumber)
        assertEquals(3, row.quickTagId)
        // The row keeps its id, tag and schedule. It is now flagged as added from a blank record
        // and is no longer blank.
        assertTrue(row.isScheduled && row.isAddedBlankRecord && !row.isRecordBlank)
        assertEquals("Visit", row.scheduleName)
        assertEquals(now + 3600_000, row.scheduleFromDate)
        // Exactly one call-ending event is posted, and it carries the filled record.
        assertEquals(blankId, (recorder.events.single() as CallEndingActionEvent).callMessage.id)
    }

    @Test
    fun ringingThenIdleSignalsTheCallSwitchesTheSpeakerAndSyncs() {
        // Enables the in-call setting before the ringing broadcast.
        prefs.saveSettingInCalls(true)
        call("02071234567", now)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "02071234567"))
        // Waits in real time rather than idling the looper before checking the speaker.
        Thread.sleep(1500)
        assertTrue(audio.isSpeakerphoneOn)

        broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        // Advances the main looper's clock by 100 ms, then waits until the sync has stored the
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { offMain { dataManager.getItemCount() } == 1 }

        val calling = recorder.events.filterIsInstance<CallingActionEvent>()
        assertEquals(listOf(true, false), calling.map { it.isCalling })
        // The idle broadcast carries no number, yet both calling events report it.
        assertEquals(listOf("02071234567", "02071234567"), calling.map { it.phone })
        assertEquals("+442071234567", rows().single().phoneNumber)
    }

    @Test
    fun receivedSmsRunsASync() {
        sms("07700900123", now, "Hello")

        // An empty pdus array is enough for the receiver to start a sync that copies the inbox
        // message.
        broadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { offMain { dataManager.getItemCount() } == 1 }

        assertEquals("Hello", rows().single().message)
    }
}
