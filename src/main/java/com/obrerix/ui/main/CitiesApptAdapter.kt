/*
 * Adapts a list of CallMessageData into appointment rows plus one trailing row that cycles the
 * label mode stored in shared preferences as typeCitiesAppt. Assigning data runs setData, which
 * splits items into three groups by callMessage flags, sorts each group by scheduleFromDate and
 * fills dataTmp, the list every position lookup reads. Each row's label comes from the name, the
 * city or a shortened formatted phone number, depending on the stored mode, and that mode also
 * decides whether row backgrounds get the preference colors. Taps go through a double-click
 * listener whose handlers share the adapter-wide isDoubledTap, itemSelected and itemDoubleSelected
 * fields, report through onItemClickListener and redraw every row. Tapping the trailing row raises
 * the stored mode by one and calls onChangeTypeCitiesFilter, except on a single tap while
 * isDoubledTap is set.
 */
package com.obrerix.ui.main

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.extension.gone
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.visible
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.CitiesFilterType
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.Utils
import com.obrerix.view.DoubleClickNewListener
import kotlinx.android.synthetic.main.item_citites_appt.view.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CitiesApptAdapter(
    var onItemClickListener: (item: CallMessageData?, isDoubleClick: Boolean) -> Unit,
    var onLongItemClickListener: (item: CallMessageData) -> Unit,
    var onChangeTypeCitiesFilter: () -> Unit
) : RecyclerView.Adapter<CitiesApptAdapter.CallMessageHolder>() {
    var dataParent: List<CallMessageData> = ArrayList()
    /**
     * Ordered display list built by setData. Positions 0 until its size map to it, and position
     * size is the extra mode row.
     */
    var dataTmp: ArrayList<CallMessageData> = ArrayList()
    /**
     * Only assigning a new list runs this setter and rebuilds dataTmp. Changing the contents of
     * the current list in place does not.
     */
    var data: List<CallMessageData> = ArrayList()
        set(value) {
            field = value
            setData()
        }

    fun setData() {
        val dataTodays = ArrayList<CallMessageData>()
        val dataNews = ArrayList<CallMessageData>()
        val dataOlder = ArrayList<CallMessageData>()
        // Each item goes into the first group whose check passes, so an item passing both
        // isApptMatchesToday and isApptNewDate() goes only to the today group. An item passing
        // none of the three checks is left out of dataTmp and is never shown.
        data.forEach { callMessageData ->
            when {
                callMessageData.callMessage.isApptMatchesToday -> {
                    dataTodays.add(callMessageData)
                }
                callMessageData.callMessage.isApptNewDate() -> {
                    dataNews.add(callMessageData)
                }
                callMessageData.callMessage.isApptYesterdayDate -> {
                    dataOlder.add(callMessageData)
                }
            }
        }
        // Today and new items run earliest first, older items latest first: older times 100, 300
        // and 200 come out as 300, 200, 100. The final order is today, then new, then older.
        dataTodays.sortWith { lhs, rhs -> (lhs?.callMessage?.scheduleFromDate!!).compareTo(rhs?.callMessage?.scheduleFromDate!!) }
        dataNews.sortWith { lhs, rhs -> (lhs?.callMessage?.scheduleFromDate!!).compareTo(rhs?.callMessage?.scheduleFromDate!!) }
        dataOlder.sortWith { lhs, rhs -> (rhs?.callMessage?.scheduleFromDate!!).compareTo(lhs?.callMessage?.scheduleFromDate!!) }
        // dataTmp is cleared and refilled in place rather than replaced, so the holders' click
        // handlers, which read dataTmp when a tap happens, see the new contents.
        dataTmp.clear()
        dataTmp.addAll(dataTodays)
        dataTmp.addAll(dataNews)
        dataTmp.addAll(dataOlder)
        notifyDataSetChanged()
    }

    /**
     * position must be below dataTmp.size, because the mode row's position is not an index into
     * dataTmp.
     */
    fun getCallMessageData(position: Int): CallMessageData {
        return dataTmp[position]
    }

    /**
     * Built once, with the locale that is current when the adapter is created. onBind keeps only
     * the first character of its weekday output for tvDate.
     */
    private val scheduleDateFormatter = SimpleDateFormat("EE", Locale.getDefault())
    /**
     * Single selection that drives the underline. onBind matches it to rows by callMessage id,
     * while the click handlers compare items with ==.
     */
    var itemSelected: CallMessageData? = null
    /**
     * Marks the row whose tvCityName gets isSelected. Only the first single tap on an unselected
     * row sets it, and any double click on a data row clears it.
     */
    var itemDoubleSelected: CallMessageData? = null
    /**
     * Setting this redraws all rows so onBindViewHolder can switch every row between a fixed
     * 200-pixel width and full width.
     */
    var isDragEnable = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Holds the mode from before a run of mode-row single taps made while isDoubledTap is set.
     * Only the first tap of the run stores it, and a plain single tap on that row or any double
     * click resets it to null.
     */
    var isSaveTypeCitiesWhenChange: Int? = null
    /**
     * When false, tvDate is blanked on the next bind. Assigning it does not redraw rows by itself.
     */
    var isShowDate = true


    /**
     * Builds a leading space, then the first letter of the EEE weekday name in upper case, then
     * the M/d date. For example, a Tuesday on March 5 in an English locale gives " T3/5".
     */
    fun getDateString(context: Context, callMessage: CallMessage): String {
        val dateString = SpannableStringBuilder()
        val scheduleTimeFormatter1 = SimpleDateFormat("EEE", Locale.getDefault())
        val scheduleTimeFormatter2 = SimpleDateFormat("M/d", Locale.getDefault())
        dateString.append(" ")
        dateString.append(scheduleTimeFormatter1.format(Date(callMessage.scheduleFromDate)).substring(0, 1).uppercase())
        dateString.append(scheduleTimeFormatter2.format(Date(callMessage.scheduleFromDate)))
        return dateString.toString()
    }


    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The two country values are read once when the holder is created. typeCitiesAppt and the
         * colors are read again through the helper on each bind.
         */
        val sharedPreferenceHelper = (view.context.applicationContext as PhoneTagsApp).component.sharedPreference
        val country = sharedPreferenceHelper.countryCode
        val region = sharedPreferenceHelper.countryPhoneCode
        fun onBind(item: CallMessageData) {
            // Stays at orgPhoneNumber if formatting with region and parsing with country throws
            // NumberParseException. On success only the national number digits are kept, without
            // the country code.
            var numberPhoneOnly = item.callMessage.orgPhoneNumber
            try {
                val formattedPhoneNumber = PhoneNumberUtils.formatNumber(item.callMessage.phoneNumber, region)
                val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
                numberPhoneOnly = number.nationalNumber.toString()
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }
            // In name mode an empty scheduleName shows the phone fallback. A null scheduleName
            // fails the == true check and goes to getNameInicial instead.
            if (sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.NAME.value) {
                if (item.callMessage.scheduleName?.isEmpty() == true) {
                    // The formatted number is trimmed and cut to 5 characters only when its
                    // trimmed length is over 5. A 12-character result shows its first 5
                    // characters, while a 4-character result is shown exactly as getPhoneFormat
                    // returned it, untrimmed.
                    itemView.tvCityName.text = if ((PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.length)!! > 5) {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.subSequence(0, 5)
                    } else {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)
                    }
                } else {
                    itemView.tvCityName.text = Utils.getNameInicial(item.callMessage.scheduleName)
                }
            } else if (sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.CITY.value) {
                // City mode shows the collapsed city when one is set, passing the five-character
                // setting and limitCharAppt to collapseCityName. Otherwise it shows the same
                // 5-character phone fallback.
                if (item.callMessage.scheduleCity?.isNotEmpty() == true) {
                    itemView.tvCityName.text = Utils.collapseCityName(item.callMessage.scheduleCity ?: "", sharedPreferenceHelper.settingShowLargeCityFiveChar(), sharedPreferenceHelper.limitCharAppt)
                } else {
                    itemView.tvCityName.text = if ((PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.length)!! > 5) {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.subSequence(0, 5)
                    } else {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)
                    }
                }
            } else {
                // Any other mode shows the same city or phone label, followed by the weekday
                // letter and month/day suffix from getDateString.
                if (item.callMessage.scheduleCity?.isNotEmpty() == true) {
                    itemView.tvCityName.text = Utils.collapseCityName(item.callMessage.scheduleCity ?: "", sharedPreferenceHelper.settingShowLargeCityFiveChar(), sharedPreferenceHelper.limitCharAppt) + getDateString(itemView.context, item.callMessage)
                } else {

                    val phoneNumber = if ((PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.length)!! > 5) {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)?.trim()?.toString()?.subSequence(0, 5)
                    } else {
                        PhoneNumberUtils.getPhoneFormat(numberPhoneOnly)
                    }
                    itemView.tvCityName.text = phoneNumber.toString() + getDateString(itemView.context, item.callMessage)
                }
            }
            // A positive taskId takes its icon from Utils. Otherwise a scheduled item with no
            // address gets the note icon, and every remaining case gets the account icon.
            if (item.callMessage.taskId > 0) {
                itemView.icTaskType.setText(Utils.getTaskTypeIconResource(item.callMessage.taskId))
            } else if (item.callMessage.isScheduled) {
                if (item.callMessage.scheduleAddress.isNullOrEmpty()) {
                    itemView.icTaskType.text = itemView.context.getString(R.string.icon_note_filled)
                } else {
                    itemView.icTaskType.text = itemView.context.getString(R.string.icon_account_filled)
                }
            } else {
                itemView.icTaskType.text = itemView.context.getString(R.string.icon_account_filled)
            }
            // The icon color depends only on isApptNote, whichever icon was chosen above.
            if (item.callMessage.isApptNote) {
                itemView.icTaskType.setTextColor(Color.parseColor("#ff4a5c"))
            } else {
                itemView.icTaskType.setTextColor(Color.parseColor("#111111"))
            }
            // The underline shows only on the row whose callMessage id equals itemSelected's, so
            // while itemSelected is null every underline is hidden.
            itemView.tvUnderline.run {
                val isSelected = if (itemSelected != null && itemSelected?.callMessage?.id == item.callMessage.id) {
                    true
                } else {
                    false
                }
                when (isSelected) {
                    true -> {
                        visible()
                    }
                    false -> gone()
                }
            }
            itemView.tvCityName.run {
                isSelected = if (itemDoubleSelected != null && itemDoubleSelected?.callMessage?.id == item.callMessage.id) {
                    true
                } else {
                    false
                }
            }
            itemView.tvDate.text = if (isShowDate) {
                scheduleDateFormatter.format(Date(item.callMessage.scheduleFromDate)).substring(0, 1)
            } else {
                ""
            }
            // Backgrounds are set only in the DAY and CITY modes, checked in the order today,
            // yesterday, tomorrow, then white. In NAME mode a row keeps whatever background its
            // view already had.
            if (sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.DAY.value || sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.CITY.value) {
                if (item.callMessage.isApptMatchesToday) {
                    (itemView.itemView as LinearLayout).setBackgroundColor(sharedPreferenceHelper.settingColorApptToday())
                } else if (item.callMessage.isApptYesterday) {
                    (itemView.itemView as LinearLayout).setBackgroundColor(sharedPreferenceHelper.settingColorApptYesterday())
                } else if (item.callMessage.isApptTomorrow) {
                    (itemView.itemView as LinearLayout).setBackgroundColor(sharedPreferenceHelper.settingColorApptTomorrow())
                } else {
                    (itemView.itemView as LinearLayout).setBackgroundColor(Color.WHITE)
                }
            }
        }

        /**
         * Listeners are attached once per holder and read layoutPosition and dataTmp when an event
         * happens, so they follow rebinding and list changes without being attached again.
         */
        init {


            view.setOnLongClickEvent {
                // The mode row sits at position dataTmp.size and fails this check, so long presses
                // report data rows only.
                if (layoutPosition < dataTmp.size) {
                    onLongItemClickListener.invoke(dataTmp[layoutPosition])
                }
            }
            // Both handlers share the adapter-level isDoubledTap with every other row, so a tap on
            // one row changes how the next tap on any row is handled. Each branch ends with a full
            // redraw so underlines, selection marks and labels all refresh.
            view.setOnClickListener(object : DoubleClickNewListener() {
                override fun onSingleClick() {
                    // The last row switches the filter type
                    if (layoutPosition == dataTmp.size) {
                        // While isDoubledTap is set, the mode advances quietly: the starting mode
                        // is saved once, rows redraw with the new labels, and
                        // onChangeTypeCitiesFilter is not called.
                        if (isDoubledTap) {
                            if (isSaveTypeCitiesWhenChange == null) {
                                isSaveTypeCitiesWhenChange = sharedPreferenceHelper.typeCitiesAppt
                            }
                            sharedPreferenceHelper.saveTypeCitiesAppt(sharedPreferenceHelper.typeCitiesAppt + 1)
                            notifyDataSetChanged()
                        } else {
                            // Otherwise the change is final: the selection and the saved mode are
                            // cleared before the listener is told.
                            itemSelected = null
                            isSaveTypeCitiesWhenChange = null
                            sharedPreferenceHelper.saveTypeCitiesAppt(sharedPreferenceHelper.typeCitiesAppt + 1)
                            notifyDataSetChanged()
                            onChangeTypeCitiesFilter.invoke()
                        }
                    } else {
                        // This is the first tap on a data row while isDoubledTap is clear. It sets
                        // isDoubledTap, then either deselects an already selected row and reports
                        // (null, false), or selects the row in both fields and reports (item,
                        // true).
                        if (!isDoubledTap) {
                            isDoubledTap = true
                            if (itemSelected == dataTmp[layoutPosition]) {
                                itemSelected = null
                                onItemClickListener.invoke(null, false)
                            } else {
                                itemDoubleSelected = dataTmp[layoutPosition]
                                itemSelected = dataTmp[layoutPosition]
                                onItemClickListener.invoke(dataTmp[layoutPosition], true)
                            }
                        } else if (itemSelected == dataTmp[layoutPosition]) {
                            itemSelected = null
                            onItemClickListener.invoke(dataTmp[layoutPosition], true)
                        } else {
                            itemSelected = dataTmp[layoutPosition]
                            onItemClickListener.invoke(dataTmp[layoutPosition], false)
                        }
                        notifyDataSetChanged()
                    }
                }

                // A double click always clears the saved mode, so the next run of quiet mode
                // changes starts from the current mode.
                override fun onDoubleClick() {
                    isSaveTypeCitiesWhenChange = null
                    // On the mode row, a double click makes the change final at once, also resets
                    // isDoubledTap, and notifies the listener.
                    if (layoutPosition == dataTmp.size) {
                        isDoubledTap = false
                        itemSelected = null
                        sharedPreferenceHelper.saveTypeCitiesAppt(sharedPreferenceHelper.typeCitiesAppt + 1)
                        notifyDataSetChanged()
                        onChangeTypeCitiesFilter.invoke()
                    } else {
                        // On a data row the double-selection mark is always dropped. With
                        // isDoubledTap clear, the row's selection is toggled and reported with
                        // false. With it set, a tap on the selected row deselects it and reports
                        // the item with true, and a tap on another row resets isDoubledTap and
                        // clears the selection, reporting (null, false).
                        itemDoubleSelected = null
                        if (!isDoubledTap) {
                            if (itemSelected == dataTmp[layoutPosition]) {
                                itemSelected = null
                                onItemClickListener.invoke(null, false)
                            } else {
                                itemSelected = dataTmp[layoutPosition]
                                onItemClickListener.invoke(dataTmp[layoutPosition], false)
                            }
                        } else if (itemSelected == dataTmp[layoutPosition]) {
                            itemSelected = null
                            onItemClickListener.invoke(dataTmp[layoutPosition], true)
                        } else {
                            isDoubledTap = false
                            itemSelected = null
                            onItemClickListener.invoke(null, false)
                        }
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    /**
     * Shared by all holders. A first single tap on a data row sets it, and only the double-click
     * branches clear it.
     */
    var isDoubledTap = false

    /**
     * Every position uses the same layout; onBindViewHolder tells the mode row apart by
     * visibility, not by view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CallMessageHolder(inflater.inflate(R.layout.item_citites_appt, parent, false))
    }

    // One extra row at the end for the filter type switch
    override fun getItemCount(): Int {
        return dataTmp.size + 1
    }


    /**
     * Preferences are looked up here because the mode row's label depends on the current
     * typeCitiesAppt.
     */
    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        val sharedPreferenceHelper = (holder.itemView.context.applicationContext as PhoneTagsApp).component.sharedPreference
        if (isDragEnable) {
            // LayoutParams sizes are in pixels, so drag mode makes every row 200 pixels wide
            // whatever the screen density, replacing the layout's own params.
            holder.itemView.itemView.layoutParams = LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT)
        } else {
            holder.itemView.itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        // Holders are recycled, so both branches set the visibility of layoutContent and
        // typeCitiesAppt. A view reused between a data row and the mode row then shows the right
        // part.
        if (position == dataTmp.size) {
            holder.itemView.layoutContent.visibility = View.GONE
            holder.itemView.typeCitiesAppt.visibility = View.VISIBLE
            // The mode row shows the day string in NAME mode, the name string in CITY mode and the
            // city string in any other mode.
            if (sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.NAME.value) {
                holder.itemView.typeCitiesAppt.text = holder.itemView.context.getString(R.string.day)
            } else if (sharedPreferenceHelper.typeCitiesAppt == CitiesFilterType.CITY.value) {
                holder.itemView.typeCitiesAppt.text = holder.itemView.context.getString(R.string.name)
            } else {
                holder.itemView.typeCitiesAppt.text = holder.itemView.context.getString(R.string.city)
            }
        } else {
            holder.itemView.layoutContent.visibility = View.VISIBLE
            holder.itemView.typeCitiesAppt.visibility = View.GONE
            holder.onBind(dataTmp[position])
        }
    }
}
