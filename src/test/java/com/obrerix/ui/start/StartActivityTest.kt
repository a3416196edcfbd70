/*
 * Tests how StartActivity routes a launch and what it records on a first run, under Robolectric.
 * Each test launches the activity, then reads the app component's shared-preference helper and the
 * next activity it started. The first test checks the first-run values and the move to sign-in,
 * then changes those values to look like an older install. The second test stores a signed-in
 * number so the launch skips sign-in, and exercises the intro screen.
 */
package com.obrerix.ui.start

import android.content.Intent
import android.view.View
import com.garretro.android.BuildConfig
import com.obrerix.PhoneTagsApp
import com.obrerix.ui.login.LoginActivity
import com.obrerix.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** First-run bookkeeping of the app's start, and the launcher's routes and the intro. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    /**
     * A getter rather than a stored value, so each access reads the current application. The cast
     * gives access to its component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val prefs get() = app.component.sharedPreference

    /**
     * setup() runs the create, start and resume steps, so StartActivity has already made its
     * routing decision when get() returns.
     */
    private fun launch(intent: Intent = Intent(app, StartActivity::class.java)) =
        Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()

    /**
     * Gives the class name of the next intent the activity started, or null when it started none.
     */
    private fun nextStarted(activity: StartActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun freshStartStoresVersionFirstRunAndFirstUseDateAndAnUpgradeIsAFirstRunAgain() {
        // Taken before the launch, so the stored first-use time can be checked to lie between this
        // and the moment of the check.
        val before = System.currentTimeMillis()
        val activity = launch()
        assertEquals(317, prefs.getAppVersionCode())
        assertTrue(prefs.isFirstTime())
        assertTrue(prefs.getFirstUsingDate() in before..System.currentTimeMillis())
        assertEquals(BuildConfig.VERSION_NAME, prefs.getVersionNameWhenFirstInstall())
        // No signed-in number yet: the launcher sends the user to sign in.
        assertEquals(LoginActivity::class.java.name, nextStarted(activity))
        assertTrue(activity.isFinishing)

        // A second start keeps the stored first-use date; an upgrade marks a first run again.
        val firstUse = before - 10L * 24 * 60 * 60 * 1000
        prefs.setFirstUsingDate(firstUse)
        prefs.setIsFirstTime(false)
        prefs.setAppVersionCode(316)
        prefs.saveVersionNameWhenFirstInstall("3.5.6")
        // Runs the application's onCreate again, as a fresh process start would, so the next
        // launch sees the changed values.
        app.onCreate()
        launch()
        // The first-use date and the first-install version name stay as set, while the version
        // code rises from 316 and the first-run flag turns on again.
        assertEquals(firstUse, prefs.getFirstUsingDate())
        assertEquals("3.5.6", prefs.getVersionNameWhenFirstInstall())
        assertEquals(317, prefs.getAppVersionCode())
        assertTrue(prefs.isFirstTime())
    }

    @Test
    fun firstRunShowsTheIntroWhoseContinueOpensTheMainScreenLaterStartsGoStraightOn() {
        // With a number stored, the launch no longer goes to LoginActivity as it did in the first
        // test.
        prefs.setLoginUserPhoneNumber("+14155550123")
        val intro = launch()
        assertFalse(intro.isFinishing)
        assertNull(shadowOf(intro).nextStartedActivity)
        assertEquals(View.VISIBLE, intro.binding.btnContinue.visibility)
        // The current value is read first, so the check holds whatever the default is.
        val taskBar = prefs.settingsTaskbarIsShowTaskbar()
        intro.binding.layoutShowTaskBar.performClick()
        assertEquals(!taskBar, prefs.settingsTaskbarIsShowTaskbar())
        assertEquals(!taskBar, intro.binding.layoutShowTaskBar.isSelected)

        // Continue both starts MainActivity and clears the first-run flag, which the next launch
        // depends on.
        intro.binding.btnContinue.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(intro))
        assertFalse(prefs.isFirstTime())

        val later = launch()
        assertEquals(MainActivity::class.java.name, nextStarted(later))
        assertTrue(later.isFinishing)

        // The demo from the settings and the help page shows the intro again.
        val demo = launch(Intent(app, StartActivity::class.java).putExtra("isDemo", true))
        assertFalse(demo.isFinishing)
        assertNull(shadowOf(demo).nextStartedActivity)
    }
}
