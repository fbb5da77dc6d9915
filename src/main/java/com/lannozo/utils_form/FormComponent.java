/*
 * Holds the views and colors that every form field shares and switches the label and error line
 * between their normal and error looks. Subclasses override validate to check their value and call
 * showError or hideError, which recolor the label and show or hide the error text. show and hide
 * toggle the whole field while remembering whether the label was shown. Colors are read from
 * resources once in the constructor, so changing the public color fields afterwards affects only
 * later calls.
 */
package com.lannozo.utils_form;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannozo.R;

/**
 * Base of the form fields: a label above the field, an error line below it and an optional group
 * layout around both. A field becomes required once it has an empty-field error message.
 */
public abstract class FormComponent {

    /**
     * Called when the user finishes editing or choosing a value.
     */
    public interface FinishUpdateListener {
        void onFinishUpdating();
    }

    /**
     * Called when the field is tapped while it does not take typed text.
     */
    public interface OnClickListener {
        void onClickListener();
    }

    public View groupLayout = null;
    public TextView labelView;
    public TextView errorView;
    public String label = "";
    public String hint = "";
    public String emptyErrorMessage;
    public String invalidErrorMessage;
    /**
     * Set only through setEmptyError; nothing here turns it back to false.
     */
    public boolean nonNullField = false;
    public int selectedColor;
    public int errorColor;
    public int normalUnderlineColor;
    public int textColor;
    protected FinishUpdateListener finishUpdateListener;
    protected OnClickListener onClickListener;
    /**
     * Remembers label visibility across hide() and show(), because hide() makes the label GONE
     * whatever it was.
     */
    private boolean labelShown = false;

    public FormComponent(int groupLayoutId, int labelViewId, int errorViewId, View view) {
        this(labelViewId, errorViewId, view);
        // The three-argument constructor runs first, so colors, label and error views are in place
        // before the group is looked up.
        groupLayout = view.findViewById(groupLayoutId);
    }

    public FormComponent(int labelViewId, int errorViewId, View view) {
        Context context = view.getContext();
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        errorColor = ContextCompat.getColor(context, R.color.red);
        normalUnderlineColor = ContextCompat.getColor(context, R.color.colorTextSecondary);
        textColor = ContextCompat.getColor(context, R.color.colorTextRegistrationExplanation);
        labelView = view.findViewById(labelViewId);
        errorView = view.findViewById(errorViewId);
        if (errorView != null) {
            // INVISIBLE rather than GONE keeps the error line's space, so showing an error later
            // does not shift the layout.
            errorView.setVisibility(View.INVISIBLE);
        }
        // Starts from the label visibility the layout gives.
        labelShown = labelView != null && labelView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true when the value is acceptable, otherwise shows the error and returns false. A
     * field with no rule of its own accepts any value.
     */
    public boolean validate() {
        // Subclasses such as FormComponentDatePicker replace this with their own rules.
        return true;
    }

    public void setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            labelView.setText(label);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEmptyError(String emptyErrorMessage) {
        this.emptyErrorMessage = emptyErrorMessage;
        // Giving the message is what makes the field required; subclass validate methods check
        // this flag.
        this.nonNullField = true;
    }

    public void setInvalidError(String invalidErrorMessage) {
        this.invalidErrorMessage = invalidErrorMessage;
    }

    public void showInvalidError() {
        showError(invalidErrorMessage);
    }

    public void setFinishUpdateListener(FinishUpdateListener finishUpdateListener) {
        this.finishUpdateListener = finishUpdateListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showLabel() {
        labelShown = true;
        if (labelView != null) {
            labelView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLabel() {
        labelShown = false;
        if (labelView != null) {
            labelView.setVisibility(View.INVISIBLE);
        }
    }

    protected void showError(String errorMessage) {
        if (errorView != null) {
            errorView.setText(errorMessage);
            errorView.setTextColor(errorColor);
            errorView.setVisibility(View.VISIBLE);
        }
        if (labelView != null) {
            labelView.setTextColor(errorColor);
        }
    }

    protected void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.INVISIBLE);
        }
        if (labelView != null) {
            // The label goes back to textColor, not to whatever color the layout gave it.
            labelView.setTextColor(textColor);
        }
    }

    /**
     * The label comes back as it was before hide().
     */
    public void show() {
        if (groupLayout != null) {
            groupLayout.setVisibility(View.VISIBLE);
        }
        if (labelView != null) {
            labelView.setVisibility(labelShown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void hide() {
        if (groupLayout != null) {
            // GONE frees the whole group's space, unlike hideLabel's INVISIBLE.
            groupLayout.setVisibility(View.GONE);
        }
        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }
    }
}
