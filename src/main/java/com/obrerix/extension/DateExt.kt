/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, using the default locale and time
 * zone.
 */
package com.obrerix.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Long.toDateFormat(formatStyle: String = "dd/MM/yyyy HH:mm"): String {
    val formatter = SimpleDateFormat(formatStyle, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return formatter.format(calendar.time)
}
