/*
 * Shows icon-font glyphs in a RecyclerView and reports the first string of a tapped entry to a
 * listener. In each pair, first holds the glyph markup and second holds the searchable text.
 * displayData is a filtered copy of data: filter rebuilds it, and both binding and clicks index
 * into it.
 */
package com.obrerix.ui.editweblink

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import java.util.Locale

class ChooseIconWebLinkAdapter(
    var data: ArrayList<Pair<String, String>>,
    val listener: OnItemClickListener?
) : RecyclerView.Adapter<ChooseIconWebLinkAdapter.ViewHolder>() {
    /**
     * Starts as a copy of data; this class never changes data, so filter("") restores every entry.
     */
    private val displayData: ArrayList<Pair<String, String>> = arrayListOf()

    init {
        displayData.addAll(data)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // layoutPosition indexes displayData, so the click reports the entry shown in that
                // row after any filtering.
                listener?.onItemClick(displayData[layoutPosition].first)
            }
        }
    }

    override fun getItemCount(): Int {
        return displayData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_icon_web_link, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = displayData[position]
        val typeFaceMaterial: Typeface?
        if (Build.VERSION.SDK_INT >= 26) {
            typeFaceMaterial = holder.itemView.context.resources.getFont(R.font.materialdesignicons_webfont)
        } else {
            typeFaceMaterial = ResourcesCompat.getFont(
                holder.itemView.context,
                R.font.materialdesignicons_webfont
            )
        }
        holder.itemView.findViewById<TextView>(R.id.tvIcWebLink).typeface = typeFaceMaterial
        // first is parsed as HTML, so a character reference in it becomes the glyph drawn in the
        // icon font.
        holder.itemView.findViewById<TextView>(R.id.tvIcWebLink).text = Html.fromHtml(data.first)
    }

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    fun filter(keyword: String) {
        displayData.clear()
        if (keyword.isEmpty()) {
            displayData.addAll(data)
        } else {
            // The keyword is lowercased and split on single spaces, and every piece must appear in
            // second; "arrow left" keeps an entry whose text holds both words in any order.
            val listKeyword = keyword.lowercase(Locale.ENGLISH).split(" ")
            displayData.addAll(data.filter {
                listKeyword.all { key ->
                    it.second.contains(key)
                }
            })
        }
        notifyDataSetChanged()
    }
}
