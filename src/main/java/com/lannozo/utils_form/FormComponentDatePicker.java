/*
 * Keeps a chosen Date, shows it in dateView in the locale's medium format and checks it against
 * the required rule. Errors also swap the group's background between the error border and the
 * no-border drawable, then let FormComponent recolor the label and error line.
 */
package com.lannozo.utils_form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date field: the chosen date is shown in a text view and is required once an empty error is set.
 */
public class FormComponentDatePicker extends FormComponent {
    /**
     * This LinearLayout field hides FormComponent.groupLayout; both are found from the same id,
     * the base one in the super constructor.
     */
    public LinearLayout groupLayout;
    public TextView dateView;
    private final int noBorderResourceId;
    private final int errorBorderResourceId;
    private Date date;

    public FormComponentDatePicker(int groupLayoutId, int borderResourceId, int noBorderResourceId, int errorBorderResourceId,
                                   int dateViewId, int labelViewId, int errorViewId, View view) {
        super(groupLayoutId, labelViewId, errorViewId, view);
        groupLayout = view.findViewById(groupLayoutId);
        this.noBorderResourceId = noBorderResourceId;
        this.errorBorderResourceId = errorBorderResourceId;
        dateView = view.findViewById(dateViewId);
    }

    @Override
    public void setHint(String hint) {
        super.setHint(hint);
        dateView.setHint(hint);
    }

    public void setDate(Date date) {
        this.date = date;
        // A null date clears the text but leaves label and error as they are.
        dateView.setText(date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
        if (date != null) {
            showLabel();
            hideError();
        }
    }

    public Date getDate() {
        return date;
    }

    @Override
    public boolean validate() {
        // Only a required field fails without a date; otherwise any value, null included, passes.
        if (nonNullField && date == null) {
            showError(emptyErrorMessage);
            return false;
        }
        hideError();
        return true;
    }

    @Override
    protected void showError(String errorMessage) {
        if (groupLayout != null) {
            groupLayout.setBackgroundResource(errorBorderResourceId);
        }
        super.showError(errorMessage);
    }

    @Override
    protected void hideError() {
        if (groupLayout != null) {
            groupLayout.setBackgroundResource(noBorderResourceId);
        }
        super.hideError();
    }
}
