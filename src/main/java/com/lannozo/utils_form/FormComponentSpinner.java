/*
 * Drop-down field in which position 0 is treated as the hint and counts as no choice. The full
 * constructor wires a focus listener that opens the drop-down and swaps the border resources.
 * setItems installs the selection listener and fills the adapter through GeneralUtils. validate
 * uses the adapter count and the selected position, and the showError and hideError overrides tint
 * the spinner background before calling the base versions.
 */
package com.lannozo.utils_form;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannozo.utils.GeneralUtils;

import java.util.List;

public class FormComponentSpinner extends FormComponent {
    public Spinner spinnerView;
    /**
     * Only setItems sets this; it tells callers whether the adapter has been filled.
     */
    private boolean spinnerHasItems;
    public LinearLayout groupLayout = null;
    public LinearLayout progressBar;
    public int borderResourceId = 0;
    public int noBorderResourceId = 0;
    public int errorBorderResourceId = 0;
    public boolean alwaysOn = false;

    public FormComponentSpinner(int groupLayoutId, int borderResourceId, int noBorderResourceId, int errorBorderResourceId,
                                int spinnerViewId, int labelViewId, int errorViewId, View view){
        super(groupLayoutId, labelViewId, errorViewId, view);
        groupLayout = view.findViewById(groupLayoutId);
        this.borderResourceId = borderResourceId;
        this.noBorderResourceId = noBorderResourceId;
        this.errorBorderResourceId = errorBorderResourceId;
        spinnerView = view.findViewById(spinnerViewId);
        // Focusable in touch mode so a tap gives it focus, which the focus listener turns into
        // opening the drop-down.
        spinnerView.setFocusable(true);
        spinnerView.setFocusableInTouchMode(true);
        spinnerHasItems = false;
        initializeSpinner();
    }

    /**
     * Skips initializeSpinner and leaves groupLayout null and the border ids at 0, so focus
     * neither opens the drop-down nor changes a border.
     */
    public FormComponentSpinner(int groupLayoutId, int spinnerViewId, int labelViewId, int errorViewId, View view){
        super(groupLayoutId, labelViewId, errorViewId, view);
        spinnerView = view.findViewById(spinnerViewId);
        spinnerHasItems = false;
    }

    private void initializeSpinner() {
        spinnerView.setOnFocusChangeListener((v, hasFocus) -> {
            hideError();
            if (hasFocus) {
                if(groupLayout != null){
                    groupLayout.setBackgroundResource(borderResourceId);
                }
                showLabel();
                if (labelView != null) {
                    labelView.setTextColor(selectedColor);
                }
                // Gaining focus opens the drop-down at once, so one tap both focuses the spinner
                // and shows the choices.
                spinnerView.performClick();
            } else {
                if(groupLayout != null){
                    groupLayout.setBackgroundResource(noBorderResourceId);
                }
                // With no selected item the label hides unless alwaysOn is set.
                if (spinnerView.getSelectedItem() == null) {
                    if (!alwaysOn) {
                        hideLabel();
                    }
                } else {
                    showLabel();
                }
                if (labelView != null) {
                    labelView.setTextColor(textColor);
                }
            }
        });
    }

    public void setProgressBar(View view, int progressBarViewId){
        progressBar = view.findViewById(progressBarViewId);
    }

    public void setEmptyError(String emptyErrorMessage, Activity activity){
        super.setEmptyError(emptyErrorMessage);
        // Hides the soft keyboard on touch; returning false lets the spinner still handle the
        // touch and open.
        spinnerView.setOnTouchListener((view, event) -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return false;
        });
    }

    public void setItems(Activity activity, List list){
        spinnerHasItems = true;
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                // Choosing position 0 counts as clearing the choice, so the label hides unless
                // alwaysOn is set; any other position shows the label and clears an error.
                if (pos == 0) {
                    if (!alwaysOn) {
                        hideLabel();
                    }
                } else {
                    showLabel();
                    hideError();
                }

                if(groupLayout != null){
                    // The selected view is taken as child 0 and cast to TextView, so when
                    // groupLayout is set the adapter's item views must be TextViews.
                    TextView selectedText = (TextView) adapterView.getChildAt(0);
                    selectedText.setTypeface(selectedText.getTypeface(), Typeface.BOLD);
                }
                if(finishUpdateListener != null){
                    finishUpdateListener.onFinishUpdating();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        GeneralUtils.setupSpinnerWithHint(activity, spinnerView, list, hint, false, false);
    }

    public void setSelection(int pos){
        spinnerView.setSelection(pos);
    }

    public Object getSelectedItem(){
        return spinnerView.getSelectedItem();
    }

    public Boolean hasItems(){
        return spinnerHasItems;
    }

    @Override
    public boolean validate() {
        // Optional spinners always pass.
        if(!this.nonNullField) return true;

        // Example: an adapter holding only the hint has count 1 and passes; with the hint plus
        // three choices and position 0 still selected, the empty message is shown.
        if(spinnerView.getCount() == 1){
            return true;    //Only the hint item is present, so there is nothing to choose.
        }

        // Position -1, meaning nothing is selected, is caught by the same test.
        if(spinnerView.getSelectedItemPosition() <= 0){
            showError(emptyErrorMessage);
            return false;
        }

        hideError();
        return true;
    }

    public void showSpinner(){
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        spinnerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showError(String errorMessage) {
        if(groupLayout != null) {
            groupLayout.setBackgroundResource(errorBorderResourceId);
        }
        // Requires the spinner to have a background drawable, which is tinted with the error
        // colour.
        spinnerView.getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
        super.showError(errorMessage);
    }

    @Override
    protected void hideError() {
        if(groupLayout != null) {
            groupLayout.setBackgroundResource(noBorderResourceId);
        }
        spinnerView.getBackground().setColorFilter(normalUnderlineColor, PorterDuff.Mode.SRC_IN);
        super.hideError();
    }

    public void setLabelAlwaysOn(){
        alwaysOn = true;
    }

    @Override
    public void show() {
        // While the field is shown the error view is kept invisible rather than gone, so it holds
        // its space; hide removes it from the layout.
        if(errorView != null)
            errorView.setVisibility(View.INVISIBLE);
        super.show();

    }

    @Override
    public void hide() {
        if(errorView != null)
            errorView.setVisibility(View.GONE);
        super.hide();
    }
}
