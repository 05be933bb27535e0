/*
 * Stand-in for the Places SDK's AutocompletePrediction (see Places): a listed place whose name
 * holds the typed text; the given style marks the matched part.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final int matchStart;
    private final int matchLength;

    public AutocompletePrediction(String placeId, String fullText, int matchStart, int matchLength) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchStart = matchStart;
        this.matchLength = matchLength;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString marked = new SpannableString(fullText);
        int end = Math.min(matchStart + matchLength, fullText.length());
        if (matchStyle != null && matchStart < end) {
            marked.setSpan(CharacterStyle.wrap(matchStyle), matchStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }
}
