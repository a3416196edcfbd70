/*
 * Shows a list of local image file paths as thumbnails in a RecyclerView. Callers assign the data
 * property, whose setter replaces the list and redraws every row, and each bound row loads its
 * file with Picasso into the row's image view.
 */
package com.obrerix.ui.main

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.utils.SharedPreferenceHelper
import com.squareup.picasso.Picasso
import java.io.File

class ImageMMSAdapter(context: Context) :
    RecyclerView.Adapter<ImageMMSAdapter.CallMessageHolder>() {
    /**
     * The context's application must be a PhoneTagsApp, or the cast throws.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper =
        (context.applicationContext as PhoneTagsApp).component.sharedPreference
    /**
     * Only assigning a new list triggers a redraw; changing the list's contents in place notifies
     * nothing.
     */
    var data: List<String> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_image_mms, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        holder.onBind(data[position])
    }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: String) {
            // The path is turned into a file URI, and fit().centerCrop() scales the image to fill
            // the measured view, trimming the overflow.
            Picasso.get()
                .load(Uri.fromFile(File(item)))
                .fit().centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.imvMMS))
        }
    }
}
