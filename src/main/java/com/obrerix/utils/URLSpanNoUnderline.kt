/*
 * A link span whose drawing skips the superclass styling and only turns underlining off.
 */
package com.obrerix.utils

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
