/*
 * Shows quick tags as menu rows, each with an icon glyph, a title, an icon colour chosen per tag
 * from preferences, and a solid or regular icon font. Clicking a row passes its tag to listener.
 * data is a mutable list supplied by the caller, and nothing here calls notify on it, so changes
 * to it need a notify from outside.
 */
package com.obrerix.ui.main

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.QuickTag
import kotlin.Unit
import kotlinx.android.synthetic.main.item_quicktag_menu.view.*

class QuickTagMenuAdapter(
    val data: MutableList<QuickTag>,
    val listener: (QuickTag) -> Unit
) : RecyclerView.Adapter<QuickTagMenuAdapter.ViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.item_quicktag_menu,
            parent,
            false
        )
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Looked up on every bind; the cast requires the application to be PhoneTagsApp.
        val sharedPreferenceHelper = (holder.itemView.context?.applicationContext as PhoneTagsApp).component.sharedPreference

        val quickTagItem = data[position]
        holder.itemView.tvQuickTagIcon.text = quickTagItem.icon
        holder.itemView.tvQuickTagTitle.text = quickTagItem.title
        // The phone marker shows only when the forward number is non-blank; an empty or
        // all-whitespace number hides it.
        holder.itemView.tvQuickTagIconPhone.visibility = if(quickTagItem.autoFwdPhoneNumber.isBlank()) View.GONE else View.VISIBLE
        // The colour is keyed by tag id, so it follows the tag rather than its row position.
        val color = sharedPreferenceHelper.settingThemeColorQuickTags(quickTagItem.id)
        holder.itemView.tvQuickTagIcon.setTextColor(color)

        // One of the two typefaces is assigned on every bind, so a recycled row never keeps the
        // previous tag's font.
        holder.itemView.tvQuickTagIcon.typeface = if (quickTagItem.isSolid) holder.typefaceSolid else holder.typefaceNormal
    }



    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each holder loads both fonts once, at creation; ResourcesCompat.getFont returns a
         * nullable Typeface.
         */
        val typefaceNormal = ResourcesCompat.getFont(view.context, R.font.fontawesome_webfont_regular)
        val typefaceSolid = ResourcesCompat.getFont(view.context, R.font.fontawesome_webfont_solid)
        init {
            view.setOnClickListener {
                // The listener is set once per holder and reads layoutPosition at click time, so
                // it receives the tag currently shown in that row.
                listener.invoke(data[layoutPosition])
            }
        }
    }
}
