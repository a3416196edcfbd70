/*
 * Tests the export, restore and device-record trimming dialogs against the app's real data manager
 * and preferences. These run inside a SettingActivity host or the More screen's settings page.
 * Database reads and writes go through io(), and until() drains the main looper while background
 * loads finish. Exports are found as files under the external Documents folder. The restore tests
 * first export, then empty the data, then restore from those files.
 */
package com.obrerix.view.widget

import android.Manifest
import android.app.AppOpsManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.garretro.android.R
import com.google.gson.Gson
import com.obrerix.PhoneTagsApp
import com.obrerix.data.local.await
import com.obrerix.base.BaseActivity
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.WebLink
import com.obrerix.ui.settings.SettingActivity
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.settings.SettingsFragment
import com.obrerix.view.widget.devicerecords.DeviceRecordDialog
import com.obrerix.view.widget.exportdialog.ExportDataDialog
import com.obrerix.view.widget.restoredialog.RestoreDataDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Backup (export), restore (import) and trimming the device records. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    private val dm get() = app.component.dataManager
    private val prefs get() = app.component.sharedPreference
    /**
     * The folder the export dialog writes to and the restore dialog reads from.
     */
    private val docs get() = File(Environment.getExternalStorageDirectory(), "Documents/garreTro")
    /**
     * Noon on 10, 11 and 12 January 2024, because Calendar counts months from 0.
     */
    private val days = (10..12).map { Calendar.getInstance().apply { set(2024, 0, it, 12, 0, 0) }.timeInMillis }

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // A phone has a value for the setting the settings page's permissions panel reads.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 1)
        // All-files access (API 30+), without which the dialogs hand over to the permission screen.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Room refuses the main thread; the dialogs' own loads run on background threads too. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Up to 500 rounds of draining the main looper, checking and sleeping 10 ms. That gives
     * background work at least five seconds before the test fails.
     */
    private fun until(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Built lazily and only once per test, so each dialog in a test shares the same host.
     */
    private val hostActivity: BaseActivity<*, *> by lazy { Robolectric.buildActivity(SettingActivity::class.java).setup().get() }

    /**
     * n is appended to the number, so each record has its own phone number, and the original
     * number copies it.
     */
    private fun record(n: Int, date: Long) = CallMessage().apply {
        phoneNumber = "+1555000$n"; orgPhoneNumber = phoneNumber; this.date = date; message = "note $n"
    }

    /**
     * Seeds three records (one per day), two quick messages, one web link and a label for quick
     * tag 1. These cover each set the export can write.
     */
    private fun seed() {
        io {
            dm.insertCallMessages(days.mapIndexed { i, d -> record(i, d) })
            dm.insertOrUpdateAllQuickMsgItem((1..2).map { n -> QuickMsgItem().apply { id = n.toLong(); msgTitle = "Hi $n"; topicName = "Greet" } })
        }
        prefs.setWebLinkData(arrayListOf(WebLink(1, link = "https://example.org", name = "Shop")))
        prefs.setQuickTagLabel(1, "Urgent")
    }

    private fun file(name: String) = File(docs, name)
    /**
     * Exported records are a JSON array of CallMessageData, and each one is unwrapped to its
     * CallMessage.
     */
    private fun records(json: String) = Gson().fromJson(json, Array<CallMessageData>::class.java).map { it.callMessage }
    /**
     * Stored as a set of triples, so row order and generated ids do not affect comparisons.
     */
    private fun stored() = io { dm.getAllCallMessage() }.map { Triple(it.phoneNumber, it.date, it.message) }.toSet()

    private fun export(): ExportDataDialog {
        val dialog = ExportDataDialog(hostActivity) {}
        dialog.show(hostActivity.supportFragmentManager, null)
        // The wait ends only once the dialog's view exists and the export button is enabled, after
        // its background load.
        until { dialog.view != null && dialog.binding.btnExport.isEnabled }
        return dialog
    }

    private fun restore() = RestoreDataDialog(hostActivity).also {
        it.show(hostActivity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the date picker from the button, sets the day taken from date, and confirms it.
     */
    private fun pick(button: View, date: Long) {
        button.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val c = Calendar.getInstance().apply { timeInMillis = date }
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun exportWritesEveryChosenSetADateRangeLimitsTheRecordsAndNothingChosenWritesNothing() {
        seed()
        export().binding.btnExport.performClick()
        assertEquals(stored(), records(file("Records.csv").readText()).map { Triple(it.phoneNumber, it.date, it.message) }.toSet())
        assertEquals(listOf("Hi 1", "Hi 2"), Gson().fromJson(file("QuickMsgs.csv").readText(), Array<QuickMsgItem>::class.java).map { it.msgTitle }.sorted())
        assertTrue(file("QuickTag.csv").readText().contains("\"Urgent\""))
        assertTrue(file("Weblinks.csv").readText().contains("https://example.org"))
        assertTrue(file("Appointments.csv").exists())
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/garreTro/Records.csv").exists())

        // Only the middle day: its noon record is the one written.
        docs.deleteRecursively()
        val ranged = export()
        ranged.binding.btnCalendarDay.performClick()
        pick(ranged.binding.btnStartDay, days[1])
        pick(ranged.binding.btnEndDay, days[1])
        // The dialog reloads its records after the picks, and the export runs once that load holds
        // just the one record.
        until { records(ranged.mainViewDataStr).size == 1 }
        ranged.binding.btnExport.performClick()
        assertEquals(listOf(days[1]), records(file("Records.csv").readText()).map { it.date })

        docs.deleteRecursively()
        val none = export()
        // Each of the five set buttons is tapped once, which leaves every set unchosen.
        with(none.binding) { listOf(btnMainView, btnQuickMsgs, btnQuickTag, btnWeblinks, btnAppts).forEach { it.performClick() } }
        none.binding.btnExport.performClick()
        // listFiles() gives null when the folder was never created, hence the null-or-empty check.
        assertTrue(docs.listFiles().isNullOrEmpty())
    }

    @Test
    fun restoreBringsTheBackupBackIntoAnEmptiedDatabaseDeletesItsFilesAndAMissingBackupSaysSo() {
        seed()
        val before = stored()
        export().binding.btnExport.performClick()
        // The records and quick messages are removed, and the next two lines clear the web links
        // and the tag label. After this, every restored value can only come from the backup files.
        io { dm.deleteAllCallMessage(); dm.deleteAllQuickMessage() }
        prefs.setWebLinkData(null)
        prefs.setQuickTagLabel(1, "")

        val dialog = restore()
        // Tapping this before restoring makes the restore remove the backup files, as the check
        // below shows.
        dialog.binding.btnDeleteFile.performClick()
        dialog.binding.btnExport.performClick()
        until { stored() == before && dm.loadQuickMsgList().await().size == 2 }
        assertEquals("Urgent", prefs.getQuickTagLabel(1))
        assertEquals("https://example.org", prefs.getWebLinkData().single().link)
        listOf("Records.csv", "QuickMsgs.csv", "QuickTag.csv", "Weblinks.csv", "Appointments.csv").forEach { assertFalse(it, file(it).exists()) }

        // The files are gone after the first restore, so a second restore reports that no backup
        // exists.
        restore().binding.btnExport.performClick()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.txt_files_backup_not_existing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun aBackupFileThatIsNotJsonRestoresNothingAndIsKept() {
        seed()
        export().binding.btnExport.performClick()
        io { dm.deleteAllCallMessage(); dm.deleteAllQuickMessage() }
        // Only the records file is corrupted, so the other sets should still restore.
        file("Records.csv").writeText("not json")

        val dialog = restore()
        dialog.binding.btnDeleteFile.performClick()
        dialog.binding.btnExport.performClick()
        // The wait ends once the quick messages are restored and their file removed. The bad
        // records file is left as written and adds no records.
        until { dm.loadQuickMsgList().await().size == 2 && !file("QuickMsgs.csv").exists() }
        assertEquals(emptySet<Any>(), stored())
        assertEquals("not json", file("Records.csv").readText())
    }

    @Test
    fun trimmingKeepsTheNewestRecordsAndUpTo2000OnlyAHintShows() {
        val minute = 60_000L
        // 1500 records, one minute apart from minute 1 to minute 1500.
        io { dm.insertCallMessages((1..1500).map { record(it, it * minute) }) }
        // The settings page of the More screen, opened afresh to load the count.
        fun settings() = Robolectric.buildActivity(MoreActivity::class.java).setup().get().let {
            shadowOf(Looper.getMainLooper()).idle()
            it.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        }
        val few = settings()
        until { few.binding.tvDeviceRecords.text.contains("1500") }
        few.binding.tvDeviceRecords.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Below 2000 records, tapping the count shows only a hint dialog, and the count stays
        // 1500.
        assertTrue(few.childFragmentManager.fragments.any { it is HintMessageCommonDialog })
        assertEquals(1500, io { dm.getItemCount() })

        // 600 more records bring the total to 2100.
        io { dm.insertCallMessages((1501..2100).map { record(it, it * minute) }) }
        val many = settings()
        until { many.binding.tvDeviceRecords.text.contains("2100") }
        many.binding.tvDeviceRecords.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = many.childFragmentManager.fragments.filterIsInstance<DeviceRecordDialog>().single()
        until { dialog.binding.btnContinue.isEnabled }
        // The field takes how many to remove; the keep count follows once typing has paused (the
        // dialog checks the pause on the wall clock).
        dialog.binding.edtRetainRecord.setText("100")
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.keep_only, "2000"), dialog.binding.tvKeepOnly.text.toString())
        dialog.binding.btnContinue.performClick()
        // Confirms the alert that the continue button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { io { dm.getItemCount() } == 2000 }
        // The 100 oldest records, minutes 1 to 100, are removed, so minutes 101 to 2100 remain.
        assertEquals((101..2100).map { it * minute }, io { dm.getAllCallMessage() }.map { it.date }.sorted())
        assertTrue(file("Records.csv").exists())
    }
}
