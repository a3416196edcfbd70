package com.obrerix.utils

import android.content.Context
import android.graphics.Color

import com.garretro.android.R
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickTag
import com.obrerix.model.TaskType
import com.obrerix.model.WebLink
import com.obrerix.model.WebLinkType

/**
 * App-wide defaults and the menu lists built from the stored settings.
 */
object Constants {

    /**
     * Tags 1 to 6 form the short set shown while the "more" setting is off; the "more" set adds 7
     * to 10 (the settings hide their colour rows, viewStar1 and viewStar2, together with them).
     * Only the short set is free: forwarding for tags 7 to 10 needs the unlimited purchase once
     * the trial is over (EditQuickTagAdapter, QuickTagUtils.forwardSMSToMember).
     */
    private const val QUICK_TAG_COUNT_SHORT = 6
    private const val QUICK_TAG_COUNT_MORE = 10

    /**
     * Default web-link toolbar. Names and links match the QuickLinkDialog choices, so that dialog
     * marks them as in use. Icons are HTML entities, as the dialog stores them.
     */
    val DEFAULT_WEB_LINKS: ArrayList<WebLink> = arrayListOf(
        WebLink(1, "&#x2601;", "https://www.google.com/search?q=weather", "Weather", Color.parseColor("#1E88E5"), WebLinkType.Link),
        WebLink(2, "&#x2600;", "https://www.bing.com/search?q=sunrise", "Sunrise", Color.parseColor("#ffcd00"), WebLinkType.Sunrise),
        WebLink(3, "&#x263C;", "https://www.bing.com/search?q=sunset", "Sunset", Color.parseColor("#ff5f00"), WebLinkType.Sunset),
        WebLink(4, "", "Day today", "Day", type = WebLinkType.DayToday),
        WebLink(5, "&#x21BB;", "Renew MainView", "Renew", Color.parseColor("#292929"), WebLinkType.RefreshMainView),
        WebLink(6, "&#x271A;", "Add blank record", "Blank record", Color.parseColor("#58b53b"), WebLinkType.AddBlankRecord),
        WebLink(7, "", "https://", "Https", type = WebLinkType.Link)
    )

    /**
     * Map searches offered by MapQuickLinkDialog. A typed search gets the same link form.
     */
    val DEFAULT_MAP_WEB_LINKS: ArrayList<WebLink> = arrayListOf(
        WebLink(1, "&#x2691;", "https://google.com/maps", "Maps", Color.parseColor("#34A853"), WebLinkType.Link),
        WebLink(2, "&#x2691;", "https://google.com/maps/search/gas+station", "Gas", Color.parseColor("#EA4335"), WebLinkType.Link),
        WebLink(3, "&#x2691;", "https://google.com/maps/search/coffee", "Coffee", Color.parseColor("#795548"), WebLinkType.Link),
        WebLink(4, "&#x2691;", "https://google.com/maps/search/parking", "Parking", Color.parseColor("#1E88E5"), WebLinkType.Link)
    )

    /**
     * Word buttons of the quick message screen; a tap appends the word as it is, so each carries
     * its own spacing. getWordMsgData returns this list itself while nothing is stored.
     */
    val DEFAULT_HI_WORD_MSG: ArrayList<String> = arrayListOf(
        "Hi ", "Thanks! ", "See you soon. ", "On my way. ", "Call me back. ", "Running late. "
    )

    /**
     * Label and enabled state, team-member number and colour come from the per-tag settings.
     * Odd ids are solid stars and even ids outlined ones, in the five colour pairs of ThemeUtils.
     */
    fun generateQuickTagMenuItems(context: Context, isMoreItem: Boolean): ArrayList<QuickTag> {
        val sp = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        val count = if (isMoreItem) QUICK_TAG_COUNT_MORE else QUICK_TAG_COUNT_SHORT
        val quickTags = arrayListOf<QuickTag>()
        for (id in 1..count) {
            val isSolid = id % 2 != 0
            quickTags.add(
                QuickTag(
                    id,
                    if (isSolid) "\u2605" else "\u2606",
                    sp.settingThemeColorQuickTags(id),
                    sp.getQuickTagLabel(id),
                    0,
                    sp.isQuickTagEnabled(id),
                    sp.getQuickTagAutoFwdPhoneNumber(id),
                    id <= QUICK_TAG_COUNT_SHORT,
                    isSolid
                )
            )
        }
        return quickTags
    }

    /**
     * 12-hour chips: positions 0 to 5 are the morning up to noon (7 to 12), positions 6 to 16 the
     * afternoon and evening (1 to 11), which HoursAdapter reports as pm.
     */
    fun generateHoursList(): ArrayList<Int> {
        val hours = arrayListOf<Int>()
        hours.addAll(7..12)
        hours.addAll(1..11)
        return hours
    }

    /**
     * The same hours, 7 to 23, on the 24-hour clock.
     */
    fun generate24HoursList(): ArrayList<Int> = ArrayList((7..23).toList())

    /**
     * Converts an afternoon chip of the 12-hour list to the 24-hour clock: 1 gives 13, 12 stays 12.
     */
    fun getHourIn24h(hour: Int): Int = if (hour < 12) hour + 12 else hour

    /**
     * Task marks that forward to the team member, in the order SettingsFragment maps positions to
     * settings: done, follow-up, in process, dropped, deleted.
     */
    fun generateTaskSettingMenuItems(context: Context): ArrayList<MenuItem> {
        val sp = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        return arrayListOf(
            taskMenuItem(context, TaskType.Done, sp.settingsTaskIsAutoFwdDone()),
            taskMenuItem(context, TaskType.FollowUp, sp.settingsTaskIsAutoFwdFollowUp()),
            taskMenuItem(context, TaskType.InProcess, sp.settingsTaskIsAutoFwdInProcess()),
            taskMenuItem(context, TaskType.Dropped, sp.settingsTaskIsAutoFwdDropped()),
            taskMenuItem(context, TaskType.Deleted, sp.settingsTaskIsAutoFwdDelete())
        )
    }

    /**
     * Marks offered by the appointment filter, in the order SettingsFragment maps positions to
     * settings: appointment, in process, follow-up, note, done, dropped.
     */
    fun generateApptFilterTaskSettingMenuItems(context: Context): ArrayList<MenuItem> {
        val sp = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        return arrayListOf(
            MenuItem(TaskType.None.value, context.getString(R.string.icon_appt), 0,
                context.getString(R.string.appt), 0, sp.settingsApptFilterTaskIsAutoAppointment()),
            taskMenuItem(context, TaskType.InProcess, sp.settingsApptFilterTaskIsAutoFwdInProcess()),
            taskMenuItem(context, TaskType.FollowUp, sp.settingsApptFilterTaskIsAutoFwdFollowUp()),
            taskMenuItem(context, TaskType.Note, sp.settingsApptFilterTaskIsAutoFwdNote()),
            taskMenuItem(context, TaskType.Done, sp.settingsApptFilterTaskIsAutoFwdDone()),
            taskMenuItem(context, TaskType.Dropped, sp.settingsApptFilterTaskIsAutoFwdDropped())
        )
    }

    private fun taskMenuItem(context: Context, taskType: TaskType, isEnabled: Boolean): MenuItem =
        MenuItem(taskType.value, context.getString(Utils.getTaskTypeIconResource(taskType.value)), 0,
            taskType.name, 0, isEnabled)
}
