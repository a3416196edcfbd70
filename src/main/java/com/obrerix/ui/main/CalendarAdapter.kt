/*
 * Shows each CalendarObj in a list as one item_calendar row that holds its name and account name.
 */
package com.obrerix.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.model.CalendarObj

class CalendarAdapter(context: Context, items: List<CalendarObj>) :
    ArrayAdapter<CalendarObj>(context, R.layout.item_calendar, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; a new one is inflated only when none is given, with
        // attachToRoot false so the list attaches it itself.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false)
        
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tvName).text = item?.name
        view.findViewById<TextView>(R.id.tvAccountName).text = item?.accountName

        return view
    }
}
