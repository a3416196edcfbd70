/*
 * Span that changes only how the underline of the text it covers is drawn, so it implements
 * UpdateAppearance and leaves layout and measurement untouched.
 */
package com.obrerix.view

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class ColoredUnderlineSpan(private val mColor: Int) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        // Colored underline via the hidden setUnderlineText(int, float); plain underline if unavailable
        try {
            val method = TextPaint::class.java.getMethod("setUnderlineText", Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)
            method.invoke(tp, mColor, 8.0f)
        } catch (e: Exception) {
            tp.isUnderlineText = true
        }
    }

}
