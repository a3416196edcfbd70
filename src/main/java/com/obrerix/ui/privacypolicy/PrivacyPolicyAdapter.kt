/*
 * Renders each privacy policy item as a row with a title and styled content, in list order, so row
 * positions match the header list's indices. Rows are inflated from one layout and filled on bind.
 */
package com.obrerix.ui.privacypolicy

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garretro.android.R
import com.obrerix.model.PrivacyPolicyItem

class PrivacyPolicyAdapter(var data: List<PrivacyPolicyItem>) : RecyclerView.Adapter<PrivacyPolicyAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_privacy_policy, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each bind looks up the views again, with no cached holder fields. Setting LinkMovementMethod
     * makes links in the HTML-derived content respond to taps.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        holder.itemView.findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
