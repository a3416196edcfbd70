/*
 * Shows a list of message groups with one expandable row per group, and each row holds a nested
 * list of that group's messages. onBind filters dataChild by group name and sorts by sortMessage,
 * so dataChild must be filled before data is assigned, because that assignment rebinds every row.
 * A header tap updates positionExpanded and rebinds all rows. isSamePosition and
 * positionExpandedTmp carry a collapse across that rebind so the closing row animates. Long
 * presses on the header and on the icon send name and icon edits back to the caller through the
 * callbacks.
 */
package com.obrerix.ui.quickMsg

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.base.AnimationListener
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.QuickMsgGroup
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.AnimationUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.view.widget.ChooseIconWebLinkDialog

class QuickMessageAdapter(
    context: Context,
    val onItemClickCallback: (QuickMsgItem) -> Unit,
    val onEditItemClickCallback: (QuickMsgItem) -> Unit,
    val onDeleteItemClickCallback: (QuickMsgGroup) -> Unit,
    val onEditTopicNameCallback: (String) -> Unit,
    val onEditTopicIconCallback: (QuickMsgGroup) -> Unit,
) :
    RecyclerView.Adapter<QuickMessageAdapter.CallMessageHolder>() {
    /**
     * Replaced on every bind and read at once by the holder's onBind, so it only points at the
     * child adapter of the most recently bound row.
     */
    lateinit var messagesAdapter: QuickMessageChildAdapter
    val sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * Index into data of the open group, or -1 when no group is open.
     */
    var positionExpanded = -1
    /**
     * Row tapped last, kept only until that row rebinds after a collapse.
     */
    var positionExpandedTmp = -1
    var isSamePosition = false
    /**
     * Assigning a new list rebinds every row; the expanded index follows the group marked expanded,
     * else the expanded group by name, or is cleared when that group is gone.
     */
    var data: List<QuickMsgGroup> = ArrayList()
        set(value) {
            // Reads the old list before replacing it so the open group can be found by name.
            // Example: old index 2 named "Work", and "Work" sits at 0 in the new list, so
            // positionExpanded becomes 0.
            val expandedName = field.getOrNull(positionExpanded)?.groupName
            field = value
            // A group the caller marked expanded wins, as positionExpanded was set to it already.
            positionExpanded = value.indexOfLast { it.isExpanded }.takeIf { it >= 0 }
                ?: if (expandedName == null) -1 else value.indexOfFirst { it.groupName == expandedName }
            notifyDataSetChanged()
        }

    var dataChild: List<QuickMsgItem> = ArrayList()

    init {
        // The cast throws unless the application is a PhoneTagsApp.
        val app = context.applicationContext as PhoneTagsApp
        val component = app.component
        sharedPreferenceHelper = component.getSharedPreference()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_quick_msg, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        holder.itemView.findViewById<RecyclerView>(R.id.listMessageChild).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // A fresh child adapter per bind routes the child's clicks to this adapter's callbacks.
        messagesAdapter = QuickMessageChildAdapter(holder.itemView.context, onItemClickCallback = {
            onItemClickCallback.invoke(it)
        }, onEditItemClickCallback = {
            onEditItemClickCallback.invoke(it)
        })
        holder.itemView.findViewById<RecyclerView>(R.id.listMessageChild).adapter = messagesAdapter

        holder.itemView.findViewById<TextView>(R.id.tvHeader).setOnLongClickEvent {
            // Uses the position captured at this bind, not the position at the time of the long
            // press.
            onEditTopicNameCallback.invoke(data[position].groupName)
        }

        // The icon is HTML markup shown in a TextView. An empty or whitespace-only icon hides the
        // view.
        if (data[position].icon.isBlank()) {
            holder.itemView.findViewById<TextView>(R.id.imvIcon).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.imvIcon).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.imvIcon).text = Html.fromHtml(data[position].icon)
        }

        holder.onBind(data[position])
    }

    private fun animationShowUpMenu(textView: View) {

        AnimationUtils.animationShowUpView(textView, 300, object : AnimationListener<Int> {
            override fun onAnimationStart(view: View) {
            }

            override fun onAnimationEnd(view: View) {
            }

            override fun onUpdate(view: View, value: Int) {
            }

        })
    }

    fun animationHideMenu(itemView: View) {

        AnimationUtils.animationHideView(itemView, 300, object : AnimationListener<Int> {
            override fun onAnimationStart(view: View) {
            }

            override fun onAnimationEnd(view: View) {
            }

            override fun onUpdate(view: View, value: Int) {
            }
        })
    }


    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<TextView>(R.id.btnDelete).setOnClickListener {
                // Reads layoutPosition when the click happens, so the group is looked up at its
                // current place.
                onDeleteItemClickCallback.invoke(data[layoutPosition])
            }
            view.findViewById<TextView>(R.id.imvIcon).setOnLongClickEvent {
                ChooseIconWebLinkDialog(view.context, object : ChooseIconWebLinkDialog.OnDoneListener {
                    override fun doneAction(itemIcon: String?) {
                        val item = data[layoutPosition]
                        item.apply {
                            // A null result becomes an empty string, which hides the icon at the
                            // next bind. The group is changed in place, and that same object is
                            // passed to the callback.
                            this.icon = itemIcon ?: ""
                        }
                        notifyDataSetChanged()
                        onEditTopicIconCallback.invoke(item)
                    }
                }).show()
            }
        }

        fun onBind(group: QuickMsgGroup) {
            messagesAdapter.data = dataChild.filter {
                it.topicName == group.groupName
            }.sortedBy {
                it.sortMessage
            }
            // The open row shows its child list and its delete button.
            if (positionExpanded == layoutPosition) {
                itemView.findViewById<RecyclerView>(R.id.listMessageChild).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.btnDelete).visibility = View.VISIBLE

            } else {

                // Example: row 1 is open and is tapped again, so isSamePosition is true, tmp is 1
                // and positionExpanded is -1. On rebind, row 1 animates closed and the flags
                // reset, so later rebinds simply hide it.
                if (isSamePosition && positionExpandedTmp == layoutPosition) {
                    isSamePosition = false
                    positionExpandedTmp = -1
                    animationHideMenu(itemView.findViewById(R.id.listMessageChild))
                } else itemView.findViewById<RecyclerView>(R.id.listMessageChild).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.btnDelete).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.tvHeader).text = group.groupName
            // The arrow's selected state mirrors whether this row is open.
            itemView.findViewById<ImageView>(R.id.imvArrow).isSelected = positionExpanded == layoutPosition

            itemView.findViewById<LinearLayout>(R.id.btnHeader).setOnClickListener {

                isSamePosition = positionExpanded == layoutPosition
                positionExpandedTmp = layoutPosition

                // Tapping the open row closes it. Tapping another row opens that row, and the old
                // one loses its list without animation because isSamePosition is false for it.
                positionExpanded = if (positionExpanded == layoutPosition) {
                    -1
                } else layoutPosition
                notifyDataSetChanged()
            }

            itemView.findViewById<TextView>(R.id.tvHeader).setOnClickListener {
                // Forwards header text clicks so both views share the toggle.
                itemView.findViewById<LinearLayout>(R.id.btnHeader).performClick()
            }
        }
    }
}
