// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/** A place that matches an autocomplete query. */
public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final int matchStart;
    private final int matchLength;

    /** matchStart and matchLength mark the part of fullText that matched the query. */
    public AutocompletePrediction(String placeId, String fullText, int matchStart, int matchLength) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchStart = matchStart;
        this.matchLength = matchLength;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's full description, with matchStyle (if any) on the part that matched. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null && matchLength > 0) {
            text.setSpan(CharacterStyle.wrap(matchStyle), matchStart, matchStart + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
