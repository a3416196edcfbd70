/*
 * Shows help items as a RecyclerView list of title and content rows and can mark each occurrence
 * of a search keyword in both with a background highlight. Setting keyword rebinds the rows;
 * onBindViewHolder then picks plain text for an empty keyword or a SpannableString that
 * getHighlightedWord builds from the match offsets StringUtils.findWord returns.
 */
package com.obrerix.ui.help

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.model.HelpItem
import com.utils.StringUtils

class HelpAdapter(var data: MutableList<HelpItem>) : RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    /**
     * Empty means no search; any other value turns on highlighting for every bound row.
     */
    var keyword = ""
        set(value) {
            field = value
            // Rebinds all rows so the highlights follow the new keyword at once.
            notifyDataSetChanged()
        }

    companion object {
        /**
         * HelpFragment uses this same value, so list and page highlights share one colour.
         */
        val HIGHLIGHT_COLOR = Color.argb(255, 255, 249, 96)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.item_help,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        if (keyword.isEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            holder.itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setText(getHighlightedWord(item.title), TextView.BufferType.SPANNABLE)
            holder.itemView.findViewById<TextView>(R.id.tvContent).setText(getHighlightedWord(item.content), TextView.BufferType.SPANNABLE)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Each offset i gets its own span over [i, i + keyword.length), so keyword "tag" found at 0
     * and 9 marks characters 0–2 and 9–11; with no matches the text comes back unstyled.
     */
    fun getHighlightedWord(text: String): SpannableString {
        val indexes = StringUtils.findWord(text, keyword, false)
        val spannable = SpannableString(text)
        if (indexes.isNotEmpty()) {
            for (i in indexes) {
                val cs = BackgroundColorSpan(HIGHLIGHT_COLOR)
                spannable.setSpan(cs, i, i + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannable
    }
}
