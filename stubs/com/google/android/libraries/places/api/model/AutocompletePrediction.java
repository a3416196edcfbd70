// Stand-in for com.google.android.libraries.places (Google Places SDK, not served): the
// AutocompletePrediction type that model/AutocompletePredictionResult wraps.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {
    /** The prediction's full text, with the given style on the matched parts. */
    public abstract SpannableString getFullText(CharacterStyle matchStyle);
}
