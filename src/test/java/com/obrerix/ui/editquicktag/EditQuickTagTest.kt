/*
 * Robolectric tests of the quick-tag editor and of tag forwarding, against the app's shared
 * preferences. The first test renames a tag and sets its number on screen, then checks what Save
 * stores and announces. The others move the first-use date back 10 or 100 days. They check whether
 * a non-free tag's number stays editable and whether its forwarding SMS is sent, with and without
 * an "unlimited" purchase. SentSms records each message sent.
 */
package com.obrerix.ui.editquicktag

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.SentSms
import com.obrerix.model.CallMessage
import com.obrerix.ui.purchase.purchase
import com.obrerix.ui.purchase.storeReports
import com.obrerix.utils.Constants
import com.obrerix.utils.QuickTagUtils
import com.obrerix.utils.SubscriptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The quick-tag editor stores names and forwarding numbers, within the licence checks. */
@RunWith(RobolectricTestRunner::class)
class EditQuickTagTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val prefs get() = app.component.sharedPreference

    private fun open() = Robolectric.buildActivity(EditQuickTagActivity::class.java).setup().get()

    /**
     * Idles the main looper so the list has bound its rows; !! fails if the row at that position
     * isn't bound.
     */
    private fun row(screen: EditQuickTagActivity, position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.binding.rcQuickTag.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun renamedTagAndItsForwardingNumberAreStoredAndAnnounced() {
        // First use today keeps every tag inside the trial.
        prefs.setFirstUsingDate(System.currentTimeMillis())
        var announced = 0
        // Counts local broadcasts of the settings-changed action.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced++ }
        }, IntentFilter("com.garretro.android.staging.ACTION_QUICKTAG_SETTING_CHANGED"))
        val screen = open()
        // Screen row 0 is stored under 1 in the label and number getters, and at index 0 of
        // quickTags.
        row(screen, 0).findViewById<EditText>(R.id.edtName).setText("Crew A")
        row(screen, 0).findViewById<EditText>(R.id.edtPhoneNumber).setText("5550100")
        screen.binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Crew A", prefs.getQuickTagLabel(1))
        assertEquals("5550100", prefs.getQuickTagAutoFwdPhoneNumber(1))
        assertEquals("Crew A" to "5550100", prefs.quickTags[0].let { it.title to it.autoFwdPhoneNumber })
        // A single save announces exactly once.
        assertEquals(1, announced)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** Whether the forwarding number of the first free and the first non-free tag can be edited. */
    private fun editable(firstUseDaysAgo: Long): Pair<Boolean, Boolean> {
        // Days become milliseconds in Long arithmetic, e.g. 100 days is 8,640,000,000 ms.
        prefs.setFirstUsingDate(System.currentTimeMillis() - firstUseDaysAgo * 24 * 60 * 60 * 1000)
        val screen = open()
        val tags = (screen.binding.rcQuickTag.adapter as EditQuickTagAdapter).data
        // Finds the first free and the first non-free tag, then reads editability from each row.
        // The lock icon must show exactly when the number field is disabled.
        return listOf(tags.indexOfFirst { it.isEnabledForFreeVersion }, tags.indexOfFirst { !it.isEnabledForFreeVersion })
            .map { row(screen, it) }
            .map {
                val locked = it.findViewById<View>(R.id.icLocked).visibility == View.VISIBLE
                assertEquals(locked, !it.findViewById<EditText>(R.id.edtPhoneNumber).isEnabled)
                !locked
            }.let { it[0] to it[1] }
    }

    @Test
    fun nonFreeTagsNumberLocksAfterTheNinetyDayTrialUnlessUnlimited() {
        assertEquals(true to true, editable(10))
        // At 100 days the non-free tag locks and the free one doesn't.
        assertEquals(true to false, editable(100))
        // A stored "unlimited" purchase lifts the lock again.
        app.component.billingClientManager.storeReports(purchase("unlimited"))
        assertEquals(true to true, editable(100))
    }

    /** The licence check on the forwarding SMS of a non-free tag. */
    @Test
    fun forwardingSmsOfANonFreeTagStopsAfterTheTrialUnlessUnlimited() {
        val tag = Constants.generateQuickTagMenuItems(app, prefs.settingQuicktagMoreItem()).first { !it.isEnabledForFreeVersion }
        // The forwarding number is set directly in preferences, not through the screen.
        prefs.setQuickTagAutoFwdPhoneNumber(tag.id, "5550100")
        val record = CallMessage().apply { phoneNumber = "+14155552013"; scheduleName = "Ann" }
        fun forwarded(firstUseDaysAgo: Long, type: SubscriptionType): Boolean {
            prefs.setFirstUsingDate(System.currentTimeMillis() - firstUseDaysAgo * 24 * 60 * 60 * 1000)
            // SentSms.all is a shared companion list, so each attempt starts from empty.
            SentSms.all.clear()
            QuickTagUtils.forwardSMSToMember(app, record, tag.id, 0, type)
            // True only if exactly one SMS went, and to the tag's number.
            return SentSms.all.map { it.first } == listOf("5550100")
        }
        assertTrue(forwarded(10, SubscriptionType.NORMAL))
        assertFalse(forwarded(100, SubscriptionType.NORMAL))
        assertTrue(forwarded(100, SubscriptionType.UNLIMITED))
    }

    @Test
    fun aPrivateCallersRecordIsForwardedWithItsNumberAsStored() {
        val tag = Constants.generateQuickTagMenuItems(app, prefs.settingQuicktagMoreItem()).first { it.isEnabledForFreeVersion }
        prefs.setQuickTagAutoFwdPhoneNumber(tag.id, "5550100")
        SentSms.all.clear()
        // An empty caller number doesn't stop the forward, and the body starts with the record's
        // schedule name.
        QuickTagUtils.forwardSMSToMember(app, CallMessage().apply { phoneNumber = ""; scheduleName = "Ann" }, tag.id, 0, SubscriptionType.NORMAL)
        assertEquals("5550100", SentSms.all.single().first)
        assertTrue(SentSms.all.single().second.startsWith("Ann"))
    }
}
