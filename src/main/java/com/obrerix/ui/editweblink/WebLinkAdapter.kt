/*
 * Shows a fixed list of web links as rows with an icon and a name, and reports the tapped link
 * through the callback. Each holder loads its fonts and icon sizes once when it is created, and
 * binding only picks among them for each item.
 */
package com.obrerix.ui.editweblink

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.model.WebLink

class WebLinkAdapter(
    var data: ArrayList<WebLink>, val callback: (webLink: WebLink) -> Unit
) : RecyclerView.Adapter<WebLinkAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_web_link, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val link = data[position]
        // An empty icon shows the placeholder from resources in grey #cccccc. Otherwise the icon
        // markup is parsed as HTML and drawn in the link's color.
        holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).text =
            Html.fromHtml(link.icon.ifEmpty { holder.itemView.context.getString(R.string.icon_add_weblink) })
        holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).setTextColor(if(link.icon.isEmpty()) Color.parseColor("#cccccc") else link.color)
        holder.itemView.findViewById<TextView>(R.id.tvName).text = link.name
        // isAwesomeFont picks both the typeface and the pixel size: the Font Awesome font at
        // text_size_16, or the Material icons font at text_size_20.
        holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).typeface =
            if (link.isAwesomeFont) holder.fontAwesome else holder.fontMaterial
        holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (link.isAwesomeFont) holder.textSizeAwesome else holder.textSizeMaterial
        )
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // layoutPosition is read at click time, so the callback gets the item this holder
                // is showing at that moment.
                callback.invoke(data[layoutPosition])
            }
        }

        /**
         * getFont can return null, which is why these fields are nullable.
         */
        val fontAwesome: Typeface? = ResourcesCompat.getFont(view.context, R.font.fontawesome_webfont_solid)
        val fontMaterial: Typeface? = ResourcesCompat.getFont(view.context, R.font.materialdesignicons_webfont)
        val textSizeAwesome = view.context.resources.getDimensionPixelSize(R.dimen.text_size_16).toFloat()
        val textSizeMaterial = view.context.resources.getDimensionPixelSize(R.dimen.text_size_20).toFloat()
    }
}
