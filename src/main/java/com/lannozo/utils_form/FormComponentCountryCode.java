/*
 * Specializes the spinner field for phone country codes, shifting each selection by one so callers
 * index the item list directly.
 */
package com.lannozo.utils_form;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Phone country code dropdown. Its positions are those of the item list: the hint row in front
 * of the list is left out, so position 0 is the first country code.
 */
public class FormComponentCountryCode extends FormComponentSpinner {

    public FormComponentCountryCode(int groupLayoutId, int spinnerViewId, int labelViewId, int borderResourceId,
                                    int errorViewId, View view) {
        super(groupLayoutId, spinnerViewId, labelViewId, errorViewId, view);
        groupLayout = view.findViewById(groupLayoutId);
        this.borderResourceId = borderResourceId;
    }

    @Override
    public void setSelection(int pos) {
        // Position 0 selects adapter row 1, skipping the hint row at row 0.
        super.setSelection(pos + 1);
    }
}
