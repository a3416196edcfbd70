/*
 * Supplies a spinner with the icon sizes 8 through 23. The sizes live in the adapter's own list,
 * and getCount, getItem and getPosition all read that list instead of ArrayAdapter's storage. The
 * closed spinner shows a size with a "px" suffix, while dropdown rows show the bare number.
 */
package com.obrerix.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.garretro.android.R

import java.util.ArrayList

/**
 * Views are reused through convertView without a holder, so each bind looks up its TextView again.
 */
@SuppressLint("ViewHolder")
class IconSizeSpinnerAdapter(context: Context) : ArrayAdapter<Int>(context, R.layout.item_icon_size) {
    private val itemSizes: ArrayList<Int> = ArrayList()

    init {
        // The loop stops before 24, so the list holds 16 values: 8, 9, …, 23.
        var increment = 8
        while (increment < 24) {
            itemSizes.add(increment)
            increment++
        }
    }

    override fun getCount(): Int {
        return itemSizes.size
    }

    override fun getItem(position: Int): Int? {
        return itemSizes[position]
    }

    /**
     * Returns -1 for a size not in the list, for example 24 or null.
     */
    override fun getPosition(item: Int?): Int {
        return itemSizes.indexOfFirst { it == item }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemSize = itemSizes[position]
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_icon_size, parent, false)
        // The closed view appends "px", so size 12 shows as "12px".
        view.findViewById<TextView>(com.garretro.android.staging.R.id.tvSizeUnit).text = "${itemSize}px"
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_icon_size_dropdown, parent, false)
        val itemSize = itemSizes[position]
        // The dropdown shows only the number, so size 12 shows as "12".
        view.findViewById<TextView>(R.id.tvSizeUnit).text = itemSize.toString()
        return view
    }
}
