/*
 * Shows a list of Message items as rows of text and reports taps through OnItemClickListener.
 * Assigning data redraws every row. Each bind builds the row text from Utils.subMessage60Char of
 * the message and adds a "#" prefix depending on how many digits appear in a row.
 */
package com.obrerix.ui.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.Message
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.TextViewWithObservableSelection
import com.obrerix.utils.Utils
import java.util.regex.Pattern

class PageMessageAdapter(val context: Context, val listener: OnItemClickListener) :
    RecyclerView.Adapter<PageMessageAdapter.CallMessageHolder>() {
    /**
     * JvmName renames the generated setter to assignData so it does not clash on the JVM with the
     * explicit setData(List) below. Assigning through either name triggers a full
     * notifyDataSetChanged.
     */
    @set:JvmName("assignData")
    var data: List<Message> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setData(value: List<Message>) { data = value }

    /**
     * Read once at construction. The cast requires context.applicationContext to be a
     * PhoneTagsApp.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper =
        (context.applicationContext as PhoneTagsApp).component.getSharedPreference()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_message_page, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        holder.onBind(data[position])
    }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // Registered once per holder. Reading data[layoutPosition] at click time reports the
            // item the recycled holder shows now; a null message is passed on as null.
            itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).setOnClickListener {
                listener.onItemClick(data[layoutPosition].message)
            }
        }

        fun onBind(item: Message) {
            // Cleared first so a recycled row shows nothing for a null message, since the block
            // below runs only for non-null text.
            itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).text = ""
            item.message?.let {
                // Pattern.matches must match the whole string, hence the .* on each side. For
                // example, "call 555 now" gets a bold "#", "room 42" gets a plain "#", and "a1b2"
                // gets no prefix.
                if (Pattern.matches(".*\\d{3}.*", Utils.subMessage60Char(it))) {
                    val builder = SpannableStringBuilder()
                    SpannableString("#").also { spannableString ->
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.append(spannableString)
                    }
                    builder.append(" ").append(Utils.subMessage60Char(it))
                    itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).text = builder
                } else if (Pattern.matches(".*\\d{2}.*", Utils.subMessage60Char(it))) {
                    itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).text =
                        "# ${Utils.subMessage60Char(it)}"
                } else {
                    itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).text = Utils.subMessage60Char(it)
                }
                // This is set only for non-null messages, so that ClickableSpans in the text can
                // receive touches.
                itemView.findViewById<TextViewWithObservableSelection>(R.id.tvMessage).movementMethod =
                    LinkMovementMethod.getInstance()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(message: String?)
    }
}
