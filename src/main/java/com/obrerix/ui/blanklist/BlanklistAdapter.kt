/*
 * Shows BlanklistItem rows in a RecyclerView, each with phone number, contact name, creation date
 * and a delete button. Assigning data replaces the whole list and redraws every row. Each holder
 * reads the country settings once, when it is created, and uses them to format the number on every
 * bind. Delete clicks pass the item and its current position to the listener.
 */
package com.obrerix.ui.blanklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.BlanklistItem
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.view.widget.UsPhoneNumberFormatter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlanklistAdapter constructor(var listener: OnItemClickListener<BlanklistItem>?) :
    RecyclerView.Adapter<BlanklistAdapter.CallMessageHolder>() {
    /**
     * Any new list triggers a full redraw, since no per-item change is computed.
     */
    var data: List<BlanklistItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sharedPreferenceHelper: SharedPreferenceHelper
        val country: String
        val region: String

        /**
         * Country values are read once per holder, so a holder keeps the settings it was created
         * with.
         */
        init {
            sharedPreferenceHelper =
                (view.context.applicationContext as PhoneTagsApp).component.sharedPreference
            country = sharedPreferenceHelper.countryCode
            region = sharedPreferenceHelper.countryPhoneCode
            view.findViewById<TextView>(R.id.btnDelete).setOnClickListener {
                // adapterPosition can be NO_POSITION while the list is changing, and the size
                // check skips a click that lands after data shrank.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && position < data.size) {
                    listener?.onItemClickListener(data[position], position)
                }
            }
            // Attached here instead of in onBind, so rebinding a recycled holder adds no extra
            // watcher.
            view.findViewById<TextView>(R.id.tvPhoneNumber)
                .addTextChangedListener(UsPhoneNumberFormatter(WeakReference(view.findViewById(R.id.tvPhoneNumber))))
        }

        fun onBind(blanklistItem: BlanklistItem) {
            itemView.findViewById<TextView>(R.id.tvPhoneNumber).text =
                PhoneNumberUtils.getRawPhoneNumber(blanklistItem.phoneNumber, country, region)
            itemView.findViewById<TextView>(R.id.tvContactName).text = blanklistItem.contactName
            // createdDate is treated as epoch milliseconds and shown as a two-digit month, an
            // unpadded day and a two-digit year.
            itemView.findViewById<TextView>(R.id.tvCreatedDate).text = dateFormatter.format(Date(blanklistItem.createdDate))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_blanklist, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        val blanklistItem = data[position]
        holder.onBind(blanklistItem)
    }

    companion object {
        /**
         * Shared by every adapter, with the default locale taken when the companion first loads.
         */
        var dateFormatter = SimpleDateFormat("MM/d/yy", Locale.getDefault())
    }

}
