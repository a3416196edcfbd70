/*
 * Tests the quick-message screen against the real Room store. Helpers write topics and call
 * records on a single-use executor thread and open QuickMessageActivity with a call record in its
 * "call_messages" extra. The screen's list has one group row per topic, and expand taps a group's
 * header and waits for its child list of messages. until steps the main looper the way the
 * blanklist tests do, but for up to 500 rounds, about 10 s of looper time.
 */
package com.obrerix.ui.quickMsg

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.SentSms
import com.obrerix.data.local.await
import com.obrerix.model.CallMessage
import com.obrerix.model.QuickMsgItem
import com.obrerix.view.widget.EnterQuickMsgDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors

/** Quick messages are kept in Room by topic, and a chosen one is sent by SMS. */
@RunWith(RobolectricTestRunner::class)
class QuickMessageTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val data get() = app.component.dataManager

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Each round advances the looper 20 ms and sleeps 10 ms, so background Room work can post its
     * results before the check.
     */
    private fun until(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(10)
        }
        // Reached only when all 500 rounds end with the check still false.
        throw AssertionError("timed out")
    }

    /**
     * Each call stores a new item under the given topic, and a topic exists only through its
     * items.
     */
    private fun message(topic: String, content: String) =
        io { data.insertOrUpdateQuickMsgItem(QuickMsgItem().apply { topicName = topic; msgContent = content }) }

    /**
     * Blocks on the load and pairs each item's topic with its content, so assertions compare plain
     * pairs.
     */
    private fun stored() = data.loadQuickMsgList().await().map { it.topicName to it.msgContent }

    /** A called number's row, whose phone-log id differs from its Room id. */
    private fun record() = CallMessage().apply { id = 7; localId = 901; phoneNumber = "5552013344"; orgPhoneNumber = "5552013344"; type = 2 }
        .also { io { data.insertCallMessage(it) } }

    /**
     * The record travels in the intent. setup runs create through resume, so the list is laid out.
     */
    private fun open(record: CallMessage) = Robolectric.buildActivity(QuickMessageActivity::class.java,
        Intent(app, QuickMessageActivity::class.java).putExtra("call_messages", record)).setup().get()

    /**
     * No measuring here, unlike the blanklist helper: the set-up activity has already laid the
     * list out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * indexOfFirst gives -1 for a topic not yet loaded, and findViewHolderForAdapterPosition(-1)
     * returns null. A null result therefore means the group is not shown yet.
     */
    private fun group(screen: QuickMessageActivity, topic: String): View? = screen.binding.listMessage
        .findViewHolderForAdapterPosition(screen.messagesAdapter.data.indexOfFirst { it.groupName == topic })?.itemView

    /** Opens the topic's group and returns its row once its messages show. */
    private fun expand(screen: QuickMessageActivity, topic: String): View {
        // Waits for the group, since the topics load from Room after the screen opens.
        until { group(screen, topic) != null }
        group(screen, topic)!!.findViewById<View>(R.id.btnHeader).performClick()
        // The header tap only starts the expansion. The child list counts as open once it is
        // visible and has laid out at least one message row.
        until { group(screen, topic)?.findViewById<RecyclerView>(R.id.listMessageChild)?.let { it.visibility == View.VISIBLE && it.childCount > 0 } == true }
        // Looked up again, because rebinding may have given the group a new view holder.
        return group(screen, topic)!!
    }

    @Test
    fun chosenQuickMessageIsSentToTheRecordsNumberAndTheSentTimeStored() {
        // Each of these tests begins with nothing stored, so this is the only message.
        message("Visits", "Running 10 minutes late.")
        val record = record()
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        SentSms.all.clear()
        // Counts every sync broadcast sent through the local broadcast manager.
        var synced = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { synced++ }
        }, IntentFilter("com.garretro.android.staging.ACTION_SYNC_DATA"))
        val screen = open(record)
        // Tapping a message copies its text into the edit field.
        expand(screen, "Visits").findViewById<RecyclerView>(R.id.listMessageChild).row(0).performClick()
        assertEquals("Running 10 minutes late.", screen.binding.edtMessage.text.toString())
        // Taken before the send, so the stored sent time must not be earlier.
        val before = System.currentTimeMillis()
        screen.binding.btnSave.performClick()

        // The text goes to the record's number, and only one text is sent.
        assertEquals(listOf("5552013344" to "Running 10 minutes late."), SentSms.all)
        // The record is fetched by its Room id. Its sent time is written off the main thread,
        // hence the wait.
        until { io { data.getCallMessageById(record.id) }!!.garreTroDate >= before }
        // A further second of looper time lets a broadcast posted to the main looper be delivered
        // before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, synced)
        // A successful send also closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun newTopicWithTwoMessagesIsStoredAndAnEmptyMessageIsNot() {
        val screen = open(record())
        // Opens the add dialog and opens its topic popup. The topic lambda then sets the topic,
        // the content is typed and Save is tapped; the dialog is returned for inspection.
        fun add(content: String, topic: (EnterQuickMsgDialog) -> Unit): EnterQuickMsgDialog {
            screen.binding.btnAdd.performClick()
            val dialog = ShadowDialog.getLatestDialog() as EnterQuickMsgDialog
            dialog.findViewById<View>(R.id.btnShowTopPic).performClick()
            topic(dialog)
            dialog.findViewById<EditText>(R.id.edtMsgContent).setText(content)
            dialog.findViewById<View>(R.id.btnSave).performClick()
            return dialog
        }
        // Curried, so one name yields a topic step that taps New topic and types the name.
        val newTopic = { name: String -> { dialog: EnterQuickMsgDialog ->
            dialog.topicPopupWindow!!.contentView.findViewById<View>(R.id.btnNewTopic).performClick()
            dialog.findViewById<EditText>(R.id.edtTopic).setText(name)
        } }
        add("Gate code 4411", newTopic("Crew"))
        // Waits for Crew to be listed, so the popup's first entry is Crew when the second message
        // is added.
        until { screen.messagesAdapter.data.map { it.groupName } == listOf("Crew") }
        // The second goes to the topic picked from the list of topics.
        add("Bring the ladder") { it.topicPopupWindow!!.contentView.findViewById<LinearLayout>(R.id.listTopic).getChildAt(0).performClick() }
        // An empty message keeps the dialog open, and its new topic is never stored.
        assertTrue(add("", newTopic("Empty")).isShowing)

        until { stored().size == 2 }
        // Compared as a set because the store's order is not asserted.
        assertEquals(setOf("Crew" to "Gate code 4411", "Crew" to "Bring the ladder"), stored().toSet())
    }

    @Test
    fun anAppendedMessageIsTakenBackByDeleteLastWhichClearingHides() {
        message("Visits", "On my way.")
        message("Visits", "Running late.")
        val screen = open(record())
        val text = screen.binding.edtMessage
        // Both Visits messages show as rows 0 and 1 of the expanded group.
        val child = expand(screen, "Visits").findViewById<RecyclerView>(R.id.listMessageChild)
        child.row(0).performClick()
        // The text after one appended message; taking the second back must return to exactly this.
        val first = text.text.toString()
        child.row(1).performClick()
        // The delete-last control appears once text has been appended.
        assertEquals(View.VISIBLE, screen.binding.viewDeleteLast.visibility)
        screen.binding.btnDeleteLastMessage.performClick()
        assertEquals(first, text.text.toString())

        // Appends again, so the full clear below starts from non-empty text.
        child.row(1).performClick()
        screen.binding.btnDelete.performClick()
        assertEquals("", text.text.toString())
        // Clearing all text also hides the delete-last control.
        assertEquals(View.GONE, screen.binding.viewDeleteLast.visibility)
    }

    @Test
    fun deletingATopicRemovesItsMessages() {
        message("Visits", "On my way.")
        message("Visits", "Running late.")
        message("Billing", "Invoice sent.")
        val screen = open(record())
        // The topic's delete button sits in the expanded group row, and it only opens a confirm
        // dialog.
        expand(screen, "Visits").findViewById<View>(R.id.btnDelete).performClick()
        // Confirming in the dialog removes the topic.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()

        // Billing alone remains listed, and its message is kept.
        until { screen.messagesAdapter.data.map { it.groupName } == listOf("Billing") }
        assertEquals(listOf("Billing" to "Invoice sent."), stored())
    }
}
