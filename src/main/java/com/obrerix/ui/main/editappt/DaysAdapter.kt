/*
 * Lists day numbers, highlights the row equal to the day of month of apptTime, and reports taps
 * through onClickItem. Changing data or apptTime rebinds every row. Only the day of month is
 * compared, so the month and year of apptTime do not change which row is highlighted.
 */
package com.obrerix.ui.main.editappt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import java.util.Calendar

class DaysAdapter(var onClickItem: (day: Int) -> Unit) :
    RecyclerView.Adapter<DaysAdapter.CallMessageHolder>() {
    var data: List<Int> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var apptTime: Long = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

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

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        val sharedPreferenceHelper: SharedPreferenceHelper =
            (view.context.applicationContext as PhoneTagsApp).component.getSharedPreference()
        fun onBind(day: Int) {
            // For example, an apptTime on the 14th selects the row holding 14. Every other row is
            // set to unselected here, so recycled views lose an old highlight.
            itemView.findViewById<TextView>(R.id.tvDay).isSelected =
                Calendar.getInstance().also {
                    it.timeInMillis = apptTime
                }.get(Calendar.DAY_OF_MONTH) == day
            itemView.findViewById<TextView>(R.id.tvDay).text = "$day"

            // The listener is replaced on each bind, so a recycled row reports its current day.
            itemView.setOnClickListener {
                onClickItem.invoke(day)
            }
        }
    }
}
