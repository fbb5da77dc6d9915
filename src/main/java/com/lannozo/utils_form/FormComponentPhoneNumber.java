/*
 * Phone number field built on the text field: after the base checks, non-empty text must be all
 * digits and must not start with zero.
 */
package com.lannozo.utils_form;

import android.view.View;

import org.apache.commons.lang3.math.NumberUtils;

public class FormComponentPhoneNumber extends FormComponentText{

    public FormComponentPhoneNumber(int editViewId, int labelViewId, int errorViewId, View view){
        super(editViewId, labelViewId, errorViewId, view);
    }
    public FormComponentPhoneNumber(int layoutViewId, int borderResourceId,
                                    int noBorderResourceId, int errorBorderResourceId,
                                    int editViewId, int labelViewId, int errorViewId, View view){
        super(layoutViewId, borderResourceId, noBorderResourceId, errorBorderResourceId, editViewId, labelViewId, errorViewId, view);
    }
    /**
     * Only recolours the typed text with the error colour; no message or border change is made.
     */
    public void setChangingAfterValidation(){
        editView.setTextColor(errorColor);
    }

    @Override
    public boolean validate() {
        boolean result = super.validate();

        if(result && !editView.getText().toString().isEmpty()){
            // Empty text is accepted as it is, because the base check has already rejected it
            // when the field is required.
            if(!NumberUtils.isDigits(editView.getText().toString())){
                showError(invalidErrorMessage);
                return false;
            }

            // The text is known to be non-empty here, so charAt(0) is in range; a number typed as
            // 0612 is rejected.
            if(editView.getText().toString().charAt(0) == '0'){
                showError(invalidErrorMessage);
                return false;
            }
        }
        return result;
    }
}
