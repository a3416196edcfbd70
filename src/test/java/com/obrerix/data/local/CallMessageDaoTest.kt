/*
 * Tests AppDataManager over a real Room database file. The database is built with main-thread
 * queries allowed, so DAO calls run directly on the test thread. Each test opens the file, and
 * close deletes it, so every test starts empty. await is shared with other tests: it keeps an
 * observer attached so the LiveData is active, idles the main looper until a value arrives, and
 * always detaches the observer.
 */
package com.obrerix.data.local

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.obrerix.data.AppDataManager
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Observes until Room's background query has delivered a value to the main thread. */
internal fun <T> LiveData<T>.await(): T {
    // A no-op observer that only makes the LiveData active so Room runs its query.
    val observer = Observer<T> { }
    observeForever(observer)
    try {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a non-null value ends the wait. A query whose result is null ends in the
            // AssertionError after 500 tries of 10 ms.
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    } finally {
        // Runs on return and on the timeout alike.
        removeObserver(observer)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallMessageDaoTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var dataManager: AppDataManager

    @Before
    fun open() {
        // Allowing main-thread queries lets the data manager be called directly on the test
        // thread.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "dao-test.db").allowMainThreadQueries().build()
        dataManager = AppDataManager(AppDbHelper(db), context)
    }

    @After
    fun close() {
        db.close()
        // Deleting the file keeps one test's rows out of the next.
        context.deleteDatabase("dao-test.db")
    }

    /**
     * scheduleFromDate is always date + 5, so the row dated 300 must come back with 305.
     */
    private fun row(phone: String, date: Long, blank: Boolean = false) = CallMessage().apply {
        phoneNumber = phone
        this.date = date
        type = 1
        callType = 1
        isRecordBlank = blank
        scheduleFromDate = date + 5
        scheduleName = "Visit"
        isMmsCustom = true
    }

    @Test
    fun rowsComeBackNewestFirstThroughTheBlanklistJoinAndSurviveReopening() {
        // Inserted out of date order. After the blanklist item is added, the database is closed
        // and reopened so the rows must come back from the file.
        dataManager.insertCallMessages(listOf(row("+15550001", 100), row("+15550002", 300), row("+15550001", 200)))
        dataManager.insertOrUpdateBlanklistItem(BlanklistItem().apply { phoneNumber = "+15550001" })
        db.close()
        db = Room.databaseBuilder(context, AppDatabase::class.java, "dao-test.db").allowMainThreadQueries().build()
        dataManager = AppDataManager(AppDbHelper(db), context)

        val rows = dataManager.getAllCallMessages().await().map { it.callMessage }
        // Sorted newest first whatever the insert order; the blanklisted number still returns both
        // its rows.
        assertEquals(listOf(300L, 200L, 100L), rows.map { it.date })
        assertEquals(listOf("+15550002", "+15550001", "+15550001"), rows.map { it.phoneNumber })
        val first = rows[0]
        assertTrue(first.id > 0 && first.isMmsCustom && first.type == 1 && first.callType == 1)
        assertEquals(305L, first.scheduleFromDate)
        assertEquals("Visit", first.scheduleName)
        // The newest date among the rows.
        assertEquals(300L, dataManager.getLastCallDate())
    }

    @Test
    fun onlyABlankRecordIsOfferedForTakeOver() {
        // An empty table offers no blank record.
        assertNull(dataManager.getIdCallMessageBlank())
        dataManager.insertCallMessage(row("", 100, blank = true))
        dataManager.insertCallMessage(row("+15550001", 200))

        val blank = dataManager.getIdCallMessageBlank()!!
        assertTrue(blank.isRecordBlank)
        blank.isRecordBlank = false
        blank.phoneNumber = "+15550003"
        dataManager.updateCallMessage(blank)
        // Once the flag is cleared and saved, no blank record remains to offer.
        assertNull(dataManager.getIdCallMessageBlank())
        assertEquals("+15550003", dataManager.getCallMessageById(blank.id)!!.phoneNumber)
    }

    @Test
    fun valuesAreBoundAsParameters() {
        dataManager.insertCallMessages(listOf(row("+15550001", 100), row("+15550002", 200)))

        // A quote-laden value matches neither stored number, so it is bound as a value rather than
        // spliced into the SQL.
        assertEquals(0, dataManager.getAllCallMessageSamePhone("' OR '1'='1").size)
        val second = dataManager.getAllCallMessageSamePhone("+15550002").single().callMessage
        dataManager.updateCallMessageField(second.id, false)
        // Only the second row is changed; the first keeps isNew true as inserted.
        assertEquals(listOf(true, false), dataManager.getAllCallMessage().sortedBy { it.date }.map { it.isNew })
    }
}
