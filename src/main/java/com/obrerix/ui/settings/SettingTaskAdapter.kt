/*
 * Binds a list of menu items to toggleable rows. Each row's selected state mirrors the item's
 * isEnable, and its icon text is drawn with one of two icon fonts. Tapping a row flips isEnable in
 * the shared list, which belongs to the caller, rebinds that row, and then reports the item to the
 * optional listener.
 */
package com.obrerix.ui.settings

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.model.MenuItem
import com.obrerix.model.TaskType

import java.util.ArrayList

class SettingTaskAdapter(var data: ArrayList<MenuItem>, var onItemClickListener: OnItemClickListener<MenuItem>?) : RecyclerView.Adapter<SettingTaskAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_task, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        holder.itemView.isSelected = item.isEnable
        holder.itemView.findViewById<TextView>(R.id.tvIcon).text = item.icon
        // On API 26 and later the font is loaded through Resources. ResourcesCompat covers older
        // versions, and the NewApi suppression relates to this branch.
        val typeFaceIconic: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) holder.itemView.context.resources.getFont(R.font.material_design_iconic) else ResourcesCompat.getFont(holder.itemView.context,R.font.material_design_iconic)
        val typeFaceMaterial: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) holder.itemView.context.resources.getFont(R.font.materialdesignicons_webfont) else ResourcesCompat.getFont(holder.itemView.context, R.font.materialdesignicons_webfont)
        // Only the item whose id matches TaskType.Note's value uses the second icon font; every
        // other item uses the iconic font.
        if (item.id == TaskType.Note.value)
            holder.itemView.findViewById<TextView>(R.id.tvIcon).typeface = typeFaceMaterial
        else
            holder.itemView.findViewById<TextView>(R.id.tvIcon).typeface = typeFaceIconic
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {
                // The position is read at tap time, so the correct item is toggled even after rows
                // have moved.
                val item = data[layoutPosition]
                item.isEnable = !item.isEnable
                notifyItemChanged(layoutPosition)
                // The listener runs after the flip and receives the item with its new isEnable
                // value.
                onItemClickListener?.onItemClickListener(item, layoutPosition)
            }
        }
    }
}
