/*
 * Tests the removal check from end to end. Three calls are logged and synced into the app's
 * records. The call log is then rebuilt with only the third call, so syncDeleteMessage offers the
 * first two. On the confirmation screen, one offered record is deleted and the other retained.
 * After that, nothing is offered again.
 */
package com.obrerix.ui.confirmRemovingMessage

import android.content.ContentValues
import android.os.Looper
import android.provider.CallLog
import com.obrerix.PhoneLogProvider
import com.obrerix.PhoneTagsApp
import com.obrerix.model.TaskType
import com.obrerix.utils.DataUtils
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Records whose call-log entry is gone are offered for removal, deleted or retained once. */
@RunWith(RobolectricTestRunner::class)
class ConfirmRemovingMessageTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val now = System.currentTimeMillis()
    private val day = 24 * 3600 * 1000L
    private val numbers = listOf("02071234567", "07700900123", "01614960000")

    /** A fresh call log holding the calls whose index is given; _id stays the call's own. */
    private fun callLog(vararg kept: Int) {
        // A newly built provider is registered for the authority, so the log starts empty before
        // the kept calls go in.
        Robolectric.buildContentProvider(PhoneLogProvider::class.java).create(CallLog.AUTHORITY)
        kept.forEach { i ->
            app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
                // Index 0 gets _id 1 and is three days old, index 2 gets _id 3 and is one day old,
                // so the list order is oldest first.
                put(CallLog.Calls._ID, i + 1); put(CallLog.Calls.NUMBER, numbers[i]); put(CallLog.Calls.DATE, now - (3 - i) * day)
                put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE); put(CallLog.Calls.DURATION, 30)
            })
        }
    }

    /**
     * Gives up after 300 passes, about 3 seconds of sleeps.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /**
     * Read on a worker thread, since Room refuses the main thread, then sorted oldest first.
     */
    private fun rows() = Executors.newSingleThreadExecutor().submit<List<com.obrerix.model.CallMessage>> {
        app.component.dataManager.getAllCallMessage()
    }.get().sortedBy { it.date }

    /**
     * Takes the first list the check emits and compares numbers as the call log holds them, before
     * formatting.
     */
    private fun offered() = DataUtils.syncDeleteMessage(app).subscribeOn(Schedulers.io()).blockingFirst().map { it.orgPhoneNumber }

    @Test
    fun removedCallsAreOfferedThenDeletedOrRetainedAndNotOfferedAgain() {
        app.component.getSharedPreference().setCountryCode("gb")
        app.component.getSharedPreference().setCountryPhoneCode("+44")
        callLog(0, 1, 2)
        var synced = false
        DataUtils.syncData(app) { synced = true }
        waitFor { synced }
        // Every synced call is still in the log, so nothing is offered.
        assertEquals(emptyList<String>(), offered())

        callLog(2)
        assertEquals(numbers.take(2).toSet(), offered().toSet())
        // The offered records are also left in PhoneTagsApp.callMessagesDeleted.
        assertEquals(numbers.take(2).toSet(), PhoneTagsApp.callMessagesDeleted.map { it.orgPhoneNumber }.toSet())

        // Oldest first and highlighted: Delete takes the first, Retain the second, then the screen closes.
        val screen = Robolectric.buildActivity(ConfirmRemovingMessageActivity::class.java).setup().get()
        screen.binding.btnDelete.performClick()
        screen.binding.btnRetain.performClick()
        assertTrue(screen.isFinishing)
        // Delete marks the record with the Deleted task id rather than removing the row, and
        // Retain sets isSkipDelete.
        waitFor { rows()[0].taskId == TaskType.Deleted.value && rows()[1].isSkipDelete }

        assertEquals(3, rows().size)
        // The third record, still in the log, is untouched.
        assertEquals(0, rows()[2].taskId)
        // Neither the deleted nor the retained record is offered again.
        assertEquals(emptyList<String>(), offered())
    }
}
