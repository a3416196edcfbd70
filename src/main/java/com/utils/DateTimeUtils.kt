/*
 * Provides stateless date helpers built on Calendar, TimeUnit and SimpleDateFormat, all working in
 * the default time zone and locale. Each function takes epoch-millisecond longs or Date objects
 * and computes its answer on its own, with no shared state.
 */
package com.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    /**
     * Zeroes the hour field, minutes, seconds and milliseconds of both times, then converts the
     * gap to whole days, truncating toward zero. For example, 10:00 on one morning and 09:00 two
     * mornings later give 2, and a later previousDate gives a negative count.
     */
    fun getDateDiff(previousDate: Long, date: Long): Long {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = previousDate
        cal1[Calendar.HOUR] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0
        cal1[Calendar.MILLISECOND] = 0

        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = date
        cal2[Calendar.HOUR] = 0
        cal2[Calendar.MINUTE] = 0
        cal2[Calendar.SECOND] = 0
        cal2[Calendar.MILLISECOND] = 0
        var convert: Long = 0
        try {
            convert = TimeUnit.DAYS.convert(cal2.timeInMillis - cal1.timeInMillis, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return convert
    }

    /**
     * Picks a unit from the time elapsed since now: under a minute, under an hour, under a day,
     * under a week in days, then weeks, 30-day months and 360-day years, all truncated. For
     * example, 90 s gives "1:30 mins ago" and 45 days gives "1 months ago"; a future timestamp
     * makes dateDiff negative and lands in the first branch.
     */
    fun convertTimeToText(timestamp: Long): String? {
        var convTime: String? = null
        val suffix = "ago"
        val nowTime = Date()
        val dateDiff = nowTime.time - timestamp
        val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
        val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
        val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
        val day = TimeUnit.MILLISECONDS.toDays(dateDiff)
        // These remainders fill the second part of "m:s" and "h:m" and are not zero-padded, so 65
        // s reads "1:5 mins ago".
        val secondByMint = second % 60
        val mintByHour = minute % 60
        if (second < 60) {
            convTime = "0:" + second + " mins " + suffix
        } else if (minute < 60) {
            convTime = minute.toString() + ":" + secondByMint + " mins " + suffix
        } else if (hour < 24) {
            convTime = hour.toString() + ":" + mintByHour + " Hrs " + suffix
        } else if (day >= 7) {
            if (day > 360) {
                convTime = (day / 360).toString() + " years " + suffix
            } else if (day > 30) {
                convTime = (day / 30).toString() + " months " + suffix
            } else {
                convTime = (day / 7).toString() + " week " + suffix
            }
        } else if (day < 7) {
            convTime = day.toString() + " Days " + suffix
        }
        return convTime;
    }

    /**
     * Lists day numbers from 1 to the length of the month that contains timestamp, for example 1
     * through 29 for a leap-year February; the cleared time fields do not affect the result.
     */
    fun getAllDaysOfMonth(timestamp: Long): ArrayList<Int> {
        val listDays: ArrayList<Int> = ArrayList<Int>()
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        val daysInMonth: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)

        calendar.set(Calendar.DAY_OF_MONTH, 1)

        for (i in 0 until daysInMonth) {
            listDays.add(calendar[Calendar.DAY_OF_MONTH])
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return listDays
    }

    /**
     * Compares only the 12-hour HOUR field, so 3 AM and 3 PM match. When toDate is 0, the target
     * is fromDate shifted by rangeDay hours: from 3:00, rangeDay 12 returns true and rangeDay 1
     * returns false.
     */
    fun isApptSameTime(fromDate: Long, toDate: Long, rangeDay: Int): Boolean {
        val fromDateCal: Calendar = Calendar.getInstance()
        fromDateCal.setTimeInMillis(fromDate)
        val toDateCal: Calendar = Calendar.getInstance()
        toDateCal.setTimeInMillis(toDate)
        if (toDate == 0L) {
            val toDateCalClone: Calendar = Calendar.getInstance()
            toDateCalClone.setTimeInMillis(fromDate)
            toDateCalClone.add(Calendar.HOUR, rangeDay)
            toDateCalClone.set(Calendar.MINUTE, 0)
            toDateCalClone.set(Calendar.SECOND, 0)
            toDateCalClone.set(Calendar.MILLISECOND, 0)
            return if (fromDateCal.get(Calendar.HOUR) != toDateCalClone.get(
                Calendar.HOUR)) false else true
        }
        return if (fromDateCal.get(Calendar.HOUR) != toDateCal.get(Calendar.HOUR)) false else true
    }

    /**
     * Keeps the first character of each abbreviated weekday in the default locale, so a Monday and
     * a Friday give " M F", with a leading space.
     */
    fun getTimeDayRange(dateFrom: Date, dateTo: Date): String {
        val timeFormatter = SimpleDateFormat("E", Locale.getDefault())
        val strFrom = timeFormatter.format(dateFrom).substring(0, 1)
        val strTo = timeFormatter.format(dateTo).substring(0, 1)

        return " $strFrom $strTo"
    }

}
