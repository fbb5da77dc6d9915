/*
 * Validation code field: on top of the text field checks, the text must be exactly six digits.
 */
package com.lannozo.utils_form;

import android.view.View;

import org.apache.commons.lang3.math.NumberUtils;

public class FormComponentValidationCode extends FormComponentText {

    public FormComponentValidationCode(int editViewId, int labelViewId, int errorViewId, View view){
        super(editViewId, labelViewId, errorViewId, view);
    }

    /**
     * Shows the invalid message without running validate.
     */
    public void hasError(){
        showError(this.invalidErrorMessage);
    }

    @Override
    public boolean validate() {
        boolean result = super.validate();

        if(result){
            // The digits check comes first, so "12a456" fails on digits and "12345" fails on
            // length.
            if(!NumberUtils.isDigits(editView.getText().toString())){
                showError(invalidErrorMessage);
                return false;
            }

            if(editView.getText().toString().length() != 6){
                showError(invalidErrorMessage);
                return false;
            }
        }
        return result;
    }
}
