/*
 * Wraps a Places AutocompletePrediction so that toString returns its full text as plain text, with
 * no spans.
 */
package com.obrerix.model

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.google.android.libraries.places.api.model.AutocompletePrediction

class AutocompletePredictionResult(var autocompletePrediction: AutocompletePrediction) {
    override fun toString(): String {
        return autocompletePrediction.getFullText(StyleSpan(Typeface.NORMAL)).toString()
    }
}
