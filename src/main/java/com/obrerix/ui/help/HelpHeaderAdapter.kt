/*
 * Lists help item titles as clickable header rows and reports each click, with the item and its
 * position, to an optional OnItemClickListener.
 */
package com.obrerix.ui.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.model.HelpItem

class HelpHeaderAdapter(
    var data: MutableList<HelpItem>,
    var onItemClickListenerListener: OnItemClickListener<HelpItem>?
) :
    RecyclerView.Adapter<HelpHeaderAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.item_help_header,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Only the title is bound; these rows show no content.
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Registered once per holder; data[layoutPosition] is read at click time, so the row's
            // current item is reported, and a null listener ignores the click.
            itemView.setOnClickListener {
                onItemClickListenerListener?.onItemClickListener(data[layoutPosition], layoutPosition)
            }
        }

    }
}
