/*
 * Graduation year field built on the text field: it parses the typed text as an integer and
 * accepts only years from 1900 through the current calendar year. Both the getter and validation
 * cache the parsed value in graduationYear, with 0 standing for text that does not parse.
 */
package com.lannozo.utils_form;

import android.view.View;

import java.util.Calendar;

public class FormComponentGraduationYear extends FormComponentText {
    private int graduationYear;

    public FormComponentGraduationYear(int editViewId, int labelViewId, int errorViewId, View view){
        super(editViewId, labelViewId, errorViewId, view);
    }
    public FormComponentGraduationYear(int layoutViewId, int borderResourceId,
                                       int noBorderResourceId, int errorBorderResourceId,
                                       int editViewId, int labelViewId, int errorViewId, View view){
        super(layoutViewId, borderResourceId, noBorderResourceId, errorBorderResourceId, editViewId, labelViewId, errorViewId, view);
    }

    public int getGraduationYear(){
        String stringYear = this.editView.getText().toString();
        try{
            // Parses again on every call instead of reading the value cached by validate, so edits
            // made after validation show up; unparsable text gives 0.
            graduationYear = Integer.parseInt(stringYear);
        }
        catch (Exception e){
            graduationYear = 0;
        }
        return graduationYear;
    }

    @Override
    public boolean validate() {
        boolean result = super.validate();

        if(result){
            String stringYear = this.editView.getText().toString();
            try{
                // Text that does not parse, empty text included, lands in the catch and is
                // rejected with the invalid message.
                graduationYear = Integer.parseInt(stringYear);
                Calendar cal = Calendar.getInstance();
                int actualYear = cal.get(Calendar.YEAR);
                // Both bounds are inclusive, so 1900 and the year read from the device calendar
                // pass, while 1899 or any later year fails.
                if(graduationYear < 1900 || graduationYear > actualYear){
                    showError(invalidErrorMessage);
                    return false;
                }
                return true;
            }
            catch (Exception e){
                showError(invalidErrorMessage);
                graduationYear = 0;
                return false;
            }
        }
        return result;
    }
}
