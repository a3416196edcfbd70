/*
 * Robolectric tests drive the More screen's tabs through their real fragments, Room store and Rx
 * streams. Each test seeds call records with calls, may install the Contacts provider, builds
 * MoreActivity on a chosen tab with open, then reaches the shown fragment's binding through page.
 * Room and Rx deliver off the main thread, so list checks go through waitFor, which steps the
 * paused main looper until a condition holds. Outgoing texts collect in SentSms.all, which open
 * empties, so each test sees only its own sends.
 */
package com.obrerix.ui.more

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.SentSms
import com.obrerix.model.CallMessage
import com.obrerix.model.Contact
import com.obrerix.ui.blanklist.BlanklistAdapter
import com.obrerix.ui.blanklist.BlanklistFragment
import com.obrerix.ui.chooseacontacts.ChooseContactActivity
import com.obrerix.ui.choosephone.ChoosePhoneActivity
import com.obrerix.ui.error.ErrorFragment
import com.obrerix.ui.help.HelpFragment
import com.obrerix.ui.share.ContactAdapter
import com.obrerix.ui.share.ShareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/** Runs the main looper (and its delayed tasks) until Room and Rx have delivered what [done] waits for. */
internal fun waitFor(done: () -> Boolean) {
    // Each of the 300 rounds advances the looper clock 20 ms and sleeps 10 ms of real time. A
    // failing wait therefore gives up after 6 s of looper time and at least 3 s of real time.
    repeat(300) {
        // idleFor runs every posted or delayed task due within the next 20 ms. The real sleep then
        // gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The condition is checked only after an idle step, so even a condition that is already
        // true costs one step.
        if (done()) return
        Thread.sleep(10)
    }
    // Reached only when all 300 rounds end with the condition still false.
    throw AssertionError("timed out")
}

/** Lays a list out at phone size so its rows exist and can be tapped. */
internal fun RecyclerView.row(position: Int): View {
    // An unmeasured RecyclerView has no size and binds no rows, so
    // findViewHolderForAdapterPosition would return null. Exact 1080x1920 specs give it a fixed
    // phone-sized area.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // The !! throws for a position whose row does not fit within the 1920-pixel height.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The phone's address book with one contact, Ann Lee, 415-555-0199. */
class Contacts : ContentProvider() {
    /**
     * Returning true registers the provider as started.
     */
    override fun onCreate() = true
    /**
     * The URI alone chooses the cursor; projection, selection and sort are ignored. Every phone
     * query therefore answers 4155550199, whichever contact it asks about.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor = when (uri) {
        // One contact row with id 7 and name Ann Lee.
        ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf(7L, "Ann Lee")) }
        // One number, stored without any country prefix.
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("4155550199")) }
        else -> MatrixCursor(arrayOf(ContactsContract.PhoneLookup.PHOTO_URI))
    }
    /**
     * The provider is read-only: type lookups give null, and inserts, deletes and updates change
     * nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The More screen's blanklist, invite, help and support tabs. */
@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {
    /**
     * A getter, so each access reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp

    /**
     * beforeShown runs after create but before start and resume. This lets a test change a system
     * service before the screen first reads it, as the support test does with the carrier name.
     */
    private fun open(tab: Int, beforeShown: (MoreActivity) -> Unit = {}): MoreActivity {
        // Emptied before the screen exists, so sends left over from another test cannot pass an
        // assertion.
        SentSms.all.clear()
        // A phone with the setting the neighbouring settings page reads.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 1)
        // The tab arrives as an intent extra, as it would from another screen.
        val intent = Intent(app, MoreActivity::class.java).putExtra(MoreActivity.EXTRA_SELECTED_TAB, tab)
        val screen = Robolectric.buildActivity(MoreActivity::class.java, intent).create()
        beforeShown(screen.get())
        // Steps through the launch lifecycle in order. visible attaches the window, so clicks,
        // layout and focus behave as on a device.
        return screen.start().postCreate(null).resume().visible().get()
    }

    /**
     * Waits until a fragment of type F exists with its view created, then returns the first
     * fragment of that type. reified lets the is-check use F at run time.
     */
    private inline fun <reified F : Fragment> MoreActivity.page(): F {
        waitFor { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /**
     * Room refuses the main thread, so the insert runs on a new thread, and join blocks until it
     * has finished. Each record keeps the +1 form as phoneNumber and the typed digits as
     * orgPhoneNumber. Dates rise from 1000 in argument order, so the last number given is the
     * newest call.
     */
    private fun calls(vararg numbers: String) = thread {
        app.component.dataManager.insertCallMessages(numbers.mapIndexed { i, number ->
            CallMessage().apply { phoneNumber = "+1$number"; orgPhoneNumber = number; date = 1000L + i }
        })
    }.join()

    @Test
    fun blanklistAddsTypedRecentAndContactNumbersAndATapOnDeleteRemovesOne() {
        // The single recent call that the recents chooser offers further down.
        calls("4155550101")
        // Registers the fake provider under the contacts authority, so the contact chooser lists
        // Ann Lee.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val more = open(MoreActivity.TAB_BLANKLIST)
        val page = more.page<BlanklistFragment>()
        val b = page.binding
        val adapter = b.rcBlanklist.adapter as BlanklistAdapter
        // Sorted, so comparisons do not depend on the list order; the order itself is checked
        // separately.
        fun listed() = adapter.data.map { it.phoneNumber }.sorted()

        // Add is only on while a number is typed; adding empties the fields again.
        assertFalse(b.btnAdd.isEnabled)
        // Typing a number is what enables Add; the name is optional text shown on the row.
        b.edtPhoneNumber.setText("4155550123")
        b.edtContactName.setText("Bob")
        assertTrue(b.btnAdd.isEnabled)
        b.btnAdd.performClick()
        // The typed 4155550123 comes back stored as +14155550123.
        waitFor { listed() == listOf("+14155550123") }
        assertEquals("", b.edtPhoneNumber.text.toString())
        assertFalse(b.btnAdd.isEnabled)
        assertEquals(View.GONE, b.tvNoData.visibility)
        val row = b.rcBlanklist.row(0)
        // Only the digits are compared, so the check holds however the row formats the number.
        assertEquals("4155550123", row.findViewById<TextView>(R.id.tvPhoneNumber).text.toString().filter(Char::isDigit))
        assertEquals("Bob", row.findViewById<TextView>(R.id.tvContactName).text.toString())

        // From recents: the call log's number, picked on ChoosePhoneActivity.
        b.btnRecents.performClick()
        // pick fills the fields with the chosen number; Add then stores it.
        pick(more, ChoosePhoneActivity::class.java)
        b.btnAdd.performClick()
        waitFor { listed().size == 2 }
        // A recent call is stored in its +1 form, the call record's phoneNumber.
        assertEquals(listOf("+14155550101", "+14155550123"), listed())

        // From the address book, picked on ChooseContactActivity.
        b.btnContacts.performClick()
        pick(more, ChooseContactActivity::class.java)
        b.btnAdd.performClick()
        waitFor { listed().size == 3 }
        // A contact's number is stored as the provider gave it, with no +1 added.
        assertEquals(listOf("+14155550101", "+14155550123", "4155550199"), listed())
        // Newest first.
        assertEquals(listOf("4155550199", "+14155550101", "+14155550123"), adapter.data.map { it.phoneNumber })

        // The row's position is looked up because the order puts the typed number last.
        val typed = adapter.data.indexOfFirst { it.phoneNumber == "+14155550123" }
        // row lays the list out first, so the delete button exists to be clicked.
        b.rcBlanklist.row(typed).findViewById<View>(R.id.btnDelete).performClick()
        waitFor { listed().size == 2 }
        assertEquals(listOf("+14155550101", "4155550199"), listed())
    }

    /** Opens the chooser the blanklist started, taps its first row and hands its answer back. */
    private fun pick(more: MoreActivity, chooser: Class<out Activity>) {
        // nextStartedActivityForResult takes the recorded start off the queue, so each pick sees
        // the chooser its own button opened.
        val started = shadowOf(more).nextStartedActivityForResult
        assertEquals(chooser.name, started.intent.component!!.className)
        // The chooser is built from the same intent, with any extras the blanklist put on it, and
        // set up through resume.
        val screen = Robolectric.buildActivity(chooser, started.intent).setup().get()
        // Both choosers list their rows in a view with the id rcPhone.
        val list = screen.findViewById<RecyclerView>(R.id.rcPhone)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.row(0).performClick()
        // One tap both sets the result and finishes the chooser.
        assertTrue(screen.isFinishing)
        // Hands the chooser's result code and data to MoreActivity for the request that started
        // it. The blanklist page then fills its fields from it.
        shadowOf(more).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // A filled number turns Add back on; this is the only sign that the result reached the
        // page.
        assertTrue(more.page<BlanklistFragment>().binding.btnAdd.isEnabled)
    }

    @Test
    fun inviteTextsEachSelectedCallerAndStoresTheTimeNoSelectionSendsNothing() {
        // Granted before the page opens, so the share page can read contacts and send SMS.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS)
        calls("4155550101", "4155550102")
        // Keyed by the +1 form, this gives the first caller the name used in the greeting. The
        // second caller has no entry.
        app.allContactsMap["+14155550101"] = Contact(1, "Ann", "+14155550101", null)
        val page = open(MoreActivity.TAB_SHARE).page<ShareFragment>()
        val b = page.binding
        val adapter = b.rcContacts.adapter as ContactAdapter
        // Two callers are listed, one row for each call record.
        waitFor { adapter.itemCount == 2 }

        // Taken before sending, so every stored invite time must fall between this and the check.
        val before = System.currentTimeMillis()
        b.btnCheckAll.performClick()
        b.btnSend.performClick()
        // Texts go to the orgPhoneNumber digits, not the +1 form.
        assertEquals(setOf("4155550101", "4155550102"), SentSms.all.map { it.first }.toSet())
        assertTrue(SentSms.all.first { it.first == "4155550101" }.second.startsWith("Hi Ann,"))
        // Every text carries the app's share link, whether or not the caller has a name.
        assertTrue(SentSms.all.all { it.second.contains(app.getString(R.string.share_url)) })
        val prefs = app.component.sharedPreference
        // Invite times are keyed by the unprefixed number.
        assertTrue(listOf("4155550101", "4155550102").all { prefs.getTimeInviteRecent(it) in before..System.currentTimeMillis() })

        // Sending cleared the selection.
        SentSms.all.clear()
        // With the selection cleared by the first send, a second tap has nobody to text.
        b.btnSend.performClick()
        assertTrue(SentSms.all.isEmpty())
    }

    @Test
    fun inviteListKeepsTheChosenCategoryThroughThePermissionAPageChangeAndANewCall() {
        calls("4155550101", "4155550102")
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val more = open(MoreActivity.TAB_SHARE)
        val b = more.page<ShareFragment>().binding
        val adapter = b.rcContacts.adapter as ContactAdapter
        // The !! assumes every listed row has a phone.
        fun listed() = adapter.data.map { it.phone!! }.sorted()
        // settle runs 15 steps of 100 ms, 1.5 s of looper time in all. It is for checks that
        // something does not change, where waitFor has nothing to wait for.
        fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Starts on the recents list: the two seeded calls.
        waitFor { listed() == listOf("4155550101", "4155550102") }

        // Contacts chosen (the spinner may hand no row view) without the permission: granting it lists the address book.
        b.spinnerCategory.setSelection(0)
        // The listener is called directly with a null row view. This checks that the page copes
        // without one and does not depend on the spinner firing it.
        b.spinnerCategory.onItemSelectedListener!!.onItemSelected(b.spinnerCategory, null, 0, 0)
        // With READ_CONTACTS not yet granted, choosing Contacts must not list the address book
        // yet.
        settle()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The grant is made first, so a permission check inside the result handler succeeds. The
        // handler is then called as the system would call it after the dialog.
        more.page<ShareFragment>().onRequestPermissionsResult(11, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The address book's single contact replaces the recents.
        waitFor { listed() == listOf("4155550199") }

        // Leaving the page and coming back, and a new call, leave the contacts listed.
        more.binding.pager.currentItem = MoreActivity.TAB_HELP
        more.binding.pager.currentItem = MoreActivity.TAB_SHARE
        // A new call makes the recents stream emit, which must not replace the contacts list.
        calls("4155550103")
        settle()
        // Still only the contact after settling, so neither the page change nor the new call reset
        // the category.
        assertEquals(listOf("4155550199"), listed())

        // Back on Recents, the calls are listed, the new one with them.
        b.spinnerCategory.setSelection(1)
        // Switching back to Recents lists all three calls, including the one added while Contacts
        // was shown.
        waitFor { listed() == listOf("4155550101", "4155550102", "4155550103") }
    }

    /** The title's vendor name opens the vendor's site. */
    @Test
    fun vendorTitleOpensTheVendorSite() {
        val more = open(MoreActivity.TAB_HELP)
        // navTvTitle2 is the vendor-name part of the title.
        more.findViewById<TextView>(R.id.navTvTitle2).performClick()
        val opened = shadowOf(more).nextStartedActivity
        // Action and URI are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "https://www.vendor.example", opened.action to opened.dataString)
    }

    @Test
    fun helpSearchHighlightsAWordsSectionsAndCountsTheMatches() {
        // Starts on the support tab, so tapping Help really changes the page.
        val more = open(MoreActivity.TAB_ERROR)
        // The tab strip switches the page and the title.
        (more.binding.slidingTab.getChildAt(0) as ViewGroup).getChildAt(MoreActivity.TAB_HELP).performClick()
        assertEquals(MoreActivity.TAB_HELP, more.binding.pager.currentItem)
        assertEquals(app.getString(R.string.howto), more.findViewById<TextView>(R.id.navTvTitle).text.toString())
        val b = more.page<HelpFragment>().binding
        // The search field's id comes from the staging R class, not from com.garretro.android.R
        // used elsewhere.
        val search = b.layoutEdtSearch.findViewById<EditText>(com.garretro.android.staging.R.id.edtSearch)

        search.setText("Calendar")
        // The count reads 2 for "Calendar".
        assertEquals(app.getString(R.string.search_results, "2"), b.tvResultCount.text.toString())
        val highlighted = texts(b.layoutHelpContent).filter { (it.text as? Spanned)?.getSpans(0, it.text.length, BackgroundColorSpan::class.java)?.isNotEmpty() == true }
        // Exactly one text view carries background spans, even though the count reads 2.
        assertEquals(1, highlighted.size)
        // That text sits directly in the appointment section.
        assertTrue(highlighted[0].parent === b.layoutHelpAppointment)

        search.setText("zebra")
        // A word with no match shows the no-result text instead of a count.
        assertEquals(app.getString(R.string.no_result), b.tvResultCount.text.toString())
        search.setText("")
        // Clearing the search hides the count but keeps its space.
        assertEquals(View.INVISIBLE, b.tvResultCount.visibility)
    }

    /**
     * Collects every TextView depth first in child order, including subclasses such as EditText
     * and Button.
     */
    private fun texts(group: ViewGroup): List<TextView> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { if (it is ViewGroup) texts(it) else listOfNotNull(it as? TextView) }

    @Test
    fun supportSendsTheFeedbackBySmsWithPhoneModelAndCarrierEmptyTextSendsNothing() {
        // Both permissions are granted, so sending and reading the carrier name are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("X1")
        // The carrier name is set in beforeShown, before the page is built and reads it.
        val b = open(MoreActivity.TAB_ERROR) {
            shadowOf(it.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Acme Mobile")
        }.page<ErrorFragment>().binding

        // An empty field sends nothing and shows a toast instead.
        b.btnSend.performClick()
        assertTrue(SentSms.all.isEmpty())
        assertEquals(app.getString(R.string.msg_please_enter_something), ShadowToast.getTextOfLatestToast())

        b.edtFeedback.setText("The list is empty")
        b.btnSend.performClick()
        // single fails unless exactly one text was sent.
        val (to, text) = SentSms.all.single()
        // Feedback always goes to this fixed number.
        assertEquals("555-010-0199", to)
        assertTrue(text, text.startsWith("Feedback for ${b.tvReportError.text}:\nThe list is empty\n"))
        // Manufacturer and model are joined with no space (Acme + X1 = AcmeX1), and the carrier
        // name is last.
        assertTrue(text, text.endsWith("\nAcmeX1\nAcme Mobile"))
        // A successful send empties the field.
        assertEquals("", b.edtFeedback.text.toString())
    }
}
