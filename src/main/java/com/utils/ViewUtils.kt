/*
 * Adds or clears only the underline bit of a TextView's paint flags, leaving every other flag as
 * it was.
 */
package com.utils

import android.graphics.Paint
import android.widget.TextView

/**
 * Turns a TextView's underline on or off.
 */
object ViewUtils {

    fun underline(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun removeUnderline(textView: TextView) {
        textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
