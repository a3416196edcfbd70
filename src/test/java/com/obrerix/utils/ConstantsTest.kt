/*
 * Checks the menu-item lists that Constants builds from the values stored through
 * SharedPreferenceHelper, and the 12-hour to 24-hour conversion. A plain Application is used, so
 * the helper is created directly on its context.
 */
package com.obrerix.utils

import com.obrerix.model.TaskType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConstantsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheShortQuickTagSetIsFreeAndTagsCarryTheirSettings() {
        // The values are written before the lists are generated, so the generated items pick them
        // up.
        val sp = SharedPreferenceHelper(context)
        sp.setQuickTagLabel(8, "Crew B")
        sp.setQuickTagAutoFwdPhoneNumber(8, "5550100")
        sp.setQuickTagEnabled(8, false)

        // With false, six tags come back, with ids 1 to 6, and each one is marked free.
        val short = Constants.generateQuickTagMenuItems(context, false)
        assertEquals((1..6).toList(), short.map { it.id })
        assertEquals(List(6) { true }, short.map { it.isEnabledForFreeVersion })

        // With true, ten items come back: six free, then four that are not.
        val more = Constants.generateQuickTagMenuItems(context, true)
        assertEquals(List(6) { true } + List(4) { false }, more.map { it.isEnabledForFreeVersion })
        val tag8 = more.single { it.id == 8 }
        assertEquals(listOf("Crew B", "5550100", false), listOf(tag8.title, tag8.autoFwdPhoneNumber, tag8.isEnable))
    }

    @Test
    fun taskSettingListsFollowThePositionsSettingsSavesThemUnder() {
        // Only the follow-up flag and the appointment filter's note flag are switched off.
        val sp = SharedPreferenceHelper(context)
        sp.saveSettingsTaskIsAutoFwdFollowUp(false)
        sp.saveSettingsApptFilterTaskIsAutoFwdNote(false)

        // Ids come out in the order Done, FollowUp, InProcess, Dropped, Deleted. Only the second
        // item, FollowUp, reflects the flag turned off above.
        val tasks = Constants.generateTaskSettingMenuItems(context)
        assertEquals(listOf(TaskType.Done, TaskType.FollowUp, TaskType.InProcess, TaskType.Dropped, TaskType.Deleted).map { it.value },
            tasks.map { it.id })
        assertEquals(listOf(true, false, true, true, true), tasks.map { it.isEnable })

        // The first filter item is skipped when the ids are compared, but it is counted in the
        // six-entry enable list below. There, index 3 (Note) is off because of the flag set above.
        val filters = Constants.generateApptFilterTaskSettingMenuItems(context)
        assertEquals(listOf(TaskType.InProcess, TaskType.FollowUp, TaskType.Note, TaskType.Done, TaskType.Dropped).map { it.value },
            filters.drop(1).map { it.id })
        // Defaults: done and dropped are off in the appointment filter.
        assertEquals(listOf(true, true, true, false, false, false), filters.map { it.isEnable })
    }

    @Test
    fun twelveHourChipsTurnIntoTheSameHoursAsTheTwentyFourHourList() {
        // HoursAdapter reports positions 6..16 as afternoon; those go through getHourIn24h.
        val hours = Constants.generateHoursList().mapIndexed { position, hour ->
            if (position in 6..16) Constants.getHourIn24h(hour) else hour
        }
        assertEquals(Constants.generate24HoursList(), hours)
    }
}
