/*
 * Common base for registration step fragments. On attach it binds to the hosting
 * RegistrationActivity and picks up its user details and photo flag. A step must assign view
 * before calling initializeUserPhoto. setPhoto re-reads the activity's photo uri, so the activity
 * can call it after a pick to refresh the step. The no-op hooks let the activity notify whichever
 * step is shown without knowing which ones it overrides.
 */
package com.lannozo.registration;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lannozo.R;
import com.lannozo.dtos.UserDto;

/**
 * Base of the registration steps shown by RegistrationActivity. The activity hands each step its
 * user details and forwards the loaded lists, the validation results and the SMS code progress;
 * a step overrides the callbacks it shows. finishPage() checks the step before the user moves on.
 */
public abstract class RegistrationFragment extends Fragment {

    protected View view;
    protected RegistrationActivity registrationActivity;
    protected UserDto userDetails;
    /**
     * Snapshot of the activity's photoSet taken in onAttach; later changes on the activity are not
     * seen until the next attach.
     */
    protected boolean hasSetPhoto = false;
    private ImageView photoView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, so these steps can only live
        // inside RegistrationActivity.
        registrationActivity = (RegistrationActivity) context;
        userDetails = registrationActivity.getUserDetails();
        hasSetPhoto = registrationActivity.photoSet;
    }

    /**
     * Validates the step and, when it passes, saves its values into the user details.
     */
    public abstract Boolean finishPage();

    /**
     * Does nothing by default; a step overrides it to react to back itself.
     */
    public void backPressed() {
    }

    protected void initializeUserPhoto() {
        initializeUserPhoto(false);
    }

    /**
     * Shows the chosen photo; an editable photo opens the camera or gallery choice when tapped.
     */
    protected void initializeUserPhoto(boolean editable) {
        // Relies on the subclass having set view already. photoView is kept in a field so that
        // setPhoto can refresh the image later.
        photoView = view.findViewById(R.id.registration_photo_view);
        if (photoView == null) {
            // Layouts without the photo view skip both the listener and the image. photoView then
            // stays null, so later setPhoto calls do nothing.
            return;
        }
        if (editable) {
            photoView.setOnClickListener(v -> registrationActivity.getUserPhoto());
        }
        setPhoto();
    }

    public void setPhoto() {
        // Does nothing until the activity holds a uri, so the layout's default image stays until a
        // photo is chosen.
        if (photoView != null && registrationActivity.userPhotoUri != null) {
            photoView.setImageURI(registrationActivity.userPhotoUri);
        }
    }

    /**
     * Position of the user's country in the phone code list, or 0 when it is not there.
     */
    protected int getDefaultCountryCodeSpinnerPosition() {
        // Falls back to the first entry when the list has not loaded yet or the user has no
        // country.
        if (registrationActivity.phoneCountryCodeList == null || userDetails == null || userDetails.getCountry() == null) {
            return 0;
        }
        for (int i = 0; i < registrationActivity.phoneCountryCodeList.size(); i++) {
            // Matches on phone code text, and the first match wins. For example, codes "1", "44",
            // "1" with the user's code "1" give 0, and with "44" give 1.
            if (registrationActivity.phoneCountryCodeList.get(i).getPhoneCode().equals(userDetails.getCountry().getPhoneCode())) {
                return i;
            }
        }
        return 0;
    }

    public void showDatePicker(View view) {
    }

    public void showInterestsModal(View view) {
    }

    /**
     * These hooks are called by the activity with results; each defaults to a no-op so a step
     * overrides only what it displays.
     */
    public void invalidFields() {
    }

    public void gotValidFields() {
    }

    public void gotCountryList() {
    }

    public void gotPhoneCountryCodeList() {
    }

    protected void gotProfessionList() {
    }

    protected void gotSpecialtyList() {
    }

    protected void gotSubSpecialtyList() {
    }

    protected void gotCompetencyList() {
    }

    public void gotInterestSuggestions() {
    }

    public void gotInterestResult(Intent data) {
    }

    protected void showValidationProgress() {
    }

    public void hideValidationProgress() {
    }

    public void showValidationSuccess() {
    }

    protected void isAutoRetrieval(boolean value) {
    }

    protected void setValidationCode(String validationCode) {
    }

    public void clearSMSField() {
    }
}
