/*
 * Lists quick message items with a title and content, and highlights one selected row. A tap
 * stores the row index, its content and the item in the adapter. It then calls onItemClickCallback
 * and redraws all rows, so only the new selection is highlighted. A long press only calls
 * onLongClickCallback. The preference helper and the contact map are taken from the application
 * object when the adapter is created.
 */
package com.obrerix.ui.main

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.Contact
import com.obrerix.model.QuickMsgItem
import kotlinx.android.synthetic.main.item_quick_msg_child.view.*

class QSMSCallMessageAdapter(
    context: Context,
    val onItemClickCallback: (QuickMsgItem) -> Unit,
    val onLongClickCallback: (QuickMsgItem) -> Unit
) : RecyclerView.Adapter<QSMSCallMessageAdapter.CallMessageHolder>() {

    // The cast requires the application to be PhoneTagsApp, or construction throws.
    val sharedPreferenceHelper =
        (context.applicationContext as PhoneTagsApp).component.sharedPreference
    val allContacts: HashMap<String, Contact> =
        (context.applicationContext as PhoneTagsApp).allContactsMap

    var data: List<QuickMsgItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Row index of the current selection, -1 when none. It is compared against the bind position,
    // so after data is replaced it still points at the same index, not the same item.
    var positionSelected = -1

    var messageSelected = ""
    var quickMsgItem: QuickMsgItem?=null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CallMessageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.item_quick_msg_child,
            parent,
            false
        )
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
        fun onBind(itemChild: QuickMsgItem, position: Int) {
            itemView.tvTitleChild.text = itemChild.msgTitle
            itemView.tvContentChild.text = itemChild.msgContent

            // Both branches set a background because recycled holders would otherwise keep an old
            // highlight.
            if(positionSelected == position){
                itemView.setBackgroundColor(Color.parseColor("#f3f3f3"))
            }else{
                itemView.setBackgroundColor(Color.WHITE)
            }
            itemView.setOnClickListener {
                // layoutPosition is read at click time rather than using the captured position,
                // because the row may have moved since it was bound.
                positionSelected = layoutPosition
                messageSelected = data[layoutPosition].msgContent
                quickMsgItem = data[layoutPosition]
                onItemClickCallback(data[layoutPosition])
                // A full redraw removes the highlight from the previously selected row, whose
                // index is not kept anywhere else.
                notifyDataSetChanged()
            }
            itemView.setOnLongClickEvent {
                onLongClickCallback(data[layoutPosition])
            }
        }
    }

}
