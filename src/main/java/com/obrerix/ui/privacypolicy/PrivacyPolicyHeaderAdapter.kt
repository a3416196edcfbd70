/*
 * Renders only the titles of the privacy policy items, in list order. When a row is tapped, it
 * reports that item and its position to the optional listener. The activity uses that position to
 * find the content row at the same index.
 */
package com.obrerix.ui.privacypolicy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.model.PrivacyPolicyItem

class PrivacyPolicyHeaderAdapter(var data: List<PrivacyPolicyItem>, var onItemClickListenerListener: OnItemClickListener<PrivacyPolicyItem>?) : RecyclerView.Adapter<PrivacyPolicyHeaderAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_privacy_policy_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
    }

    /**
     * The click listener is attached once, when the holder is created. It reads layoutPosition at
     * tap time, so a recycled holder reports the item it currently shows. If the listener is null,
     * taps do nothing.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                this@PrivacyPolicyHeaderAdapter.onItemClickListenerListener?.onItemClickListener(
                    data[layoutPosition],
                    layoutPosition
                )
            }
        }
    }
}
