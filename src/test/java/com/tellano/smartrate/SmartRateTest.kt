/*
 * Drives the rating prompt through simulated app starts: session() re-runs SmartRate.init, resumes
 * a new Activity kept in activity for reading started intents, drains the main looper and returns
 * the newest dialog if it is showing. Each test runs SESSIONS_UNTIL_PROMPT sessions to reach the
 * prompt, presses one of its buttons and checks that later sessions stay silent.
 */
package com.tellano.smartrate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.garretro.android.R
import com.tellano.smartrate.interactor.ShouldShowRating.Companion.SESSIONS_UNTIL_PROMPT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmartRateTest {

    private lateinit var activity: Activity

    /** One app start: init counts the session, the prompt (if due) shows over the resumed activity. */
    private fun session(): Dialog? {
        SmartRate.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog from an earlier session stays the latest one after it closes, so only a dialog
        // that is showing counts as a prompt.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    }

    @Test
    fun promptComesAfterEnoughSessionsAndNeverAskStopsIt() {
        repeat(SESSIONS_UNTIL_PROMPT - 1) { assertNull(session()) }
        session()!!.findViewById<View>(R.id.btnRateNever).performClick()
        // With a threshold of 3 this runs six more sessions, enough to reach the threshold twice
        // more.
        repeat(SESSIONS_UNTIL_PROMPT * 2) { assertNull(session()) }
    }

    @Test
    fun rateOpensTheStorePageOfThisAppAndStopsThePrompt() {
        repeat(SESSIONS_UNTIL_PROMPT - 1) { session() }
        session()!!.findViewById<View>(R.id.btnRateNow).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.garretro.android.staging", intent.dataString)
        repeat(SESSIONS_UNTIL_PROMPT * 2) { assertNull(session()) }
    }
}
