/*
 * Validates single form fields and shows the outcome directly on the views. Each validator checks
 * the field's trimmed text, or only a flag, through an isValid helper. On failure it tints the
 * field's background red, puts the message into the error label and shows it, then returns false.
 * On success, or whenever disable is true, it tints the field with the secondary text colour,
 * clears and hides the label, and returns true. Every call therefore changes the UI as well as
 * returning a result.
 */
package com.lannozo.utils_form;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannozo.R;

import java.util.Calendar;

public class FormUtils {

    /**
     * Passing disable as true skips the check and forces the success styling, which also wipes an
     * error shown by an earlier call. Whitespace-only text such as "   " counts as empty because
     * of trim.
     */
    private static boolean validateNotEmptyAndSetError(EditText editView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if(editView.getText().toString().trim().isEmpty() && !disable) {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            // INVISIBLE rather than GONE keeps the label's space reserved, so showing or hiding a
            // message does not shift the rows below.
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Same rule as the EditText overload, applied to a plain TextView. Because EditText extends
     * TextView, an EditText argument binds to the more specific overload at compile time.
     */
    private static boolean validateNotEmptyAndSetError(TextView textView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if(textView.getText().toString().trim().isEmpty() && !disable) {
            textView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            textView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Fails both on empty text and on text the platform e-mail pattern rejects. For example, a
     * value with nothing after the @ sign fails.
     */
    private static boolean validateEmailAndSetError(EditText editView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if (!(isValidEmail(editView.getText().toString().trim())) && !disable) {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    private static boolean validateDateOfBirthAndSetError(TextView textView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        // Expects text shaped like dd-mm-yyyy and checks only the third dash-separated part. For
        // example, splitting such text on "-" leaves the yyyy part at index 2.
        if(!isValidYearOfBirth((textView.getText().toString().trim()).split("-")[2]) && !disable) {
            textView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            textView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * The year is the whole trimmed text, so an empty field passes while "20x0" fails.
     */
    private static boolean validateYearOfGraduationAndSetError(EditText editView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if(!isValidYearOfGraduation(editView.getText().toString().trim()) && !disable) {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * No text is read here: the result depends only on disable. False always shows the error and
     * returns false, and true always clears it and returns true.
     */
    public static boolean validateLicenseAndSetError(EditText editView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if(!disable) {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            editView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Same flag-only rule for a Spinner, tinting the spinner's background instead of a text
     * field's.
     */
    public static boolean validateSpinnerAndSetError(Spinner spinnerView, TextView errorView, String errorMessage, Boolean disable, Activity activity) {
        if(!disable) {
            spinnerView.getBackground().setColorFilter(activity.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
            return false;
        } else {
            spinnerView.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorTextSecondary), PorterDuff.Mode.SRC_IN);
            errorView.setText("");
            errorView.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    private static boolean isValidEmail(String mail) {
        // TextUtils.isEmpty rejects null and "" before the regex is run.
        return !TextUtils.isEmpty(mail) && android.util.Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    private static boolean isValidYearOfBirth(String yob) {
        try {
            if (TextUtils.isEmpty(yob)) {
                return false;
            }
            // A non-numeric part such as "19a0" makes parseInt throw, and the catch below turns
            // that into false.
            int intYob = Integer.parseInt(yob);
            // The upper bound is 18 years before the current calendar year. A birth year exactly
            // 18 years back passes, while one 17 years back fails; 1900 is the fixed lower bound.
            int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18;

            return (intYob >= 1900 && intYob <= maxYear);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isValidYearOfGraduation(String yog) {
        try {
            if (TextUtils.isEmpty(yog)) {
                return true; //  Graduation Year is  an optional field.
            }
            int intYog = Integer.parseInt(yog);
            // Graduation may be as late as the current year but not later; years below 1900 also
            // fail, as does non-numeric text via the catch.
            int maxYear = Calendar.getInstance().get(Calendar.YEAR);

            return (intYog >= 1900 && intYog <= maxYear);
        } catch (Exception e) {
            return false;
        }
    }
}
