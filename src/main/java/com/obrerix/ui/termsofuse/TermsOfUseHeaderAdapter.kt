/*
 * Renders only each section's title as a row, and reports a tap on a row to the optional listener
 * with that row's item and position.
 */
package com.obrerix.ui.termsofuse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.model.TermsOfUseItem

class TermsOfUseHeaderAdapter(
    var data: List<TermsOfUseItem>,
    var onItemClickListenerListener: OnItemClickListener<TermsOfUseItem>?
) :
    RecyclerView.Adapter<TermsOfUseHeaderAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_privacy_policy_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The click handler is attached once, when the holder is created, so it reads
            // layoutPosition at tap time to find the row the holder currently shows. With a null
            // listener a tap does nothing.
            view.setOnClickListener {
                onItemClickListenerListener?.onItemClickListener(data[layoutPosition], layoutPosition)
            }
        }
    }
}
