/*
 * Drives the professional-info registration step: it builds the license, university,
 * graduation-year and profession form components, fills them from the shared userDetails and sends
 * analytics events as the step opens and as Next is tapped. The profession spinner is filled once
 * the activity's professionList exists, and each finished selection requests that profession's
 * specialties and picks the activity's next-step button. finishPage validates every field and
 * either scrolls to a failing one and returns false, or writes the values into userDetails, hands
 * it to the activity and returns true. backPressed saves without validating.
 */
package com.lannozo.registration;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.commons.Analytics;
import com.lannozo.dtos.UserProfessionDto;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.utils_form.FormComponentGraduationYear;
import com.lannozo.utils_form.FormComponentSpinner;
import com.lannozo.utils_form.FormComponentText;

import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationScreen2Fragment extends RegistrationFragment {

    private FormComponentText licenseField, universityField;
    private FormComponentSpinner professionField;
    private FormComponentGraduationYear graduationYearField;

    /**
     * Stays null until onViewCreated; updateFinishButton dereferences it, so a profession
     * selection must finish after the view is created.
     */
    private RegistrationViewModel viewModel = null;
    private RegistrationViewModelFactory viewModelFactory = null;

    /**
     * Focus target used by finishPage to pull focus off whichever field is being edited before the
     * values are read.
     */
    private ConstraintLayout parentLayout;

    private FirebaseAnalytics mFirebaseAnalytics;

    // Rejects any input containing characters other than letters and spaces
    private static InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted range, not just the bad character, so pasting
            // "St. Mary" inserts nothing because of the dot, while "Oxford" passes and null keeps
            // it unchanged.
            for (int i = start; i < end; i++) {
                if (!Character.isLetter(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view must be inflated first because every form component built in
        // initializeViews looks up its child views inside it.
        view = inflater.inflate(R.layout.fragment_registration_screen2, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        initializeUserPhoto();
        initializeViews();
        // Runs after initializeViews because it writes into the field objects created there.
        loadExistingData();
        parentLayout = (view.findViewById(R.id.registration_screen_2));
        // The button starts as plain Next; updateFinishButton may switch it once a profession is
        // chosen.
        registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);

        // If the activity already holds the profession list, the spinner is filled now instead of
        // waiting for gotProfessionList to be called.
        if (registrationActivity.professionList != null)
            gotProfessionList();
        // The step-started event needs a country code, so it is skipped when no country is known.
        if (userDetails != null && userDetails.getCountry() != null)
            MixPanelAnalytics.trackRegistrationStep3Started(userDetails.getCountry().getCode());

        BranchCustomEvents.trackRegistrationStep3Started(getContext());
        FacebookAnalytics.trackRegistrationStep3Started();
        mFirebaseAnalytics.logEvent(Analytics.Tags.Professional_info_loaded.getValue(), null );

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Step 3");
        viewModelFactory = new RegistrationViewModelFactory();
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does.
        viewModel =  new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        registrationActivity.setNextStepButtonVisibility(true);
    }

    private void initializeViews() {
        // Each component receives its container id, three background drawables, and the input,
        // label and error view ids, all resolved inside view.
        licenseField = new FormComponentText(R.id.license_layout, R.drawable.edit_background_with_border,R.drawable.edit_background_no_border, R.drawable.edit_background_error_border,R.id.license_view, R.id.license_label, R.id.license_error_view, view);
        licenseField.setLabel(getString(R.string.registration_license_number_label));
        licenseField.setHint(getString(R.string.registration_license_number_label));
        licenseField.setEmptyError(getResources().getString(R.string.registration_licence_error_required));

        graduationYearField = new FormComponentGraduationYear(R.id.year_of_graduation_layout, R.drawable.edit_background_with_border,R.drawable.edit_background_no_border, R.drawable.edit_background_error_border,R.id.year_of_graduation_view, R.id.year_of_graduation_label, R.id.year_of_graduation_error_view, view);
        graduationYearField.setLabel(getString(R.string.registration_graduation_year_label));
        graduationYearField.setHint(getString(R.string.registration_graduation_year_label));
        graduationYearField.setEmptyError(getResources().getString(R.string.registration_graduation_year_error_required));
        graduationYearField.setInvalidError(getResources().getString(R.string.registration_graduation_year_error_invalid));

        universityField = new FormComponentText(R.id.university_layout, R.drawable.edit_background_with_border,R.drawable.edit_background_no_border, R.drawable.edit_background_error_border,R.id.university_view, R.id.university_label, R.id.university_error_view, view);
        universityField.setLabel(getString(R.string.registration_university_label));
        universityField.setHint(getString(R.string.registration_university_label));
        universityField.setEmptyError(getResources().getString(R.string.registration_university_error_required));
        universityField.setInvalidError(getResources().getString(R.string.registration_university_error_required));
        // Only the university input gets the letters-and-spaces filter; license and year accept
        // any characters.
        universityField.editView.setFilters(new InputFilter[] { filter });

        professionField = new FormComponentSpinner(R.id.profession_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.spinner_profession_view, R.id.profession_label, R.id.spinner_profession_error_view, view);
        professionField.setProgressBar(view, R.id.profession_loading_view);
        professionField.setLabel(getString(R.string.registration_profession_label));
        professionField.setLabelAlwaysOn();
        professionField.setHint(getString(R.string.picker_hint));
        professionField.setEmptyError(getResources().getString(R.string.registration_profession_error_required), getActivity());
    }

    @Override
    protected void gotProfessionList() {
        if (registrationActivity.professionList == null)
            return;

        professionField.setItems(getActivity(), registrationActivity.professionList);

        UserProfessionDto profession = userDetails.getProfession();
        // The saved profession is matched by description text, not id, and the loop stops at the
        // first equal description, e.g. a match at list index 2 selects spinner position 3.
        if (profession != null)
            for (int index = 0; index < registrationActivity.professionList.size(); index++)
                if (registrationActivity.professionList.get(index).getDescription().equals(profession.getDescription())) {
                    // spinner positions are shifted by one relative to the list
                    professionField.setSelection(index + 1);
                    break;
                }

        // Runs when a spinner selection settles: for a real profession it asks the activity for
        // that profession id's specialties, then recomputes the button.
        professionField.setFinishUpdateListener(() -> {
            if (professionField.spinnerView.getSelectedItem() instanceof UserProfessionDto) {
                UserProfessionDto profession1 = (UserProfessionDto)(professionField.getSelectedItem());
                registrationActivity.getSpecialtyList(profession1.getId());
                updateFinishButton();
            }
        });
        professionField.showSpinner();
    }

    private void loadExistingData () {
        if (userDetails == null)
            return;

        // Only non-null, non-empty saved values overwrite the fields; a stored year of 2015 is
        // shown as "2015".
        Integer yearOfGraduation = userDetails.getYearOfGraduation();
        if (yearOfGraduation != null)
            graduationYearField.setText(yearOfGraduation.toString());

        String university = userDetails.getUniversity();
        if (university != null && !university.isEmpty())
            universityField.setText(university);

        String license = userDetails.getLicense();
        if (license != null && !license.isEmpty())
            licenseField.setText(license);
    }

    /**
     * Chooses the activity button: no profession means Next; a profession with specialties or
     * non-empty interest suggestions (page 0) also means Next, as more steps follow; otherwise
     * Register when checkFieldsCompletness passes, else the incomplete-register variant.
     */
    private void updateFinishButton() {
        if (!(professionField.getSelectedItem() instanceof UserProfessionDto)) {
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);
            return;
        }

        if (professionField.getSelectedItem() == null) {
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);
            return;
        }

        boolean hasSpecialties = ((UserProfessionDto)(professionField.getSelectedItem())).getHas_specialties();
        Integer professionId = ((UserProfessionDto)(professionField.getSelectedItem())).getId();
        // requireNonNull throws NullPointerException if the ViewModel returns null instead of a
        // list.
        boolean hasSuggestedTags = !Objects.requireNonNull(viewModel.getInterestsSuggestions(professionId, 0)).isEmpty();
        if (hasSpecialties || hasSuggestedTags)
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);
        else {
            if (checkFieldsCompletness()) {
                registrationActivity.scrollDown(true);
                registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER);
            } else {
                NewRelicManager.Companion.trackAppScreenCustomEvent("View disappeared from the screen", "Register Step 3");
                registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER_UNCOMPLETE);
            }
        }
    }

    /**
     * Counts profession, university and graduation year only; the license is checked in
     * finishPage. A university of only spaces counts as filled here because the string is not
     * trimmed.
     */
    private Boolean checkFieldsCompletness() {
        if (!(professionField.getSelectedItem() instanceof UserProfessionDto))
            return false;

        if (universityField.getString().isEmpty())
            return false;

        if (graduationYearField.getString().isEmpty())
            return false;

        return true;
    }

    private void saveData () {
        // A non-profession selection leaves the previously stored profession untouched.
        if (professionField.getSelectedItem() instanceof UserProfessionDto )
            userDetails.setProfession((UserProfessionDto)(professionField.getSelectedItem()));

        // The component reports 0 when there is no usable year, which is stored as null rather
        // than 0.
        if (graduationYearField.getGraduationYear() == 0)
            userDetails.setYearOfGraduation(null);
        else
            userDetails.setYearOfGraduation(graduationYearField.getGraduationYear());

        // The university is trimmed before storing, so "  Oxford " is saved as "Oxford".
        userDetails.setUniversity(universityField.getString().trim());
        userDetails.setLicense(licenseField.getString());
        userDetails.setLicense(licenseField.getString());
        userDetails.setLicense(licenseField.getString());

        registrationActivity.setUserDetails(userDetails);
    }

    @Override
    public void backPressed() {
        NewRelicManager.Companion.trackAppScreenCustomEvent("User tapped Back", "Register Step 3");
        // Saves without validation so partial input survives going back.
        saveData();
    }

    @Override
    public Boolean finishPage() {

        parentLayout.requestFocus();

        // Checks run in the order license, profession, university, graduation year; each failure
        // shows its error and overwrites invalidField and visitedField, so the last failure wins,
        // e.g. a failing license and year scroll to the year with visitedField "graduation_year".
        String visitedField = "";
        // Counts failed checks, not fields: a university failing both validate and
        // containsIllegals adds 2.
        int emptyFields = 0;
        LinearLayout invalidField = null;

        if (licenseField.getString().isEmpty()) {
            invalidField = licenseField.groupLayout;
            licenseField.showError(getResources().getString(R.string.registration_licence_error_required));
            visitedField = "license";
            emptyFields++;
        } else if (!isLicenseValid()) {
            invalidField = licenseField.groupLayout;
            licenseField.showError(getResources().getString(R.string.registration_licence_error_invalid));
            visitedField = "license";
            emptyFields++;
        }

        if (!professionField.validate()) {
            invalidField = professionField.groupLayout;
            visitedField = "profession";
            emptyFields++;
        }



        if (!universityField.validate()) {
            invalidField = universityField.groupLayout;
            visitedField = "university";
            emptyFields++;
        }

        // Runs even when validate already failed; this showError then replaces the earlier
        // message.
        if (containsIllegals(universityField.getString())) {
            invalidField = universityField.groupLayout;
            universityField.showError(getResources().getString(R.string.registration_university_error_required));
            visitedField = "university";
            emptyFields++;
        }

        if (!graduationYearField.validate()) {
            invalidField = graduationYearField.groupLayout;
            visitedField = "graduation_year";
            emptyFields++;
        }
        Calendar calendar = Calendar.getInstance();
        // Requires a date of birth from an earlier step; Calendar.setTime throws on a null Date.
        calendar.setTime(userDetails.getDateOfBirth());

        // graduation year must be at least 17 years after the birth year
        if (graduationYearField.getGraduationYear() != 0)
        if (graduationYearField.getGraduationYear() < (calendar.get(Calendar.YEAR) + 17)) {
            invalidField = graduationYearField.groupLayout;
            graduationYearField.showError(getResources().getString(R.string.registration_graduation_year_error_invalid));
            showYearGraduationErrorDialog();
            visitedField = "graduation_year";
            emptyFields++;
        }
        // This event is sent on every Next tap, before the outcome is known.
        FacebookAnalytics.trackRegistrationStep3TappedNext();

        if (emptyFields > 0) {
            registrationActivity.scrollToView(invalidField);
            MixPanelAnalytics.trackRegistrationStep3TappedNext(hasSetPhoto, emptyFields, visitedField, userDetails.getDateOfBirth(), userDetails.getYearOfGraduation(), getSpecialtyCode(userDetails.getProfession()), userDetails.getCountry().getCode());
            BranchCustomEvents.trackRegistrationStep3TappedNext(getContext());
            return false;
        }

        else {
            // Saving first means the analytics call reads the just-entered year and profession.
            saveData();
            MixPanelAnalytics.trackRegistrationStep3TappedNext(hasSetPhoto, emptyFields, visitedField, userDetails.getDateOfBirth(), userDetails.getYearOfGraduation(), getSpecialtyCode(userDetails.getProfession()), userDetails.getCountry().getCode());
            BranchCustomEvents.trackRegistrationStep3TappedNext(getContext());
            return true;
        }
    }


    /**
     * With no validator or no license regex every license passes; matches() needs the whole string
     * to match, so for a regex of six digits "123456" passes and "123456A" fails. An invalid regex
     * makes Pattern.compile throw PatternSyntaxException.
     */
    public Boolean isLicenseValid() {
        if (registrationActivity.fieldsValidator == null || registrationActivity.fieldsValidator.getLicenseRegex() == null)
            return true;

        Pattern licensePattern = Pattern.compile(registrationActivity.fieldsValidator.getLicenseRegex());

        return licensePattern.matcher(licenseField.getString()).matches();
    }

    /**
     * Returns the id of the profession stored in userDetails as text, e.g. id 12 gives "12", and
     * null when null is passed.
     */
    private String getSpecialtyCode (UserProfessionDto profession) {
        if (profession != null)
            return userDetails.getProfession().getId().toString();
        else
            return null;
    }

    public boolean containsIllegals(String toExamine) {
        // find() reports a match anywhere in the string, e.g. "St_Mary" returns true because of
        // the underscore, which is one of the listed characters.
        Pattern pattern = Pattern.compile("[~#@*+€$%{}<>\\[\\]|\"\\_^]");
        Matcher matcher = pattern.matcher(toExamine);
        return matcher.find();
    }
    public void showYearGraduationErrorDialog() {
 
        // Shown alongside the inline year error; each failing finishPage opens another dialog,
        // whose OK button only dismisses it.
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.newDialog);
        alertDialog.setTitle(R.string.error); 
        alertDialog.setMessage(R.string.register_year_of_graduation_error_message);
        alertDialog.setPositiveButton(R.string.registration_interest_modal_ok, (d, i) -> { d.dismiss(); });
        alertDialog.show();
    }
}
