/*
 * RecyclerView adapter that shows phone numbers with their contact names and filters them by name
 * or number. The data property holds the full list, while filterData is what rows and clicks read.
 * The filter computes matches from data and swaps them into filterData on publish. Names come from
 * PhoneTagsApp.instance.allContactsMap, keyed by phoneNumber, and each ViewHolder reads the
 * country settings once when it is created.
 */
package com.obrerix.ui.choosephone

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
import com.obrerix.model.CallMessageData
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.view.widget.UsPhoneNumberFormatter

import java.lang.ref.WeakReference

/**
 * Rows come from filterData, the filtered view of data. A click reports the item at the row's
 * current adapter position within filterData.
 */
class ChoosePhoneAdapter(
    data: ArrayList<CallMessageData>,
    var onItemClickListener: OnItemClickListener<CallMessageData>?
) : RecyclerView.Adapter<ChoosePhoneAdapter.ViewHolder>(), Filterable {

    /**
     * Every assignment, including the one in init, resets filterData to all items, which drops any
     * earlier filtering. filterData holds the same item references, not copies.
     */
    var data: ArrayList<CallMessageData> = ArrayList()
        set(value) {
            field = value
            filterData.clear()
            filterData.addAll(field)
        }

    private val filterData = ArrayList<CallMessageData>()

    /**
     * This must come after filterData's declaration, because the setter it triggers uses
     * filterData, which would still be null if the init block ran first.
     */
    init {
        this.data = data
    }


    override fun getFilter(): Filter {
        return mFilter
    }

    override fun getItemCount(): Int = filterData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_phone, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: CallMessageData = filterData.get(position)
        // The number is passed through getRawPhoneNumber with the holder's country and region, and
        // then reformatted by the UsPhoneNumberFormatter attached in ViewHolder. A number missing
        // from allContactsMap shows an empty name.
        holder.itemView.findViewById<TextView>(R.id.tvPhoneNumber).setText(PhoneNumberUtils.getRawPhoneNumber(item.callMessage.phoneNumber, holder.country, holder.region))
        holder.itemView.findViewById<TextView>(R.id.tvContactName).text =
            PhoneTagsApp.instance.allContactsMap.get(item.callMessage.phoneNumber)?.name ?: ""

    }

    private val mFilter: Filter = object : Filter() {

        // A null or empty constraint returns the full data. Otherwise an item matches when its
        // contact name, phoneNumber or orgPhoneNumber contains the constraint, case-sensitively.
        // For example, "55" matches "5551234", but "ann" does not match "Anna".
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResult = FilterResults()
            if (constraint == null || constraint.isEmpty()) {
                filterResult.values = this@ChoosePhoneAdapter.data
                filterResult.count = data.size
            } else {
                val filterResultData = this@ChoosePhoneAdapter.data.filter { item ->
                    PhoneTagsApp.instance.allContactsMap.get(item.callMessage.phoneNumber)?.name?.contains(
                        constraint
                    ) == true
                        || item.callMessage.phoneNumber.contains(constraint) || item.callMessage.orgPhoneNumber.contains(
                            constraint
                        )
                }
                filterResult.values = filterResultData
                filterResult.count = filterResultData.size
            }
            return filterResult
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filterData.clear()
            if (results != null) {
                // This unchecked cast holds because both branches of performFiltering store a List
                // of CallMessageData.
                filterData.addAll(results.values as List<CallMessageData>)
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sharedPreferenceHelper: SharedPreferenceHelper
        val country: String
        val region: String

        init {
            // The settings are read once per holder, so a holder already created keeps its country
            // and region if they change later.
            sharedPreferenceHelper =
                ((view.context.applicationContext) as PhoneTagsApp).component.sharedPreference
            country = sharedPreferenceHelper.countryCode
            region = sharedPreferenceHelper.countryPhoneCode

            // The formatter is attached once per holder, not per bind, and it reaches the TextView
            // only through a WeakReference.
            itemView.findViewById<TextView>(R.id.tvPhoneNumber).addTextChangedListener(
                UsPhoneNumberFormatter(
                    WeakReference(view.findViewById<TextView>(R.id.tvPhoneNumber))
                )
            )

            itemView.setOnClickListener {
                val position = adapterPosition
                // The bounds check ignores clicks on a row whose position is gone or is past
                // filterData after a filter shrank it.
                if (position != RecyclerView.NO_POSITION && position < filterData.size) {
                    onItemClickListener?.onItemClickListener(filterData[position], position)
                }
            }
        }

    }

}
