/*
 * Lists contacts for picking and filters them by name or phone text. data holds the full list and
 * filterData holds the rows shown. Assigning data resets filterData to a copy of everything, while
 * the filter replaces filterData with the matches. Each view holder formats its phone number with
 * country settings read once from shared preferences. It reports a tap with the contact at that
 * shown position.
 */
package com.obrerix.ui.chooseacontacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClickListener
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.Contact
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.view.widget.UsPhoneNumberFormatter
import java.lang.ref.WeakReference

class ChooseContactAdapter(
    data: ArrayList<Contact>,
    var onItemClickListener: OnItemClickListener<Contact>?
) : RecyclerView.Adapter<ChooseContactAdapter.ViewHolder>(), Filterable {

    /**
     * Holds the rows currently displayed; every position lookup and the item count use this list,
     * not data.
     */
    private val filterData = arrayListOf<Contact>()

    var data = arrayListOf<Contact>()
        set(value) {
            field = value
            filterData.clear()
            filterData.addAll(field)
        }

    /**
     * Runs the setter so filterData gets filled. filterData is declared above, so it is already
     * initialised here.
     */
    init {
        this.data = data
    }

    private val mFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResult = FilterResults()
            if (constraint.isNullOrEmpty()) {
                filterResult.values = this@ChooseContactAdapter.data
                filterResult.count = data.size
            } else {
                // Case-sensitive substring match: "55" matches phone "5551234" even when name is
                // null. Phone must be non-null for every contact, or this throws.
                this@ChooseContactAdapter.data.filter {
                    it.name?.contains(constraint) == true
                            || it.phone!!.contains(constraint)
                }.apply {
                    filterResult.values = this
                    filterResult.count = this.size
                }
            }

            return filterResult
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filterData.clear()
            results?.let {
                filterData.addAll(it.values as List<Contact>)
                notifyDataSetChanged()
            }
        }

    }

    override fun getFilter(): Filter {
        return mFilter
    }

    override fun getItemCount() = filterData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_choose_phone,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        filterData[position].apply {
            holder.itemView.findViewById<TextView>(R.id.tvPhoneNumber).text =
                PhoneNumberUtils.getRawPhoneNumber(phone!!, holder.country, holder.region)
            holder.itemView.findViewById<TextView>(R.id.tvContactName).text = this.name ?: ""
        }
    }

    inner class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val sharedPreferenceHelper: SharedPreferenceHelper
        val country: String
        val region: String

        /**
         * Preferences are read once when the holder is created, so a recycled holder keeps the
         * country values it started with.
         */
        init {
            sharedPreferenceHelper =
                (view.context.applicationContext as PhoneTagsApp).component.getSharedPreference()
            country = sharedPreferenceHelper.countryCode
            region = sharedPreferenceHelper.countryPhoneCode

            // The formatter is added once per holder, not in onBindViewHolder, so rebinding
            // doesn't stack watchers.
            itemView.findViewById<TextView>(R.id.tvPhoneNumber).addTextChangedListener(
                UsPhoneNumberFormatter(WeakReference(view.findViewById<TextView>(R.id.tvPhoneNumber)))
            )
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition can be NO_POSITION during layout changes, and a filter may
                // shrink filterData before the click arrives.
                if (position != RecyclerView.NO_POSITION && position < filterData.size) {
                    onItemClickListener?.onItemClickListener(
                        item = filterData[position],
                        position = position
                    )
                }
            }
        }
    }
}
