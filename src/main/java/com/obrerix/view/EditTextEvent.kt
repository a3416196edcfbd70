/*
 * Edit text that tells an optional listener when the user picks Copy from the text context menu.
 * The superclass performs the action first. Then onCopyListener runs for the copy id, whether or
 * not the action was consumed. The superclass result is returned unchanged.
 */
package com.obrerix.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditTextEvent : AppCompatEditText {
    fun setOnEventListener(onEventListener: OnEventListener?) {
        this.onEventListener = onEventListener
    }

    private var onEventListener: OnEventListener? = null

    /**
     * Context is declared nullable but forced with !!, so passing null throws
     * NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {}

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.copy -> onEventListener?.onCopyListener()
        }
        return consumed
    }

    interface OnEventListener {
        fun onCopyListener()
    }
}
