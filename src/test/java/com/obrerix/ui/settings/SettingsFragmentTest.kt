/*
 * Tests the settings page that MoreActivity hosts. Each test launches the activity with launch,
 * idles the looper, looks up its single SettingsFragment with settings, acts on the binding, and
 * then checks the stored preferences and the views. After controller.recreate the old fragment is
 * gone, so settings must be called again to reach the rebuilt one. The tests cover toggles,
 * dialogs kept or dropped across recreation, seek bars, colour, search, permissions, the trial and
 * the stored version.
 */
package com.obrerix.ui.settings

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.flask.colorpicker.ColorPickerView
import com.garretro.android.BuildConfig
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.ui.error.ErrorFragment
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.purchase.purchase
import com.obrerix.ui.purchase.storeReports
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * A getter, so the store is read from the current application at each use.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as PhoneTagsApp).component.sharedPreference

    /**
     * launch passes no tab extra, and setup runs create through resume.
     */
    private fun launch(): ActivityController<MoreActivity> {
        // A phone has shared storage and a value for the setting the permissions panel reads.
        ShadowEnvironment.addExternalDir("storage")
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 1)
        return Robolectric.buildActivity(MoreActivity::class.java).setup()
    }

    private fun settings(controller: ActivityController<MoreActivity>): SettingsFragment {
        // Idling first lets pending fragment transactions commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one SettingsFragment is attached.
        return controller.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Counts background spans, not views, across all text views at any depth, so a text with two
     * highlights counts twice.
     */
    private fun highlights(group: ViewGroup): Int = (0 until group.childCount).map { group.getChildAt(it) }.sumOf { view ->
        when (view) {
            is ViewGroup -> highlights(view)
            is TextView -> (view.text as? Spanned)?.getSpans(0, view.text.length, BackgroundColorSpan::class.java)?.size ?: 0
            else -> 0
        }
    }

    @Test
    fun toggledSettingsAreStoredAndShownSelectedAfterRecreation() {
        val controller = launch()
        // The current value is read first, so the test holds whichever default the store starts
        // with.
        val showDuplicate = prefs.settingsScreenShowDuplicate
        // A fresh settings lookup before each tap, rather than a kept binding.
        settings(controller).binding.layoutScreenSettingsShowDuplicate.performClick()
        settings(controller).binding.layoutTimeFormat24.performClick()
        assertEquals(!showDuplicate, prefs.settingsScreenShowDuplicate)
        // Picking the 24-hour layout stores time format 1.
        assertEquals(1, prefs.settingsTimeFormat())

        controller.recreate()
        val binding = settings(controller).binding
        // Each layout's selected state is rebuilt from the stored values, not kept from the old
        // views.
        assertEquals(!showDuplicate, binding.layoutScreenSettingsShowDuplicate.isSelected)
        assertTrue(binding.layoutTimeFormat24.isSelected && !binding.layoutTimeFormat12.isSelected)
    }

    @Test
    fun aDialogOpenWhenTheScreenIsRecreatedComesBackOnlyIfItNeedsNothingItWasBuiltWith() {
        val controller = launch()
        // The screen has settled (its search field's 300 ms set-up has run) before each turn.
        val recreate = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); controller.recreate() }
        // Lists the class names of the fragments in the page's child manager; those fragments are
        // its dialogs.
        val dialogs = { settings(controller).childFragmentManager.fragments.map { it.javaClass.simpleName } }
        settings(controller).binding.btnShowTimestampFirstRecordInfo.performClick()
        recreate()
        // The timestamp hint dialog is rebuilt after recreation.
        assertEquals(listOf("HintShowTimestampFirstRecordDialog"), dialogs())
        // Dismissing it leaves no dialog before the loop starts.
        settings(controller).childFragmentManager.fragments.forEach { (it as DialogFragment).dismiss() }
        listOf<(FragmentSettingsBinding) -> View>({ it.btnCameraInfo }, { it.btnAppointmentInfo }, { it.btnExportFile }, { it.btnRestoreFile })
            .forEach { button ->
                button(settings(controller).binding).performClick()
                // Each of these four buttons opens exactly one dialog.
                assertEquals(1, dialogs().size)
                recreate()
                // After recreation the dialog is gone, so each turn of the loop starts with none
                // open.
                assertEquals(emptyList<String>(), dialogs())
            }
    }

    @Test
    fun recordSeekBarStepStoresItsSizesAndMovesTheToolbarBar() {
        val binding = settings(launch()).binding
        // Step 4 on the record bar stores phone text size 18 and date text size 14.
        binding.seekBarRecord.setProgress(4f)
        assertEquals(18, prefs.settingsRecordPhoneTextSize())
        assertEquals(14, prefs.settingsRecordDateTextSize())
        // The toolbar bar follows one step lower: step 3 is icon size 20.
        assertEquals(3, binding.seekBarToolbarHeader.progress)
        assertEquals(20, prefs.settingsHeaderIconSize())
    }

    @Test
    fun colourPickedForTheStatusBarIsStoredAndApplied() {
        val controller = launch()
        // Opens an alert dialog whose content view is the colour picker.
        settings(controller).binding.btnChangeThemeColorHeader.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as ColorPickerView).setSelectedColor(Color.GREEN)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets whatever the positive button posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.GREEN, prefs.settingColorStatusBar())
        // The picked colour is stored and also set on the activity window's status bar.
        assertEquals(Color.GREEN, controller.get().window.statusBarColor)
    }

    @Test
    fun searchHighlightsAndCountsMatchingSettingsAndEmptySearchClearsIt() {
        val fragment = settings(launch())
        val binding = fragment.binding
        val search = binding.layoutEdtSearch.findViewById<EditText>(R.id.edtSearch)
        search.setText("calendar")
        val found = highlights(binding.layoutContent)
        // The search "calendar" highlights more than one match across the page.
        assertTrue(found > 1)
        assertEquals(View.VISIBLE, binding.tvResultCount.visibility)
        // The shown count equals the number of highlight spans.
        assertEquals(fragment.getString(R.string.search_results, found.toString()), binding.tvResultCount.text.toString())

        search.setText("")
        // An empty search removes every highlight.
        assertEquals(0, highlights(binding.layoutContent))
        assertEquals(View.INVISIBLE, binding.tvResultCount.visibility)
    }

    @Test
    fun speakerTogglesStoreOutAndInCalls() {
        val binding = settings(launch()).binding
        // The speaker row turns both out and in calls on.
        binding.layoutViewSpeakerOn.performClick()
        assertTrue(prefs.settingOutCalls() && prefs.settingInCalls())
        assertTrue(binding.viewOutCalls.isSelected && binding.viewInCalls.isSelected)
        // The in-calls view then turns only in calls off, leaving out calls on.
        binding.viewInCalls.performClick()
        assertTrue(prefs.settingOutCalls() && !prefs.settingInCalls())
        assertTrue(binding.viewOutCalls.isSelected && !binding.viewInCalls.isSelected)
    }

    @Test
    fun permissionsPanelOpensTheSystemSettingsScreens() {
        val controller = launch()
        val panel = settings(controller).binding.layoutAppPermissions
        val started = shadowOf(controller.get())
        // Storage access opens the all-files-access screen for this app's package.
        panel.findViewById<LinearLayout>(R.id.llAccessStorage).performClick()
        started.nextStartedActivity.let {
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, it.action)
            assertEquals("package:com.garretro.android.staging", it.dataString)
        }
        // Contacts access opens the app's details screen for the same package URI.
        panel.findViewById<LinearLayout>(R.id.llAccessContact).performClick()
        started.nextStartedActivity.let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.action)
            assertEquals("package:com.garretro.android.staging", it.dataString)
        }
        panel.findViewById<LinearLayout>(R.id.layoutApprovedApp).performClick()
        // Only the action is checked for the unknown-sources screen.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.nextStartedActivity.action)
    }

    @Test
    fun taskbarSectionIsShownDuringTheTrialHiddenAfterItUnpaidAndShownWhenUnlimited() {
        val day = TimeUnit.DAYS.toMillis(1)
        // A first-use date ten days back shows the taskbar section.
        prefs.setFirstUsingDate(System.currentTimeMillis() - 10 * day)
        val fragment = settings(launch())
        assertEquals(View.VISIBLE, fragment.binding.layoutTaskbarSetting.visibility)

        // At 100 days back the section hides, after updateUISettings re-reads the state.
        prefs.setFirstUsingDate(System.currentTimeMillis() - 100 * day)
        fragment.updateUISettings(false)
        assertEquals(View.GONE, fragment.binding.layoutTaskbarSetting.visibility)

        (RuntimeEnvironment.getApplication() as PhoneTagsApp).component.billingClientManager.storeReports(purchase("unlimited"))
        fragment.updateUISettings(false)
        assertEquals(View.VISIBLE, fragment.binding.layoutTaskbarSetting.visibility)
    }

    @Test
    fun appInfoShowsTheVersionNameTheFirstStartStored() {
        // StartActivity runs first and stores the version name that settings later shows.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertEquals(BuildConfig.VERSION_NAME, settings(launch()).binding.tvAppFirstInstallVersion.text.toString())
    }

    @Test
    fun settingActivityHostsTheSupportPage() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Idling commits the transaction that places the page into frmMain.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.frmMain)
        // SettingActivity shows ErrorFragment, the support page, and that fragment reaches the
        // resumed state.
        assertTrue(page is ErrorFragment && page.isResumed)
    }
}
