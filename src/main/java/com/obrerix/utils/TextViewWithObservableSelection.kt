/*
 * Reports the selected text of a TextView to a single callback. onSelectionChanged turns the
 * bounds into a substring stored in selectedText, whose setter calls the observer only when that
 * text changes. Setting an observer sends it the current selection at once.
 */
package com.obrerix.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Text view with selected text observation
 */
class TextViewWithObservableSelection @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    private var observer: ((selection: String) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(selectedText)
        }

    private var selectedText: String = ""
        set(value) {
            if (field != value) {
                field = value
                observer?.invoke(value)
            }
        }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // A bound of -1 keeps the last reported text.
        if (selStart == -1 || selEnd == -1) return
        // Ordering the bounds makes a backward selection give the same substring, and equal bounds
        // give an empty string.
        val start = Math.min(selStart, selEnd)
        val end = Math.max(selStart, selEnd)
        selectedText = text.toString().substring(start, end)
    }

    fun observeSelectedText(observer: ((selection: String) -> Unit)?) {
        this.observer = observer
    }
}
