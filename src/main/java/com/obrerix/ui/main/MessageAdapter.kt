/*
 * Shows a list of Message rows in a RecyclerView, each bound by the inner holder. Binding sets a
 * sent or received icon, applies a text size from preferences for the current orientation, and
 * formats the body with an optional "#" prefix and autolinking. callMessage is read only at bind
 * time, and nothing here calls notify when it changes, so a new value reaches only rows bound
 * afterwards. Single taps, double taps and long presses on the text all go through onClickItem,
 * gated by a preference.
 */
package com.obrerix.ui.main

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Handler
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener
import com.obrerix.PhoneTagsApp
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.CallMessageData
import com.obrerix.model.Message
import com.obrerix.utils.Utils
import kotlinx.android.synthetic.main.item_message.view.*

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.CallMessageHolder>() {

    // Passed with each message body into Utils.replaceMsgGarretro during binding; may be null.
    var callMessage: CallMessageData? = null
    // Receives the tap events from the text view; set directly or through setOnItemClickListener,
    // and when null, taps do nothing.
    var onClickItem: OnItemClickListener? = null
    var isFilterChoose = false
    var mActionMode : ActionMode?=null

    // Callbacks for the host; within this adapter only onItemLongClick is invoked, from single,
    // double and long taps.
    interface OnItemClickListener {

        fun onItemClick()

        fun onItemLongClick(message: String)

        fun selectionTextClick(message: String)

        fun onCollapseItemClick()

        fun onAddApptsClick(message: String)

    }

    // Replacing the list calls notifyDataSetChanged, so every visible row rebinds; there is no
    // diffing of old and new items.
    var data: List<Message> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onClickItem = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageAdapter.CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.item_message,
            parent,
            false
        )
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MessageAdapter.CallMessageHolder, position: Int) {
        val message = data[position]
        holder.onBind(message)
    }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder from the application component; the cast throws if the
         * application is not PhoneTagsApp.
         */
        val sharedPreferenceHelper = (view.context.applicationContext as PhoneTagsApp).component.sharedPreference
        fun onBind(message: Message) {
            // Each bind starts with an editable multi-line input type so the text lays out over
            // several lines; the delayed block below later switches it to TYPE_NULL.
            itemView.tvMessage.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            itemView.tvMessage.isSingleLine = false
            // Only type 1 gets the sent icon and colour; every other value gets the filled icon.
            if (message.type == 1) {//sent
                itemView.icMessage.setText(R.string.icon_message_new)
                itemView.icMessage.setTextColor(itemView.context.resources.getColor(R.color.colorSent))
            } else {
                itemView.icMessage.setText(R.string.icon_message_filled)
                itemView.icMessage.setTextColor(itemView.context.resources.getColor(R.color.colorReceived))
            }

            // Clears text left over from a recycled row, so a null body leaves the view empty.
            itemView.tvMessage.text = ""
            // The size setting of the current orientation is applied in sp.
            val orientation = itemView.context.getResources().getConfiguration().orientation
            itemView.tvMessage.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    sharedPreferenceHelper.settingsMsgTextSizeLandscape().toFloat()
                } else sharedPreferenceHelper.settingsMsgTextSize().toFloat()
            )
            val text = message.message
            // Runs only for a non-null body; for null, the view stays blank and keeps the autolink
            // mask and movement method from its previous bind.
            text?.let {
                // messages containing an en space only get web links
                if (text.contains("\u2002")) {
                    itemView.tvMessage.autoLinkMask = Linkify.WEB_URLS
                } else {
                    itemView.tvMessage.autoLinkMask = Linkify.ALL
                }
                // The cases are checked in order: a run of seven digits gets a bold "#" prefix, a
                // run of two digits gets a plain one, and anything else gets no prefix. "code
                // 1234567" takes the first branch, "room 42" the second and "hello" the third.
                // matches needs the whole string, and "." does not cross line breaks, so a body
                // with a line break matches neither pattern.
                if (text.matches(".*\\d{7}.*".toRegex())) {
                    val builder = SpannableStringBuilder()
                    val boldSpan = SpannableString("#")
                    // The span covers only index 0 to 1, the "#" itself, so the space and the body
                    // stay regular weight.
                    boldSpan.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(boldSpan)
                    builder.append(" ")
                    builder.append(
                        Utils.replaceMsgGarretro(
                            text,
                            this@MessageAdapter.callMessage?.callMessage
                        )
                    )
                    itemView.tvMessage.text = builder
                } else if (text.matches(".*\\d{2}.*".toRegex())) {
                    // Plain string concatenation, so this prefix carries no bold span.
                    itemView.tvMessage.text = "#" +" "+ Utils.replaceMsgGarretro(
                        text, this@MessageAdapter.callMessage?.callMessage
                    )
                } else {
                    itemView.tvMessage.text = Utils.replaceMsgGarretro(
                        text,
                        this@MessageAdapter.callMessage?.callMessage
                    )
                }

                // Needed so that links found through autoLinkMask respond to taps.
                itemView.tvMessage.movementMethod = LinkMovementMethod.getInstance()
            }
            // A new Handler, tied to the main thread's looper during binding, is created on every
            // bind. After 500 ms it sets the input type to TYPE_NULL and keeps the text
            // multi-line.
            val handler = Handler()
            handler.postDelayed({
                itemView.tvMessage.inputType = InputType.TYPE_NULL
                itemView.tvMessage.isSingleLine = false
            }, 500)


            // DoubleClick separates single taps from double taps. Both do what the long press
            // below does: if the SMS dialog setting is on, they pass the body to onItemLongClick,
            // or an empty string when it is null.
            itemView.tvMessage.setOnClickListener(
                DoubleClick(object : DoubleClickListener {
                    override fun onSingleClick(viewClick: View?) {
                        if( sharedPreferenceHelper.settingsSMSDialog()) {
                            onClickItem?.onItemLongClick(message.message ?: "")
                        }
                    }

                    override fun onDoubleClick(viewClick: View?) {
                        if( sharedPreferenceHelper.settingsSMSDialog()) {
                            onClickItem?.onItemLongClick(message.message ?: "")
                        }
                    }
                }))

            itemView.tvMessage.setOnLongClickEvent {
                if( sharedPreferenceHelper.settingsSMSDialog()) {
                    onClickItem?.onItemLongClick(message.message ?: "")
                }
            }
        }
    }

}
