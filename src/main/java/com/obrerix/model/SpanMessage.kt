/*
 * Holds a URLSpan, its start and end offsets, and an address flag.
 */
package com.obrerix.model

import android.text.style.URLSpan

data class SpanMessage(
    val url: URLSpan,
    val start: Int,
    val end: Int,
    val isAddress: Boolean)
