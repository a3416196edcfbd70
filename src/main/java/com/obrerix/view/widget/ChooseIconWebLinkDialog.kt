/*
 * An icon picker dialog. onCreate builds the adapter over the full icon list, with a click
 * callback that reports the icon and dismisses. A text watcher on the search field passes each
 * edit to the adapter's filter. The adapter is kept in a local, so the list and the search box
 * share the same instance.
 */
package com.obrerix.view.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.ui.editweblink.ChooseIconWebLinkAdapter
import com.obrerix.utils.IconsUtil

/**
 * Icon picker over the icons asset, searchable by name. A tapped icon goes to the listener as
 * its "&#x…" HTML and closes the dialog; Close passes nothing.
 */
class ChooseIconWebLinkDialog(
    context: Context,
    private val listener: OnDoneListener
) : Dialog(context, R.style.DialogTheme) {

    interface OnDoneListener {
        fun doneAction(itemIcon: String?)
    }

    override fun show() {
        // The layout is set before super.show(), so the dialog opens at full width with a height
        // that fits its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_icon_web_link)

        // The icon list is rebuilt from the icons asset each time the dialog is created.
        val adapter = ChooseIconWebLinkAdapter(IconsUtil.generateWebLinkIcons(context),
            object : ChooseIconWebLinkAdapter.OnItemClickListener {
                override fun onItemClick(item: String) {
                    // The listener is told before dismiss, so the caller gets the choice while the
                    // dialog is still attached.
                    listener.doneAction(item)
                    dismiss()
                }
            })
        findViewById<RecyclerView>(R.id.rcIcons).adapter = adapter

        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so stray spaces around a name do not change the match.
                adapter.filter(s.toString().trim())
            }
        })

        findViewById<TextView>(R.id.btnClose).setOnClickListener {
            // Closing this way never calls doneAction, so the caller keeps its current icon.
            dismiss()
        }
    }
}
