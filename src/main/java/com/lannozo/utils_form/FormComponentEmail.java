/*
 * Email field built on the text field: it reuses its constructors and its layered validation, then
 * adds a format check against the platform email address pattern.
 */
package com.lannozo.utils_form;

import android.util.Patterns;
import android.view.View;

public class FormComponentEmail extends FormComponentText {
    public FormComponentEmail(int editViewId, int labelViewId, int errorViewId, View view){
        super(editViewId, labelViewId, errorViewId, view);
    }
    public FormComponentEmail(int layoutViewId, int borderResourceId,
                              int noBorderResourceId, int errorBorderResourceId,
                              int editViewId, int labelViewId, int errorViewId, View view){
        super(layoutViewId, borderResourceId, noBorderResourceId, errorBorderResourceId, editViewId, labelViewId, errorViewId, view);
    }

    @Override
    public boolean validate() {
        // The base checks run first and their failure is returned unchanged; when they pass, any
        // text the pattern does not match, empty text included, shows the invalid message.
        boolean result = super.validate();

        if(result){
            String email = editView.getText().toString();
            if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(invalidErrorMessage);
                return false;
            }
        }
        return result;
    }
}
