/*
 * Forwards every edit of the numbers screen's input to that screen's static adapter, together with
 * its static styleIndex. Both fields must be set before any text change arrives, or the call
 * throws.
 */
package util;

import android.text.Editable;
import android.text.TextWatcher;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_NumberStyleFragActivity;

/**
 * Hands the typed text to the numbers screen's adapter; an empty input becomes a single space,
 * which the adapter shows as 0 to 9 in every style.
 */
public class StyleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        FontStyle_NumberStyleFragActivity.adapter.updateData(text.isEmpty() ? " " : text,
                FontStyle_NumberStyleFragActivity.styleIndex);
    }
}
