/*
 * Shows call and message records as rows, each with delete and retain buttons, and hands the
 * chosen record to the callbacks given at construction. onBindViewHolder passes each CallMessage
 * to CallMessageHolder.onBind. onBind fills the duration, the name or formatted number, the date,
 * the time, the direction icon, the message text and the appointment line. Text sizes come from
 * SharedPreferenceHelper for the current orientation. indexSelected is shared by all holders:
 * tapping a row toggles it, and the whole list is redrawn so only that row shows as selected.
 */
package com.obrerix.ui.confirmRemovingMessage

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessage
import com.obrerix.model.Contact
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.utils.DateTimeUtils
import java.util.Date
import java.util.regex.Pattern

/**
 * The callbacks take a nullable CallMessage. The buttons only ever pass a record that exists,
 * while a row tap can pass null.
 */
class ConfirmRemovingMessageAdapter(context: Context,
                                    val data: List<CallMessage>,
                                    val onItemDeleteCallback: (CallMessage?) -> Unit,
                                    val onItemRetainCallback: (CallMessage?) -> Unit) : RecyclerView.Adapter<ConfirmRemovingMessageAdapter.CallMessageHolder>() {
    /**
     * Position of the selected row, or -1 when none is selected. It starts at 0, so the first row
     * is drawn selected until a row is tapped.
     */
    var indexSelected = 0
    val sharedPreferenceHelper: SharedPreferenceHelper = (context.applicationContext as PhoneTagsApp).component.getSharedPreference()
    /**
     * Keyed by phone number. onBind looks up CallMessage.phoneNumber as it is, so a row shows a
     * contact name only when that exact string is a key.
     */
    val allContacts: HashMap<String, Contact> = (context.applicationContext as PhoneTagsApp).allContactsMap

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmRemovingMessageAdapter.CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.item_confirm_removing_message, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        val callMessage = data[position]
        holder.onBind(callMessage, position)
    }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Read once when the holder is created, so a later change in preferences reaches only
         * holders made after it.
         */
        private val country = sharedPreferenceHelper.getCountryCode()
        private val region = sharedPreferenceHelper.getCountryPhoneCode()

        init {
            // adapterPosition is read at click time, not bind time, so a recycled holder reports
            // the row it currently shows; a row already removed reports nothing.
            view.findViewById<TextView>(R.id.btnDelete).setOnClickListener { data.getOrNull(adapterPosition)?.let(onItemDeleteCallback) }
            view.findViewById<TextView>(R.id.btnRetain).setOnClickListener { data.getOrNull(adapterPosition)?.let(onItemRetainCallback) }
        }

        fun onBind(callMessage: CallMessage, position: Int) {
            val orientation = itemView.context.resources.configuration.orientation
            val recordDurationTextSize: Float
            val durationTextSize: Float
            //Setting text size
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recordDurationTextSize = sharedPreferenceHelper.settingAaptTextSizeLandscape().toFloat()
                durationTextSize = sharedPreferenceHelper.settingsDurationTextSizeLandscape().toFloat()
            } else {
                recordDurationTextSize = sharedPreferenceHelper.settingAaptTextSize().toFloat()
                durationTextSize = sharedPreferenceHelper.settingsDurationTextSize().toFloat()
            }
            itemView.findViewById<TextView>(R.id.tvDuration).setTextSize(TypedValue.COMPLEX_UNIT_SP, recordDurationTextSize)
            itemView.findViewById<TextView>(R.id.tvDurationTmp).setTextSize(TypedValue.COMPLEX_UNIT_SP, recordDurationTextSize)
            // Icon glyphs are drawn 3 sp larger than the duration text, e.g. a size of 14 gives 17
            // sp. The Tmp views get the same sizes as their counterparts.
            itemView.findViewById<TextView>(R.id.icPhone).setTextSize(TypedValue.COMPLEX_UNIT_SP, recordDurationTextSize + 3)
            itemView.findViewById<TextView>(R.id.icPhoneTmp).setTextSize(TypedValue.COMPLEX_UNIT_SP, recordDurationTextSize + 3)

            // Setting duration value
            if (callMessage.type == 0 && callMessage.duration > 0) {
                itemView.findViewById<TextView>(R.id.tvDuration).visibility = View.VISIBLE
                // Missed call
                if (callMessage.callType == 2) {
                    itemView.findViewById<TextView>(R.id.tvDuration).setTextColor(Color.parseColor("#BFBFBF"))
                    // callType 2 always shows 0:00 in its own fixed color, whatever duration is
                    // stored.
                    itemView.findViewById<TextView>(R.id.tvDuration).text = "0:00"
                } else {
                    itemView.findViewById<TextView>(R.id.tvDuration).setTextColor(Color.parseColor("#505050"))
                    itemView.findViewById<TextView>(R.id.tvDuration).text = Utils.secondsToString(callMessage.duration)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvDuration).visibility = View.GONE
            }

            // set name/phone number
            val contact = allContacts[callMessage.phoneNumber]
            // Stays as the stored original number when parsing fails. Otherwise the libphonenumber
            // national number replaces it, and that number holds no country code.
            var remoteNumber = callMessage.orgPhoneNumber
            try {
                // The number is first formatted with the country phone code, then parsed with the
                // country code as the default region. Only NumberParseException is caught, and it
                // leaves remoteNumber unchanged.
                var tmpNumber = PhoneNumberUtils.formatNumber(callMessage.phoneNumber, region)
                val numberProto = PhoneNumberUtil.getInstance().parse(tmpNumber, country)
                remoteNumber = numberProto.nationalNumber.toString()
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }
            // A saved contact name wins; otherwise the number is shown through getPhoneFormat.
            val name = contact?.name ?: PhoneNumberUtils.getPhoneFormat(remoteNumber)
            // A count above 1 is appended, e.g. a count of 3 gives "name (3)". With a count of 1
            // or less, trim removes the trailing space.
            itemView.findViewById<TextView>(R.id.tvPhoneNumber)
                    .text = "$name ${if (callMessage.count > 1) "(${callMessage.count})" else ""}".trim()
            // The previous row's date is passed so the date text can depend on it; the first row
            // passes null.
            itemView.findViewById<TextView>(R.id.tvDate).text = Utils.getDateStringWithDiffDays(itemView.context, callMessage.date,
                    if (position > 0) data[position.minus(1)].date else null)
            itemView.findViewById<TextView>(R.id.tvTime).text = Utils.getTimeString(itemView.context, callMessage.date)

            // Phone, date and time sizes come from separate preferences for each orientation, and
            // the Tmp views match their counterparts.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemView.findViewById<TextView>(R.id.tvPhoneNumber).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordPhoneTextSizeLandscape().toFloat())
                itemView.findViewById<TextView>(R.id.tvPhoneNumberTmp).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordPhoneTextSizeLandscape().toFloat())
                itemView.findViewById<TextView>(R.id.tvDate).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSizeLandscape().toFloat())
                itemView.findViewById<TextView>(R.id.tvTime).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSizeLandscape().toFloat())
                itemView.findViewById<TextView>(R.id.tvTimeTmp1).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSizeLandscape().toFloat())
                itemView.findViewById<TextView>(R.id.tvTimeTmp2).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSizeLandscape().toFloat())
            } else {
                itemView.findViewById<TextView>(R.id.tvPhoneNumber).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordPhoneTextSize().toFloat())
                itemView.findViewById<TextView>(R.id.tvPhoneNumberTmp).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordPhoneTextSize().toFloat())
                itemView.findViewById<TextView>(R.id.tvDate).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSize().toFloat())
                itemView.findViewById<TextView>(R.id.tvTime).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSize().toFloat())
                itemView.findViewById<TextView>(R.id.tvTimeTmp1).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSize().toFloat())
                itemView.findViewById<TextView>(R.id.tvTimeTmp2).setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreferenceHelper.settingsRecordTimeTextSize().toFloat())
            }
            // Both branches set a color, so a recycled row never keeps the color from its last
            // record.
            if (callMessage.isToday) {
                itemView.findViewById<TextView>(R.id.tvPhoneNumber).setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTextPurple))
            } else {
                itemView.findViewById<TextView>(R.id.tvPhoneNumber).setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTextPrimary))
            }

            // Measured from the record's date to the current time; bindHistory compares the result
            // with 30.
            val difDays = DateTimeUtils.getDateDiff(callMessage.date, Date().time)
            bindHistory(itemView.findViewById(R.id.icRecent1), callMessage.callType, difDays)
            setMessage(itemView.context, itemView, callMessage)
            itemView.findViewById<TextView>(R.id.tvTimeAgo).text = DateTimeUtils.convertTimeToText(callMessage.date)
            // The appointment line appears only for scheduled records and joins name and address
            // with " - ". Otherwise it is hidden and cleared.
            if (callMessage.isScheduled) {
                itemView.findViewById<TextView>(R.id.tvApptInfo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvApptInfo).text = "${callMessage.scheduleName} - ${callMessage.scheduleAddress}"
            } else {
                itemView.findViewById<TextView>(R.id.tvApptInfo).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvApptInfo).text = ""
            }
            // Selection is redrawn from indexSelected on every bind, which is why the click
            // handler calls notifyDataSetChanged.
            itemView.findViewById<LinearLayout>(R.id.viewItemRecord).isSelected = indexSelected == position

            // Tapping the selected row sets the selection to -1 and reports null through the
            // delete callback. Tapping another row selects it and reports its record. position
            // here is the value captured at this bind, not adapterPosition.
            itemView.setOnClickListener {
                indexSelected = if (position == indexSelected) {
                    -1
                } else {
                    position
                }
                if (indexSelected != -1) {
                    onItemDeleteCallback(data[position])
                } else {
                    onItemDeleteCallback(null)
                }
                notifyDataSetChanged()
            }
        }

        /**
         * Picks the icon by type: 0 gets icon_received, 1 gets icon_sent, 2 gets icon_missed. Each
         * uses its own color when difDays is 30 or less and colorPreviousMonth beyond that, e.g.
         * 31 gives colorPreviousMonth. Any other type leaves the view as it was.
         */
        private fun bindHistory(textView: TextView, type: Int, difDays: Long) {
            when (type) {
                0 -> {
                    textView.setText(R.string.icon_received)
                    textView.setTextColor(textView.context.resources.getColor(
                            if (difDays <= 30) R.color.colorReceived else R.color.colorPreviousMonth))
                }
                1 -> {
                    textView.setText(R.string.icon_sent)
                    textView.setTextColor(textView.context.resources.getColor(
                            if (difDays <= 30) R.color.colorSent else R.color.colorPreviousMonth))
                }
                2 -> {
                    textView.setText(R.string.icon_missed)
                    textView.setTextColor(textView.context.resources.getColor(
                            if (difDays <= 30) R.color.colorMissed else R.color.colorPreviousMonth))
                }
            }
        }

        /**
         * Chooses the message glyph for types 1 and 2 and the phone glyph otherwise. Then it
         * clears and sizes tvMessage, sets the font, and adds a "#" prefix based on how long a run
         * of digits the message contains.
         */
        private fun setMessage(context: Context, itemView: View, callMessage: CallMessage) {
            if (callMessage.type == 2 || callMessage.type == 1) {
                itemView.findViewById<TextView>(R.id.icPhone).setText(R.string.icon_message)
            } else {
                itemView.findViewById<TextView>(R.id.icPhone).setText(R.string.icon_phone)
            }
            // Cleared first so a record with a null message does not keep the previous row's text.
            itemView.findViewById<TextView>(R.id.tvMessage).text = ""
            val orientation = itemView.context.resources.configuration.orientation
            itemView.findViewById<TextView>(R.id.tvMessage).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) sharedPreferenceHelper.settingsMsgTextSizeLandscape().toFloat()
                    else sharedPreferenceHelper.settingsMsgTextSize().toFloat())

            // Only new records that are not type 0 are bold. All others get the regular font,
            // which is reset on each bind.
            if (callMessage.isNew && callMessage.type != 0) {
                itemView.findViewById<TextView>(R.id.tvMessage).typeface = ResourcesCompat.getFont(itemView.context, R.font.sourcesanspro_bold)
            } else {
                itemView.findViewById<TextView>(R.id.tvMessage).typeface = ResourcesCompat.getFont(itemView.context, R.font.sourcesanspro_regular)
            }
            val message = callMessage.message
            if (message != null) {
                // Pattern.matches must match the whole string, and "." does not match line breaks,
                // so a message with a line break never matches. Any run of four or more digits,
                // e.g. "code 4821", gets a bold "#" and a space in front.
                if (Pattern.matches(".*\\d{7}.*", message) || Pattern.matches(".*\\d{4}.*", message)) {
                    val ssb = SpannableStringBuilder()
                    val ss = SpannableString("#")
                    val bss = StyleSpan(Typeface.BOLD)
                    ss.setSpan(bss, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(ss)
                    ssb.append(" ").append(message)
                    itemView.findViewById<TextView>(R.id.tvMessage).text = ssb
                } else if (Pattern.matches(".*\\d{2}.*", message)) {
                    itemView.findViewById<TextView>(R.id.tvMessage).text = "# $message"
                } else {
                    itemView.findViewById<TextView>(R.id.tvMessage).text = message
                }
                // Set only when a message exists, so link spans in the text can respond to taps.
                itemView.findViewById<TextView>(R.id.tvMessage).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
