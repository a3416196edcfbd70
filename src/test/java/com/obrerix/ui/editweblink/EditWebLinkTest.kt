/*
 * Robolectric tests of the web-link editor against shared preferences. One test appends an https
 * link and a Maps search after the default links, then saves with the right nav button. The other
 * replaces the stored list with a custom link and checks that Default restores the default ids and
 * links.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.WebLink
import com.obrerix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The web-link editor stores what is added, in order, and Default brings back the defaults. */
@RunWith(RobolectricTestRunner::class)
class EditWebLinkTest {
    private val prefs get() = (RuntimeEnvironment.getApplication() as PhoneTagsApp).component.sharedPreference

    private fun open() = Robolectric.buildActivity(EditWebLinkActivity::class.java).setup().get()

    private fun row(screen: EditWebLinkActivity, position: Int): View {
        // Moves the looper clock on 50 ms so delayed layout work runs before the row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return screen.binding.rcQuickTag.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the view with this id in the most recently shown dialog.
     */
    private fun choose(option: Int) = ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()

    @Test
    fun addedLinkAndMapLinkAreSavedInThatOrderAfterTheOthers() {
        val screen = open()
        // Index of the first added row, right after the defaults.
        val end = Constants.DEFAULT_WEB_LINKS.size
        screen.binding.viewAddNew.performClick()
        row(screen, end).findViewById<View>(R.id.llName).performClick()
        // Picking https names the row "Https".
        choose(R.id.tvHttps)
        row(screen, end).findViewById<EditText>(R.id.edtName).setText("https://example.org/crew")
        // A choice made on the last row appended the next one.
        row(screen, end + 1).findViewById<View>(R.id.llName).performClick()
        choose(R.id.tvMaps)
        // The Maps option asks for a place; Done stores it as a Google Maps search link.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtCustom).apply {
            setText("Boston")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        screen.binding.navBtnRight.performClick()

        val saved = prefs.getWebLinkData()
        // The defaults keep their place and order ahead of the added links.
        assertEquals(Constants.DEFAULT_WEB_LINKS.map { it.link }, saved.take(end).map { it.link })
        assertEquals(listOf("Https" to "https://example.org/crew", "Boston" to "https://google.com/maps/search/Boston"),
            saved.subList(end, end + 2).map { it.name to it.link })
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun defaultPutsTheDefaultLinksBack() {
        // A single custom link replaces the defaults before the screen opens.
        prefs.setWebLinkData(arrayListOf(WebLink(1, "", "https://example.org", "Mine")))
        val screen = open()
        screen.binding.btnDefaultLink.performClick()
        // In this dialog the negative button is the one that applies the defaults.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.navBtnRight.performClick()

        // Compares ids as well as links, so the custom "Mine" entry must be gone.
        assertEquals(Constants.DEFAULT_WEB_LINKS.map { it.id to it.link }, prefs.getWebLinkData().map { it.id to it.link })
    }
}
