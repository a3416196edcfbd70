/*
 * Shows quick-message items as rows with a title and content, and marks selected items with a grey
 * background and a visible edit button. Assigning a new list to data refreshes every row. Row taps
 * and edit-button taps look up the item at the holder's current layout position in data and pass
 * it to the matching constructor callback. The callbacks therefore receive the item from the list
 * that is current at click time.
 */
package com.obrerix.ui.quickMsg

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.Contact
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.SharedPreferenceHelper

class QuickMessageChildAdapter(
    context: Context,
    val onItemClickCallback: (QuickMsgItem) -> Unit,
    val onEditItemClickCallback: (QuickMsgItem) -> Unit
) : RecyclerView.Adapter<QuickMessageChildAdapter.CallMessageHolder>() {
    /**
     * Only assigning a new list triggers the full rebind. Mutating the existing list in place does
     * not, because the setter runs only on assignment.
     */
    var data: List<QuickMsgItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val sharedPreferenceHelper: SharedPreferenceHelper =
        (context.applicationContext as PhoneTagsApp).component.getSharedPreference()
    val allContacts: HashMap<String, Contact> =
        (context.applicationContext as PhoneTagsApp).allContactsMap

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_quick_msg_child, parent, false)
        return CallMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        holder.onBind(data[position], position)
    }

    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The edit listener is set once per holder rather than on every bind. It reads
            // layoutPosition at click time, so a recycled holder reports the item it currently
            // shows.
            view.findViewById<TextView>(R.id.btnEditQuickTag).setOnClickListener {
                onEditItemClickCallback(data[layoutPosition])
            }
        }

        fun onBind(itemChild: QuickMsgItem, position: Int) {


            itemView.findViewById<TextView>(R.id.tvTitleChild).text = itemChild.msgTitle
            itemView.findViewById<TextView>(R.id.tvContentChild).text = itemChild.msgContent

            // Selection state decides both the background and the edit button. INVISIBLE keeps the
            // button's space, so the row layout does not shift between states.
            if (itemChild.isSelected){
                itemView.setBackgroundColor(Color.parseColor("#f3f3f3"))
                itemView.findViewById<TextView>(R.id.btnEditQuickTag).visibility = View.VISIBLE
            }else{
                itemView.setBackgroundColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.btnEditQuickTag).visibility = View.INVISIBLE
            }



            itemView.setOnClickListener {
                onItemClickCallback(data[layoutPosition])
            }
        }

    }
}
