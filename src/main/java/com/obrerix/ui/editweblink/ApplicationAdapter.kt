/*
 * Lists packages as rows of icon and label, and hands the tapped PackageInfo to callback. Setting
 * data, directly or through setData, replaces the list and redraws every row.
 */
package com.obrerix.ui.editweblink

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R

class ApplicationAdapter(val callback: (PackageInfo) -> Unit) : RecyclerView.Adapter<ApplicationAdapter.ViewHolder>() {

    /**
     * Renaming the generated setter avoids a JVM signature clash with setData below.
     */
    @set:JvmName("assignData")
    var data = listOf<PackageInfo>()
        set(value) {
            field = value
            // Full refresh with no diffing, so every visible row rebinds.
            notifyDataSetChanged()
        }

    fun setData(value: List<PackageInfo>) { data = value }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_application, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // The icon and label are loaded again on every bind.
        holder.itemView.findViewById<AppCompatImageView>(R.id.appIcon).setImageDrawable(item.applicationInfo.loadIcon(holder.packageManager))
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvAppName).text = item.applicationInfo.loadLabel(holder.packageManager)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fetched once per holder, from the inflated view's context.
         */
        val packageManager: PackageManager = view.context.packageManager

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so the callback gets the package this row
                // currently shows.
                callback.invoke(data[layoutPosition])
            }
        }
    }
}
