/*
 * Binds contacts into rows showing the name, the formatted phone number, a checked or unchecked
 * box and, when an invite time is stored for the number, a short sent date. Tapping a row toggles
 * that contact in selectedContacts and redraws only that row, while selectAllContact and
 * updateFontSize rebuild every row. Selection lives only in this adapter, so callers read it back
 * through getSelectedContacts.
 */
package com.obrerix.ui.share

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.Contact
import com.obrerix.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

class ContactAdapter(var data: List<Contact>, var fontSize: Int): RecyclerView.Adapter<ContactAdapter.ViewHolder>() {
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getSelectedContacts below.
     */
    @get:JvmName("selectedContacts")
    val selectedContacts = arrayListOf<Contact>()
    fun getSelectedContacts() = selectedContacts
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sharedPreferenceHelper = holder.itemView.context.applicationContext.let {
            (it as PhoneTagsApp).component.sharedPreference
        }
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvPhoneNumber).text = PhoneNumberUtils.formatNumber(item.phone)
        holder.itemView.findViewById<TextView>(R.id.tvCheckIcon).setText(if (selectedContacts.contains(item)) R.string.icon_square_checked else R.string.icon_square_unchecked)

        // A null phone or a stored time of 0 both mean no invite; the date is set blank explicitly
        // because holders are reused and could still show an earlier row's date.
        if ((item.phone?.let { sharedPreferenceHelper.getTimeInviteRecent(it) } ?: 0L) == 0L) {
            holder.itemView.findViewById<TextView>(R.id.tvDateTime).text = ""
        } else {
            val time = item.phone?.let { sharedPreferenceHelper.getTimeInviteRecent(it) }
            val cal = Calendar.getInstance()

            cal.timeInMillis = time!!
            // For example, a time on March 5 formats as 03/5 and is shown as Sent 03/5.
            val dateTimeStr = SimpleDateFormat("MM/d").format(cal.time)
            holder.itemView.findViewById<TextView>(R.id.tvDateTime).text = "Sent $dateTimeStr"

        }
        Utils.updateFontSizes(holder.itemView.context, holder.itemView.rootView, fontSize)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // layoutPosition is read at click time, so the toggled item matches the row as it
                // is currently laid out.
                val item = data[layoutPosition]
                if (selectedContacts.contains(item)) selectedContacts.remove(item)
                else selectedContacts.add(item)
                notifyItemChanged(layoutPosition)
            }
        }
    }

    fun updateFontSize(size: Int) {
        fontSize = size
        notifyDataSetChanged()
    }

    fun selectAllContact(isSelectAll: Boolean) {
        selectedContacts.clear()
        if (isSelectAll) selectedContacts.addAll(data)
        notifyDataSetChanged()
    }

}
