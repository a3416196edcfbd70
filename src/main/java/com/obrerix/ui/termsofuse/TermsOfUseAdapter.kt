/*
 * Renders every terms-of-use section as a title plus its styled HTML body, with one row per list
 * entry, using the item_privacy_policy layout.
 */
package com.obrerix.ui.termsofuse

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.model.TermsOfUseItem

class TermsOfUseAdapter(
    var data: List<TermsOfUseItem>
) :
    RecyclerView.Adapter<TermsOfUseAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_privacy_policy, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are looked up by id on each bind rather than cached in the holder. LinkMovementMethod
     * lets taps on link spans inside the parsed HTML open them; a plain TextView does not react to
     * those taps.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        holder.itemView.findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
