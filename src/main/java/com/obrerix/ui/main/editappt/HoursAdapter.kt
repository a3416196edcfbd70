/*
 * Shows a column of hours and highlights the rows that match the start and end times in
 * apptFromDate and apptToDate, in 24-hour or 12-hour mode. While isSelectedItem is true, binding
 * also records the matched hours in dayFrom and dayTo. A single tap on a recorded hour clears
 * them, turns isSelectedItem off and redraws. Every single tap is reported to onClickItem, and a
 * double tap calls onRevertTime. SelectHoursCallback sets isSelectedItem back to true.
 */
package com.obrerix.ui.main.editappt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.view.DoubleClickNewListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HoursAdapter(var onClickItem: (hour: Int, wasFrom: Boolean, selected: Boolean) -> Unit, var onRevertTime: () -> Unit) :
    RecyclerView.Adapter<HoursAdapter.CallMessageHolder>() {
    var data: List<Int> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var apptFromDate: Long = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var apptToDate: Long = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var is24Hour: Boolean = false
    /**
     * While this is false, binding records no hours and highlights no row.
     */
    var isSelectedItem = true
    /**
     * A value of -1 means no hour is recorded; it is reset to -1 when a recorded hour is tapped.
     */
    var dayFrom = -1
    var dayTo = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_day, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        val item = data[position]
        holder.onBind(item)
    }

    @SuppressLint("SetTextI18n")
    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        val sharedPreferenceHelper: SharedPreferenceHelper =
            (view.context.applicationContext as PhoneTagsApp).component.getSharedPreference()
        fun onBind(day: Int) {
            // When both times are 0, highlighting is skipped and only the text and click handling
            // are set.
            if (apptFromDate != 0L || apptToDate != 0L) {
                val apptFromDateCal = Calendar.getInstance().also {
                    it.timeInMillis = apptFromDate
                }
                val apptToDateCal = Calendar.getInstance().also {
                    it.timeInMillis = apptToDate
                }

                // The aa pattern in the English locale gives AM or PM, which is lowercased here
                // for the half check below.
                val fromZone = SimpleDateFormat("aa", Locale.ENGLISH).format(apptFromDateCal.time).toLowerCase(Locale.ENGLISH)
                val toZone = SimpleDateFormat("aa", Locale.ENGLISH).format(apptToDateCal.time).toLowerCase(Locale.ENGLISH)
                if (isSelectedItem) {
                    // HOUR_OF_DAY runs 0..23 and HOUR runs 0..11, so in 12-hour mode noon and
                    // midnight are stored as 0.
                    if (is24Hour) {
                        dayFrom = apptFromDateCal.get(Calendar.HOUR_OF_DAY)
                        dayTo = apptToDateCal.get(Calendar.HOUR_OF_DAY)
                    } else {
                        dayFrom = apptFromDateCal.get(Calendar.HOUR)
                        dayTo = apptToDateCal.get(Calendar.HOUR)
                    }
                }

                itemView.findViewById<TextView>(R.id.tvDay).isSelected =
                    if (is24Hour) {
                        // Hour 0 matches the row labelled 12, so a 00:30 start highlights 12.
                        if ((apptFromDateCal.get(Calendar.HOUR_OF_DAY) == day || apptToDateCal.get(Calendar.HOUR_OF_DAY) == day || (apptFromDateCal.get(Calendar.HOUR_OF_DAY) == 0 && day == 12) || (apptToDateCal.get(
                                Calendar.HOUR_OF_DAY
                            ) == 0 && day == 12))
                        )
                            true else false
                    } else {
                        // In 12-hour mode each end matches only in its own half of the list:
                        // positions 0..4 (7 to 11) are am, positions 5..16 (12 noon, then 1 to 11) pm.
                        val isPmRow = layoutPosition in 5..16
                        // For example, a start of 09:00 gives HOUR 9 and am, matching the 9 row at
                        // position 2. An end of 12:30 gives HOUR 0 and pm, matching the 12 row at
                        // position 5.
                        if ((apptFromDateCal.get(Calendar.HOUR) == day || (apptFromDateCal.get(Calendar.HOUR) == 0 && day == 12)) && (fromZone == "pm") == isPmRow ||
                            (apptToDateCal.get(Calendar.HOUR) == day || (apptToDateCal.get(Calendar.HOUR) == 0 && day == 12)) && (toZone == "pm") == isPmRow
                        ) true else false
                    } && isSelectedItem
            }
            // A value of 0 is shown as an empty row.
            if (day == 0) {
                itemView.findViewById<TextView>(R.id.tvDay).text = ""
            } else {
                itemView.findViewById<TextView>(R.id.tvDay).text = "$day"
            }

            // The listener is replaced on each bind so that it captures this row's value.
            itemView.findViewById<TextView>(R.id.tvDay).setOnClickListener(object : DoubleClickNewListener() {
                override fun onSingleClick() {
                    // Tapping a recorded hour, or 12 when one is recorded as 0 in 12-hour mode,
                    // clears both hours and redraws with highlighting off.
                    if (dayFrom == day || dayTo == day || (!is24Hour && dayFrom == 0 && day == 12) || (!is24Hour && dayTo == 0 && day == 12)) {
                        dayFrom = -1
                        dayTo = -1
                        isSelectedItem = false
                        notifyDataSetChanged()
                    }
                    // The second argument is true only in 12-hour mode at positions 6..16. The
                    // third is false right after a deselect and otherwise holds the current
                    // isSelectedItem.
                    onClickItem.invoke(day, !is24Hour && layoutPosition.let { it in 6..16 }, isSelectedItem)
                }

                override fun onDoubleClick() {
                    onRevertTime.invoke()
                }
            })
        }
    }
}
