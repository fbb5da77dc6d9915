/*
 * Runs the personal details step of registration. onCreateView builds form components over the
 * layout, fills them from userDetails and fills the phone code spinner if the activity already
 * holds the country code list; otherwise gotPhoneCountryCodeList does it when called later. The
 * date of birth field opens a DatePickerDialogFragment, which hands the chosen date back through
 * onFinishDatePicker. finishPage validates every field and either scrolls to a failing one and
 * returns false, or saves through saveData and returns true. backPressed saves without validating,
 * and both paths report analytics built from userDetails.
 */
package com.lannozo.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.commons.Analytics;
import com.lannozo.dtos.CountryDto;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.utils.InternalTestUtils;
import com.lannozo.utils_form.DatePickerDialogFragment;
import com.lannozo.utils_form.FormComponentCountryCode;
import com.lannozo.utils_form.FormComponentDatePicker;
import com.lannozo.utils_form.FormComponentEmail;
import com.lannozo.utils_form.FormComponentPhoneNumber;
import com.lannozo.utils_form.FormComponentText;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing the listener lets showDatePicker pass this fragment as the dialog's listener, so
 * the chosen date comes back to onFinishDatePicker.
 */
public class RegistrationScreen1Fragment extends RegistrationFragment implements DatePickerDialogFragment.DatePickerListener
{
    public static final int RESULT_DATE_OF_BIRTH = 1;

    /**
     * Given to both name fields as minimumCharacters, together with its own error text.
     */
    public static final int MINIMUM_NAME_CHARACTERS = 2;
    /**
     * showDatePicker subtracts this from the current year to cap the selectable year.
     */
    public static final int MINIMUM_AGE = 18;

    private FormComponentText firstNameField;
    private  FormComponentText lastNameField;
    private  FormComponentPhoneNumber phoneField;
    private  FormComponentEmail emailField;
    private  FormComponentCountryCode phoneCodeField;
    private FormComponentDatePicker dateOfBirthField;
    private ConstraintLayout parentLayout;
    private LinearLayout emailLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * finishPage sends one of these keys to Mixpanel as the name of the last field that failed
     * validation.
     */
    private static String INVALID_PHONE_CODE = "phone_code";
    private static String INVALID_PHONE = "phone";
    private static String INVALID_EMAIL = "email";
    private static String INVALID_DATE_OF_BIRTH = "date_of_birth";
    private static String INVALID_FIRST_NAME = "first_name";
    private static String INVALID_LAST_NAME = "last_name";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The order matters: initializeViews needs the inflated view, loadExistingData needs the
        // fields, and gotPhoneCountryCodeList needs phoneCodeField.
        view = inflater.inflate(R.layout.fragment_registration_screen1, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        initializeUserPhoto();
        initializeViews();
        loadExistingData();

        // Kept so finishPage can move focus onto the container before validating.
        parentLayout = view.findViewById(R.id.registration_screen_1);

        // When the user is only changing the phone number, this step ends the flow, so the button
        // shows "register" instead of "next".
        if (registrationActivity.isChangingPhoneNumber()) {
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER);
        } else {
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);
        }

        // The list may already be loaded when this view is built; if not, the spinner stays empty
        // until gotPhoneCountryCodeList is called.
        if (registrationActivity.phoneCountryCodeList != null) {
            gotPhoneCountryCodeList();
        }

        registrationActivity.setNextStepButtonBlueberry();

        if (userDetails != null && userDetails.getCountry() != null) {
            MixPanelAnalytics.trackRegistrationStep2Started(userDetails.getCountry().getCode());
        } else {
            // With no country yet, the user is reloaded; the start event is sent only if the
            // reloaded user has a country.
            registrationActivity.loadUser();
            userDetails = registrationActivity.getUserDetails();

            if (userDetails != null && userDetails.getCountry() != null) {
                MixPanelAnalytics.trackRegistrationStep2Started(userDetails.getCountry().getCode());
            }
        }

        FacebookAnalytics.trackRegistrationStep2Started();
        BranchCustomEvents.trackRegistrationStep2Started(getContext());

        // GOOGLE FIREBASE ANALYTICS
        mFirebaseAnalytics.logEvent(Analytics.Tags.Personal_info_loaded.getValue(), null);

        registrationActivity.showTermsAndConditions();

        emailLayout = view.findViewById(R.id.email_layout);
        // A long press on the email row sets the internal test flag from the typed email. An
        // address containing the given domain sets it to true and opens the auto-retrieval dialog;
        // any other address sets it to false. Returning true consumes the long press.
        emailLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String email = emailField.getString();
                if (email.contains("@medapp.example")) {
                    InternalTestUtils.INSTANCE.setUserInternal(true);
                    InternalTestUtils.INSTANCE.showIgnoreAutoRetrievalDialog(registrationActivity);
                } else {
                    InternalTestUtils.INSTANCE.setUserInternal(false);
                }
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Step 2");
    }

    @Override
    public void onResume() {
        super.onResume();
        registrationActivity.setNextStepButtonVisibility(true);
    }

    private void initializeViews() {
        // Each component is bound to its row layout, three backgrounds (bordered, borderless and
        // error), and its input, label and error views inside the inflated view.
        firstNameField = new FormComponentText(
                R.id.first_name_layout,
                R.drawable.edit_background_with_border,
                R.drawable.edit_background_no_border,
                R.drawable.edit_background_error_border,
                R.id.first_name_view,
                R.id.first_name_label,
                R.id.first_name_error_view,
                view);
        firstNameField.setLabel(getString(R.string.registration_first_name_label));
        firstNameField.setHint(getString(R.string.registration_first_name_label));
        firstNameField.setEmptyError(getResources().getString(R.string.registration_first_name_error_required));
        firstNameField.minimumCharacters = MINIMUM_NAME_CHARACTERS;
        firstNameField.minimumCharacterErrorMessage = getResources().getString(R.string.registration_first_name_error_characters);

        lastNameField = new FormComponentText(
                R.id.last_name_layout,
                R.drawable.edit_background_with_border,
                R.drawable.edit_background_no_border,
                R.drawable.edit_background_error_border,
                R.id.last_name_view,
                R.id.last_name_label,
                R.id.last_name_error_view,
                view);
        lastNameField.setLabel(getString(R.string.registration_last_name_label));
        lastNameField.setHint(getString(R.string.registration_last_name_label));
        lastNameField.setEmptyError(getResources().getString(R.string.registration_last_name_error_required));
        lastNameField.minimumCharacters = MINIMUM_NAME_CHARACTERS;
        lastNameField.minimumCharacterErrorMessage = getResources().getString(R.string.registration_last_name_error_characters);

        phoneField = new FormComponentPhoneNumber(
                R.id.phone_and_code_layout,
                R.drawable.edit_background_with_border,
                R.drawable.edit_background_no_border,
                R.drawable.edit_background_error_border,
                R.id.phone_number_view,
                R.id.phone_number_label,
                R.id.phone_number_error_view,
                view);
        phoneField.setLabel(getString(R.string.registration_phone_label));
        phoneField.setLabelAlwaysOn();
        phoneField.setHint(getString(R.string.registration_phone_label));
        phoneField.setEmptyError(getResources().getString(R.string.registration_phone_error_required));
        phoneField.setInvalidError(getResources().getString(R.string.registration_phone_error_invalid));

        // Tells the phone component that the number is being edited after an earlier validation.
        if (registrationActivity.isChangingPhoneNumber()) {
            phoneField.setChangingAfterValidation();
        }

        // Shows the invalid phone error at once when the activity already knows the number was
        // rejected.
        if (registrationActivity.isWrongPhoneNumber()) {
            phoneField.showInvalidError();
        }


        emailField = new FormComponentEmail(
                R.id.email_layout,
                R.drawable.edit_background_with_border,
                R.drawable.edit_background_no_border,
                R.drawable.edit_background_error_border,
                R.id.email_view,
                R.id.email_label,
                R.id.email_error_view,
                view);
        emailField.setLabel(getString(R.string.registration_email_label));

        emailField.setHint(getString(R.string.registration_email_label));
        emailField.setEmptyError(getResources().getString(R.string.registration_email_error_required));
        emailField.setInvalidError(getResources().getString(R.string.registration_email_error_invalid));

        // Unlike the other components, the phone code spinner takes no background drawables, and
        // its empty error also needs the activity.
        phoneCodeField = new FormComponentCountryCode(
                R.id.phone_layout,
                R.id.spinner_phone_code_view,
                R.id.phone_code_view,
                0,
                R.id.spinner_phone_code_error_view,
                view);
        phoneCodeField.setLabel(getString(R.string.registration_phone_country_code_label));
        phoneCodeField.setHint(getString(R.string.registration_phone_country_code_label));
        // The loading layout is shown until showSpinner is called at the end of
        // gotPhoneCountryCodeList.
        phoneCodeField.setProgressBar(view, R.id.phone_code_loading_layout);
        phoneCodeField.setEmptyError(getResources().getString(R.string.registration_phone_country_code_error_required), getActivity());

        dateOfBirthField = new FormComponentDatePicker(
                R.id.date_of_birth_layout,
                R.drawable.edit_background_with_border,
                R.drawable.edit_background_no_border,
                R.drawable.edit_background_error_border,
                R.id.date_of_birth_view,
                R.id.date_of_birth_label,
                R.id.date_of_birth_error_view,
                view);
        dateOfBirthField.setLabel(getString(R.string.registration_birth_date_label));
        dateOfBirthField.setHint(getString(R.string.registration_birth_date_label));
        dateOfBirthField.setEmptyError(getResources().getString(R.string.registration_birth_date_error_required));
    }

    /**
     * Only non-null, non-empty values are written, so empty fields keep their hints. A null
     * userDetails leaves the whole form blank.
     */
    private void loadExistingData() {
        if (userDetails == null) {
            return;
        }

        String firstName = userDetails.getFirstName();
        if (firstName != null && !firstName.isEmpty()) {
            firstNameField.setText(firstName);
        }

        String lastName = userDetails.getLastName();
        if (lastName != null && !lastName.isEmpty()) {
            lastNameField.setText(lastName);
        }

        String phone = userDetails.getPhone();
        if (phone != null && !phone.isEmpty()) {
            phoneField.setText(phone);
        }

        String email = userDetails.getEmail();
        if (email != null && !email.isEmpty()) {
            emailField.setText(email);
        }

        Date dateOfBirth = userDetails.getDateOfBirth();
        if (dateOfBirth != null) {
            dateOfBirthField.setDate(dateOfBirth);
        }
    }

    /**
     * Fills the phone code field once the country code list has been loaded
     */
    @Override
    public void gotPhoneCountryCodeList() {
        // Ensure the phone code field doesn't have items yet, so this doesn't happen twice
        if (phoneCodeField.hasItems()) {
            return;
        }

        // Items are set before any selection is made, because setSelection uses an index into this
        // same list.
        phoneCodeField.setItems(getActivity(), registrationActivity.phoneCountryCodeList);

        // With no loaded user yet, the saved code is treated as missing.
        String userPhoneCode = userDetails != null ? userDetails.getPhoneCountryCode() : null;

        // A missing, empty or blank saved code is replaced by the fixed default before matching.
        if (userPhoneCode == null || userPhoneCode.isEmpty() || userPhoneCode.isBlank()) {
            userPhoneCode = "351";
        }

        // Because of the default above, the code is never empty here, so the else branch runs only
        // when the list is null. The loop selects the first entry whose phone code equals the
        // saved code; with no match, the spinner keeps its initial selection.
        if ((registrationActivity.phoneCountryCodeList != null) && (userPhoneCode != null && !userPhoneCode.isEmpty()))  {
            for (int i = 0; i < registrationActivity.phoneCountryCodeList.size(); i++) {
                if (registrationActivity.phoneCountryCodeList.get(i).getPhoneCode().equals(userPhoneCode)) {
                    phoneCodeField.setSelection(i);
                    break;
                }
            }
        } else {
            phoneCodeField.setSelection(getDefaultCountryCodeSpinnerPosition());
        }

        phoneCodeField.showSpinner();
    }

    @Override
    public void showDatePicker(View view) {
        Bundle args = new Bundle();

        // With no date chosen yet, the dialog opens on today.
        Date date = dateOfBirthField.getDate();
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }

        // Calendar.MONTH is zero-based, so the month passed to the dialog is zero-based too.
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setArguments(args);
        dialog.setNewAppTheme();
        dialog.listener = this;
        dialog.show(getActivity().getSupportFragmentManager(), "datePicker");

        // The maximum date should be at least 18 years ago
        int maximumYear = Calendar.getInstance().get(Calendar.YEAR) - MINIMUM_AGE;
        dialog.maximumYearDate = maximumYear;
    }

    @Override
    public void onFinishDatePicker(int requestCode, Date newDate)
    {
        dateOfBirthField.setDate(newDate);
    }

    @Override
    public void invalidFields()
    {
        // Only the phone field is marked, whatever the trigger.
        phoneField.showInvalidError();
    }

    /**
     * Copies every field into userDetails and hands the object to the activity. The phone code
     * becomes an empty string unless the spinner's selected item is a CountryDto.
     */
    private void saveData()
    {
        userDetails.setFirstName(firstNameField.getString());
        userDetails.setLastName(lastNameField.getString());
        String phoneCode = "";
        // The instanceof test alone already rejects null.
        if (phoneCodeField.getSelectedItem() != null && phoneCodeField.getSelectedItem() instanceof CountryDto) {
            phoneCode = ((CountryDto) phoneCodeField.getSelectedItem()).getPhoneCode();
        }

        userDetails.setPhoneCountryCode(phoneCode);
        userDetails.setPhone(phoneField.getString());
        userDetails.setEmail(emailField.getString());
        userDetails.setDateOfBirth(dateOfBirthField.getDate());

        registrationActivity.setUserDetails(userDetails);
    }

    @Override
    public void backPressed()
    {
        NewRelicManager.Companion.trackAppScreenCustomEvent("User tapped Back", "Register Step 2");
        // Saving here without validating keeps partial entries when the user goes back.
        saveData();
    }

    @Override
    public Boolean finishPage()
    {
        // Taking focus away from the edit fields before validating.
        if (parentLayout != null) {
            parentLayout.requestFocus();
        }

        LinearLayout scrollToView = null;
        int invalidFieldsCount = 0;
        String invalidField = "";

        // The last failing check wins, so the field checked last is the one scrolled to
        if (!this.phoneCodeField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_PHONE_CODE;
            scrollToView = this.phoneCodeField.groupLayout;
        }

        if (!this.phoneField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_PHONE;
            scrollToView = this.phoneField.groupLayout;
        }

        if (!this.emailField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_EMAIL;
            scrollToView = this.emailField.groupLayout;
        }
        if (!this.dateOfBirthField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_DATE_OF_BIRTH;
            scrollToView = this.dateOfBirthField.groupLayout;
        }
        if (!this.lastNameField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_LAST_NAME;
            scrollToView = this.lastNameField.groupLayout;
        }
        if (!this.firstNameField.validate()) {
            invalidFieldsCount++;
            invalidField = INVALID_FIRST_NAME;
            scrollToView = this.firstNameField.groupLayout;
        }

        // The number joins the stored country's phone code and the stored phone as text, then
        // parses the result; it reads userDetails, not the fields. For example, "12" and "3456"
        // give 123456, while a phone like "34 56" throws, is recorded to New Relic and leaves 0.
        // It also stays 0 when either part is missing.
        long fullPhoneNumber = 0;
        if (userDetails.getCountry().getPhoneCode() != null && !userDetails.getCountry().getPhoneCode().equals("") &&
                userDetails.getPhone() != null && !userDetails.getPhone().equals("")) {
            try {
                fullPhoneNumber = Long.parseLong(userDetails.getCountry().getPhoneCode() + userDetails.getPhone());
            } catch (NumberFormatException ex) {
                // We don't want the registration to fail because of this reason
                Map<String, Object> customAttributes = new HashMap<>();
                customAttributes.put("exceptionMessage", ex.getMessage());
                customAttributes.put("errorMessage", "Error when try to add a long number in registration form");

                NewRelic.recordHandledException(ex, customAttributes);
            }
        }

        // If the email and first name checks both fail, the count is 2, the field key is
        // "first_name" and the view scrolls to the first name row.
        if (invalidFieldsCount > 0) {
            registrationActivity.scrollToView(scrollToView);

            // On this path nothing has been saved, so the names, email and date sent here are
            // those last saved or loaded into userDetails, not what the fields now hold.
            MixPanelAnalytics.trackRegistrationStep2TappedNext(hasSetPhoto, invalidFieldsCount, invalidField, userDetails.getCountry().getCode(),
                    fullPhoneNumber, userDetails.getFirstName(), userDetails.getLastName(),
                    userDetails.getEmail(), getDateOfBirthOrNull(userDetails.getDateOfBirth()));

            FacebookAnalytics.trackRegistrationStep2TappedNext();
            BranchCustomEvents.trackRegistrationStep2TappedNext(getContext());

            return false;
        } else {
            // Saving first means the analytics call below reports the values just entered, apart
            // from fullPhoneNumber, which was computed before the save.
            saveData();

            MixPanelAnalytics.trackRegistrationStep2TappedNext(hasSetPhoto, invalidFieldsCount, invalidField, userDetails.getCountry().getCode(),
                    fullPhoneNumber, userDetails.getFirstName(), userDetails.getLastName(),
                    userDetails.getEmail(), getDateOfBirthOrNull(userDetails.getDateOfBirth()));

            FacebookAnalytics.trackRegistrationStep2TappedNext();
            BranchCustomEvents.trackRegistrationStep2TappedNext(getContext());

            NewRelicManager.Companion.trackAppScreenCustomEvent("View disappeared from the screen", "Register Step 2");

            return true;
        }
    }

    /**
     * Returns null when given null; otherwise returns the date stored in userDetails.
     */
    private Date getDateOfBirthOrNull(Date dateOfBirth) {
        if (dateOfBirth != null) {
            return userDetails.getDateOfBirth();
        }

        return null;
    }
}
