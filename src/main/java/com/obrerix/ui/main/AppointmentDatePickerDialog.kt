/*
 * A date picker that applies each day the user taps to the appointment dialog's start date at
 * once, rather than waiting for a confirm button.
 */
package com.obrerix.ui.main

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.obrerix.base.BaseActivity

import java.util.Calendar

class AppointmentDatePickerDialog(
    private val dialog: UpdateApptDialog,
    activity: BaseActivity<*, *>,
    year: Int,
    month: Int,
    day: Int
) : DatePickerDialog(activity, null, year, month, day) {
    // Applies the picked day straight away and closes the picker
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day change here, so the start date keeps its time of day.
        dialog.selectedFromDate[Calendar.YEAR] = year
        dialog.selectedFromDate[Calendar.MONTH] = month
        dialog.selectedFromDate[Calendar.DAY_OF_MONTH] = dayOfMonth
        dialog.updateViewCalWidget()
        dialog.handleCalendarDay()
        dialog.autoUpdateField()
        dismiss()
    }
}
