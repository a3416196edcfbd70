/*
 * Tests Utils helpers one by one: text parsing of record messages, date comparisons, message
 * trimming, calendar-provider writes, SMS permission handling, font scaling and short labels. Each
 * test runs on a plain Application under Robolectric. The calendar and SMS tests work through the
 * shadows of the content resolver and the activity.
 */
package com.obrerix.utils

import android.app.Activity
import android.content.ContentUris
import android.provider.CalendarContract
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.obrerix.SentSms
import com.obrerix.model.Message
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
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun nameAddressAndPhoneAreReadFromTheMessageListNewestFirst() {
        // The record's messages field: a JSON list, oldest first, whose dates are long digit runs.
        val messages = Gson().toJson(listOf(
            Message(0, "Call me at 555-201-3344, Bob Smith here", 1_700_000_000_000L),
            Message(0, "Ann Lee asked to meet at 12 Oak Tree Lane at 3", 1_700_000_600_000L)
        ))
        // Reading newest first, the single name comes from the later message. With true, every
        // name found is joined in that order.
        assertEquals("Ann Lee", Utils.getNameInMessage(messages))
        assertEquals("Ann Lee, Bob Smith", Utils.getNameInMessage(messages, true))
        // The number comes from the older message, because the newer one contains none.
        assertEquals("555-201-3344", Utils.getPhoneInMessage(messages))
        assertEquals("12 Oak Tree Lane", Utils.getAddressInString(messages))
        assertTrue(Utils.isRecordContainAddress(messages))
        // Plain text is read as it is; too few digits, lowercase words and a missing suffix give "".
        assertEquals("5 Main St.", Utils.getAddressInString("Parcel left at 5 Main St. today"))
        // "10 Park" has no street suffix, "1234" has too few digits for a phone number, and the
        // text has no capitalised name.
        val plain = "see you at 10 Park, room 1234"
        assertEquals("", Utils.getNameInMessage(plain))
        assertEquals("", Utils.getPhoneInMessage(plain))
        assertFalse(Utils.isRecordContainAddress(plain))
    }

    @Test
    fun sameDateIsTheLocalDayAndDayRangeIsTwentyFourHoursEitherWay() {
        val endOfDay = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 23, 59, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis
        val startOfDay = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val day = 24L * 60 * 60 * 1000
        assertTrue(Utils.isSameDate(startOfDay, endOfDay))
        // One millisecond past 23:59:59.999 falls on the next local date.
        assertFalse(Utils.isSameDate(endOfDay, endOfDay + 1))
        assertFalse(Utils.isSameDate(startOfDay, startOfDay + 366 * day))
        // Exactly 24 hours apart counts as in range whichever argument comes first, and one
        // millisecond more does not.
        assertTrue(Utils.isInDayRange(startOfDay, startOfDay + day))
        assertTrue(Utils.isInDayRange(startOfDay + day, startOfDay))
        assertFalse(Utils.isInDayRange(startOfDay, startOfDay + day + 1))
    }

    @Test
    fun subMessageKeepsSixtyCharactersWithoutSplittingAPair() {
        assertEquals("short", Utils.subMessage60Char("short"))
        // A 61-character string is cut back to 60.
        assertEquals("a".repeat(60), Utils.subMessage60Char("a".repeat(61)))
        // An emoji (two UTF-16 units) starting at index 59 is dropped whole.
        assertEquals("a".repeat(59), Utils.subMessage60Char("a".repeat(59) + "\uD83D\uDE00b"))
    }

    @Test
    fun calendarEventsAreWrittenToTheChosenCalendar() {
        // The shadow resolver records every insert, update and delete, so the test can inspect
        // them without a real calendar provider.
        val resolver = shadowOf(context.contentResolver)
        // No calendar chosen: nothing is written and the caller stores 0.
        assertNull(Utils.addEventToCalendar(context, 7L, "SMS", "hello", 1000L, 2000L))
        assertTrue(resolver.insertStatements.isEmpty())

        SharedPreferenceHelper(context).setCalendarId(3L)
        // This call uses the shorter overload, with start 5000 and end 0.
        val eventId = Utils.addEventToCalendar(context, 7L, "Ann", 5000L, 0L)!!
        val insert = resolver.insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.uri)
        assertEquals(3L, insert.contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("Ann", insert.contentValues.getAsString(CalendarContract.Events.TITLE))
        // An end before the start ends the event at its start.
        assertEquals(5000L, insert.contentValues.getAsLong(CalendarContract.Events.DTEND))

        // The update is sent to the event's own URI and carries the new end of 9000.
        Utils.updateEventCalendar(context, 7L, eventId, "Ann Lee", 6000L, 9000L)
        val update = resolver.updateStatements.single()
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), update.uri)
        assertEquals(9000L, update.contentValues.getAsLong(CalendarContract.Events.DTEND))

        // Id 0 results in no delete, so only the real event's URI is recorded.
        Utils.deleteEventCalendar(context, 0L)
        Utils.deleteEventCalendar(context, eventId)
        assertEquals(listOf(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)), resolver.deletedUris)
    }

    @Test
    fun smsWithoutThePermissionAsksForItAndSendsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = 0
        // Clearing the shared list keeps earlier sends out of the emptiness check.
        SentSms.all.clear()
        Utils.sendSMS(activity, "5552013344", "On my way") { done++ }
        assertTrue(SentSms.all.isEmpty())
        assertEquals(android.Manifest.permission.SEND_SMS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The completion callback never runs when the permission is missing.
        assertEquals(0, done)
    }

    @Test
    fun fontSizeAppliesToTextsHeadersKeepTheirOffsetAndIconsKeepTheirSize() {
        val layout = LinearLayout(context)
        val body = TextView(context).apply { text = "Hello" }
        val header = TextView(context).apply { text = "Header"; tag = "header_17sp" }
        val icon = TextView(context).apply { text = "\u260E"; setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f) }
        listOf(body, header, icon).forEach { layout.addView(it) }
        // The scaled density turns the sp values below into the pixel sizes that textSize reports.
        val sp = context.resources.displayMetrics.scaledDensity

        // At level 3 the plain text becomes 20 sp and the header tagged 17 sp becomes 24 sp, while
        // the 30 sp icon keeps its size.
        Utils.updateFontSizes(context, layout, 3)
        assertEquals(20f * sp, body.textSize, 0.01f)
        assertEquals(24f * sp, header.textSize, 0.01f)
        assertEquals(30f * sp, icon.textSize, 0.01f)
    }

    @Test
    fun shortLabelsForCitiesNamesAndDurations() {
        assertEquals("Sacra", Utils.collapseCityName("Sacramento", true, 5))
        assertEquals("Sacramento", Utils.collapseCityName("Sacramento", false, 5))
        // Each word of "san jose" becomes one upper-case initial, giving "SJ".
        assertEquals("SJ", Utils.collapseCityName(true, false, "san jose"))
        // Outer spaces and repeated spaces are dropped, which leaves the first name plus the first
        // letter of the last name.
        assertEquals("Ann L", Utils.getNameInicial(" Ann  Lee "))
        assertEquals("0:07", Utils.secondsToString(7))
        // 3665 s is 1 h, 1 min and 5 s.
        assertEquals("1:01:05", Utils.secondsToString(3665))
        // 125,400 ms is 125.4 s, and the fraction is dropped, giving 2 min 5 s.
        assertEquals("2:05", Utils.getDuration(125_400))
    }
}
