/*
 * Base text-input field that wraps an EditText with an optional group layout, label, hint and
 * error view. On focus changes it swaps the group border and tints the underline, and switches
 * between label and hint depending on whether text is present. The IME done and next actions
 * notify finishUpdateListener. validate trims the text in place, then checks a required field for
 * empty, minimum and maximum length; showError and hideError restyle the field before passing on
 * to the base class. Subclasses call super.validate first and add their format checks only when it
 * succeeds.
 */
package com.lannozo.utils_form;

import android.graphics.PorterDuff;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannozo.ui.components.ui_components.TonicSMSValidationEditText;

import java.util.Objects;

public class FormComponentText extends FormComponent {
    public EditText editView;
    public LinearLayout groupLayout = null;
    /**
     * This class keeps its own reference to the error view; the constructor that takes editViewId
     * first together with a group layout id never assigns it, so there show and hide leave it
     * alone.
     */
    public TextView errorView;
    public int borderResourceId = 0;
    public int noBorderResourceId = 0;
    public int errorBorderResourceId = 0;

    /**
     * A minimum of 0 adds no limit beyond non-empty; a maximum of 0 turns the upper limit off,
     * because validate checks it only when above 0.
     */
    public Integer minimumCharacters = 0;
    public Integer maximumCharacters = 0;
    public String minimumCharacterErrorMessage;
    public String maximumCharacterErrorMessage;
    public boolean alwaysOn = false;
    /**
     * Sub-fields leave their error view alone in show and hide.
     */
    public boolean isSubField = false;

    public FormComponentText(int groupLayoutId, int borderResourceId, int noBorderResourceId, int errorBorderResourceId, int editViewId, int labelViewId, int errorViewId, View view){
        super(groupLayoutId, labelViewId, errorViewId, view);
        groupLayout = view.findViewById(groupLayoutId);
        this.borderResourceId = borderResourceId;
        this.noBorderResourceId = noBorderResourceId;
        this.errorBorderResourceId = errorBorderResourceId;
        editView = view.findViewById(editViewId);
        errorView = view.findViewById(errorViewId);
        initializeEditView();
    }

    /**
     * Neither groupLayout nor errorView is filled here, so this form gets no border swapping.
     */
    public FormComponentText(int editViewId, int groupLayoutId, int labelViewId, int errorViewId, View view){
        super(groupLayoutId, labelViewId, errorViewId, view);
        editView = view.findViewById(editViewId);
        initializeEditView();
    }

    public FormComponentText(int editViewId, int labelViewId, int errorViewId, View view){
        super(labelViewId, errorViewId, view);
        editView = view.findViewById(editViewId);
        errorView = view.findViewById(errorViewId);
        initializeEditView();
    }

    private void initializeEditView(){
        editView.setOnFocusChangeListener((view, hasFocus) -> {
            hideError();
            if (hasFocus) {
                if(groupLayout != null) {
                    groupLayout.setBackgroundResource(borderResourceId);
                }
                showLabel();
                hideHint();
                if(labelView != null) {
                    labelView.setTextColor(selectedColor);
                }
                if(editView.getBackground() != null) {
                    editView.getBackground().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                }
            } else {
                if(groupLayout != null){
                    groupLayout.setBackgroundResource(noBorderResourceId);
                }

                // getString trims, so text made only of spaces counts as empty and brings the hint
                // back.
                if (getString().isEmpty()) {
                    showHint();
                    if(!alwaysOn){
                        hideLabel();
                    }
                } else {
                    showLabel();
                }

                if(labelView != null) {
                    labelView.setTextColor(textColor);
                }
                if (editView.getBackground() != null) {
                    editView.getBackground().setColorFilter(normalUnderlineColor, PorterDuff.Mode.SRC_IN);
                }
            }
        });
        // Done and next both notify; returning false keeps the keyboard's own behaviour, such as
        // moving focus on next.
        editView.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }

            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }
            return false;
        });
    }

    public void setText(String text){
        editView.setText(text);
        // The label is shown even for empty text, since setting text runs no focus change.
        showLabel();
    }

    public void setLabelAlwaysOn(){
        this.alwaysOn = true;
    }

    public void setSubField(){
        this.isSubField = true;
    }

    public String getString(){
        return editView.getText().toString().trim();
    }

    public void setEnabled(Boolean bool){
        editView.setEnabled(bool);
    }

    public void showHint(){
        this.editView.setHint(this.label);
    }

    public void hideHint(){
        this.editView.setHint("");
    }

    public void setTextListener(TextWatcher textWatcher){
        this.editView.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean validate() {
        // Writing the trimmed text back changes what the user sees, and every subclass check then
        // reads trimmed text; for example, "  abc " becomes "abc" with length 3.
        this.editView.setText(this.editView.getText().toString().trim()); //Strip surrounding whitespace before validating.

        boolean result = true;

        if(this.nonNullField) {
            // Checks run in the order empty, minimum, maximum, and the first failure shows its
            // message and stops. Example with minimum 3 and maximum 10: "ab" fails the minimum, an
            // 11-letter word fails the maximum, and "abcd" passes and clears any error. Optional
            // fields skip every check and return true without touching the error state.
            Integer count = this.editView.getText().toString().length();
            if(count == 0)
            {
                showError(this.emptyErrorMessage);
                return false;
            }
            if(count < minimumCharacters){
                showError(minimumCharacterErrorMessage);
                return false;
            }
            if(maximumCharacters > 0 && count > maximumCharacters){
                showError(maximumCharacterErrorMessage);
                return false;
            }
            hideError();
        }
        return result;
    }

    @Override
    public void showError(String errorMessage){
        if(groupLayout != null) {
            groupLayout.setBackgroundResource(errorBorderResourceId);
        }
        // A field with a background drawable is tinted; otherwise a TonicSMSValidationEditText
        // gets its error line colour and has its text cleared.
        if(editView.getBackground() != null){
            editView.getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
        }
        else if (editView instanceof TonicSMSValidationEditText){
            ((TonicSMSValidationEditText) editView).setErrorLineColor();
            Objects.requireNonNull(((TonicSMSValidationEditText) editView).getText()).clear();
            ((TonicSMSValidationEditText) editView).invalidate();
        }
        // With no text, the hint is removed while the error shows.
        if(this.getString().isEmpty()){
            this.hideHint();
        }
        super.showError(errorMessage);
    }

    @Override
    protected void hideError(){
        if(groupLayout != null) {
            groupLayout.setBackgroundResource(noBorderResourceId);
        }
        if(editView.getBackground() != null){
            editView.getBackground().setColorFilter(normalUnderlineColor, PorterDuff.Mode.SRC_IN);
        }
        else if (editView instanceof TonicSMSValidationEditText){
            ((TonicSMSValidationEditText) editView).clearErrorLineColor();
            ((TonicSMSValidationEditText) editView).invalidate();
        }
        if(this.getString().isEmpty()){
            this.showHint();  //We put back the hint if nothing is written.
        }
        super.hideError();
    }

    @Override
    public void show(){
        // An empty field shows its hint, and shows its label only if alwaysOn is set.
        if(this.getString().isEmpty()) {
            this.showHint();
            if(!alwaysOn){
                this.hideLabel();
            }
        }
        if(!isSubField && errorView != null){
            errorView.setVisibility(View.INVISIBLE);     //Invisible rather than gone, so the error view keeps its space in the layout.
        }
        super.show();
    }

    @Override
    public void hide(){
        if(!isSubField && errorView != null) {
            errorView.setVisibility(View.GONE);     //Gone, so the error view takes no space in the layout.
        }
        super.hide();
    }
}
