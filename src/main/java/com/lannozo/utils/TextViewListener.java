/*
 * Adapts TextWatcher's three callbacks into one report per edit: beforeTextChanged cuts the old
 * text around the edited range, onTextChanged takes the inserted part, and afterTextChanged hands
 * the four pieces to the subclass. A subclass that rewrites the text from its own callback
 * brackets that with startUpdates and endUpdates, so the nested edit is not reported back to it.
 */
package com.lannozo.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports each edit once it is done, split into the text before the edit, the
 * replaced part, the new part and the text after it. Changes made between startUpdates and
 * endUpdates (by the listener itself) are not reported.
 */
public abstract class TextViewListener implements TextWatcher {

    private String before = "";
    private String old = "";
    private String aNew = "";
    private String after = "";
    private boolean ignoring;

    protected abstract void onTextChanged(String before, String old, String aNew, String after);

    protected void startUpdates() {
        ignoring = true;
    }

    protected void endUpdates() {
        ignoring = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
        // Replacing "ll" in "hello" with "LL" (start 2, count 2) gives before "he", old "ll" and
        // after "o"; onTextChanged then reads aNew "LL" from the new text.
        before = s.subSequence(0, start).toString();
        old = s.subSequence(start, start + count).toString();
        after = s.subSequence(start + count, s.length()).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
        aNew = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While ignoring, the pieces are still recorded; only the report is skipped.
        if (!ignoring) {
            onTextChanged(before, old, aNew, after);
        }
    }
}
