/*
 * Runs the registration step tracked as "Register Step 4", where the user picks a specialty,
 * sub-specialty and competency, each with an "other" free-text field, plus areas of interest. The
 * overridden got* callbacks fill the fields from lists held on registrationActivity, and
 * onCreateView calls them itself for any list that is already non-null. Each spinner's
 * finish-update listener shows or clears its "other" field, then calls updateFinishButton to set
 * the next-step button state. finishPage validates, then saveData copies every selection into
 * userDetails and hands it back to the activity. backPressed saves without validating.
 */
package com.lannozo.registration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.dtos.UserCompetencyDto;
import com.lannozo.dtos.UserInterestDto;
import com.lannozo.dtos.UserSpecialtyDto;
import com.lannozo.dtos.UserSubSpecialtyDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.utils.GeneralUtils;
import com.lannozo.utils.ProgressDialogBuilder;
import com.lannozo.utils_form.FormComponentInterests;
import com.lannozo.utils_form.FormComponentSpinner;
import com.lannozo.utils_form.FormComponentText;
import com.lannozo.utils_form.NewMultiSelectActivity;

import java.util.ArrayList;

/**
 * Relies on RegistrationFragment for view, userDetails, registrationActivity and hasSetPhoto,
 * which the methods here read but never create.
 */
public class RegistrationScreen3Fragment extends RegistrationFragment {

    /**
     * Throughout, item i of an activity list sits at spinner position i + 1, and position 0 is
     * what resetFields selects; every instanceof check treats a selection that is not a DTO as
     * nothing chosen.
     */
    private FormComponentSpinner specialtyField, subSpecialtyField, competencyField;
    /**
     * Each of these is shown only while its spinner's chosen DTO has getIs_other() true, and its
     * text is cleared whenever it is hidden.
     */
    private FormComponentText specialtyOtherField, subSpecialtyOtherField, competencyOtherField;
    private FormComponentInterests interestsField;
    private ConstraintLayout parentLayout;
    private RelativeLayout interestsLayout;
    /**
     * Non-null only while the user waits for interest suggestions; gotInterestSuggestions reads
     * this to decide whether to reopen the picker.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the fields must exist and be cleared by resetFields before loadExistingData
        // and the got*List callbacks fill them.
        view = inflater.inflate(R.layout.fragment_registration_screen3, container, false);
        initializeUserPhoto();
        initializeViews();
        resetFields();
        loadExistingData();
        // finishPage calls requestFocus on this layout before it validates.
        parentLayout = view.findViewById(R.id.registration_screen_3);
        interestsLayout = view.findViewById(R.id.interests_layout);
        interestsLayout.setOnClickListener(v -> showInterestsModal(null));
        // Starts in the incomplete state; only updateFinishButton switches it to the full register
        // state.
        registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER_UNCOMPLETE);
        // A null list means it has not arrived yet; the matching callback will fill that field
        // later.
        if(registrationActivity.specialtyList!=null)
            gotSpecialtyList();
        if(registrationActivity.subSpecialtyList!=null)
            gotSubSpecialtyList();
        if(registrationActivity.competencyList!=null)
            gotCompetencyList();
        if(registrationActivity.fieldsValidator!=null)
            gotValidFields();
        // Runs after gotSpecialtyList so that a one-item list's automatic selection replaces
        // whatever the saved-value matching chose.
        setFieldsVisibility();
        // Assumes userDetails and its country are non-null here.
        MixPanelAnalytics.trackRegistrationStep4Started(userDetails.getCountry().getCode());
        BranchCustomEvents.trackRegistrationStep4Started(getContext());
        FacebookAnalytics.trackRegistrationStep4Started();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Step 4");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the activity's next-step button each time the fragment resumes.
        registrationActivity.setNextStepButtonVisibility(true);
    }

    /**
     * Puts every spinner back on position 0 and empties the text and interest fields, so
     * loadExistingData and the callbacks start from a blank form.
     */
    private void resetFields() {
        specialtyField.setSelection(0);
        specialtyOtherField.setText("");
        subSpecialtyField.setSelection(0);
        subSpecialtyOtherField.setText("");
        competencyField.setSelection(0);
        competencyOtherField.setText("");
        interestsField.setSelected(new ArrayList<>());
    }

    /**
     * With exactly one specialty, that item is selected (position 1 = list index 0), and all three
     * spinners are hidden. Its suggestions are requested at once, because the user never gets to
     * pick it.
     */
    private void setFieldsVisibility(){
        if(registrationActivity.specialtyList!=null && registrationActivity.specialtyList.size() == 1){
            specialtyField.setSelection(1);
            specialtyField.hide();
            subSpecialtyField.hide();
            competencyField.hide();
            setInterestSuggestionListById(registrationActivity.specialtyList.get(0));
        }
    }

    /**
     * Wraps views from the inflated layout, so view must already be set; gotSpecialtyList may call
     * this again if its field is still null.
     */
    private void initializeViews() {
        //region specialty related
        specialtyField = new FormComponentSpinner(R.id.specialty_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.spinner_specialty_view, R.id.specialty_label, R.id.spinner_specialty_error_view, view);
        specialtyField.setProgressBar(view, R.id.specialty_loading_view);
        specialtyField.setLabel(getString(R.string.registration_specialty_label));
        specialtyField.setLabelAlwaysOn();
        specialtyField.setHint(getString(R.string.picker_hint));
        specialtyField.setEmptyError(getString(R.string.registration_specialty_error_required), getActivity());

        // Uses its spinner's error view id, so spinner and "other" text report errors in one
        // place.
        specialtyOtherField = new FormComponentText(R.id.specialty_description_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.specialty_description_view, R.id.specialty_description_label, R.id.spinner_specialty_error_view, view);
        specialtyOtherField.setLabel(getString(R.string.registration_specialty_other_label));
        specialtyOtherField.setHint(getString(R.string.registration_specialty_other_label));
        // Only the specialty pair gets empty-value error messages; the sub-specialty and
        // competency wrappers set none.
        specialtyOtherField.setEmptyError(getString(R.string.registration_specialty_error_required));
        specialtyOtherField.setSubField();
        //endregion

        //region subspecialty related
        subSpecialtyField = new FormComponentSpinner(R.id.sub_specialty_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.spinner_sub_specialty_view, R.id.sub_specialty_label, R.id.spinner_sub_specialty_error_view, view);
        subSpecialtyField.setProgressBar(view, R.id.sub_specialty_loading_view);
        subSpecialtyField.setLabel(getString(R.string.registration_sub_specialty_label));
        subSpecialtyField.setLabelAlwaysOn();
        subSpecialtyField.setHint(getString(R.string.picker_hint));

        subSpecialtyOtherField = new FormComponentText(R.id.sub_specialty_description_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.sub_specialty_description_view, R.id.sub_specialty_description_label, R.id.spinner_sub_specialty_error_view, view);
        subSpecialtyOtherField.setLabel(getString(R.string.registration_sub_specialty_other_label));
        subSpecialtyOtherField.setHint(getString(R.string.registration_sub_specialty_other_label));
        subSpecialtyOtherField.setSubField();
        //endregion

        //region competency related
        competencyField = new FormComponentSpinner(R.id.competency_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.spinner_competency_view, R.id.competency_label, R.id.spinner_competency_error_view, view);
        competencyField.setProgressBar(view, R.id.competency_loading_view);
        competencyField.setLabel(getString(R.string.registration_competency_label));
        competencyField.setLabelAlwaysOn();
        competencyField.setHint(getString(R.string.picker_hint));

        competencyOtherField = new FormComponentText(R.id.competency_description_layout, R.drawable.edit_background_with_border, R.drawable.edit_background_no_border, R.drawable.edit_background_error_border, R.id.competency_description_view, R.id.competency_description_label, R.id.spinner_competency_error_view, view);
        competencyOtherField.setLabel(getString(R.string.registration_competency_other_label));
        competencyOtherField.setHint(getString(R.string.registration_competency_other_label));
        competencyOtherField.setSubField();
        //endregion

        //region interests related
        interestsField = new FormComponentInterests(R.id.interests_parent_layout, R.id.interests_view, R.id.interests_label, R.id.interests_error_view, R.id.interests_other_view, R.id.interests_layout, getContext(), view);
        interestsField.setLabel(getString(R.string.registration_area_of_interest_label));
        // Tapping the field itself opens the same picker as tapping interests_layout.
        interestsField.setOnClickListener(() -> showInterestsModal(null));
        // Once the field finishes an update, it leaves text-entry mode and shows selections again.
        interestsField.setFinishUpdateListener(() -> interestsField.setTextMode(false));
        //endregion
    }

    /**
     * Placing the previous data
     */
    private void loadExistingData() {
        // Without saved details, the fields keep the blank values set by resetFields.
        if (userDetails != null) {

            // A null interests value becomes "" so the split below always gets a string.
            String interestsString = "";
            if(userDetails.getInterests()!=null)
                interestsString = userDetails.getInterests();
            // Splits the stored value with GeneralUtils.getListFromStringWithTab; saveData writes
            // it back with concatListToStringWithTab.
            interestsField.setSelected(GeneralUtils.getListFromStringWithTab(interestsString));

            String specialtyOtherDescription = userDetails.getSpecialtyOtherDescription();
            // Only a non-empty saved description is copied in; otherwise the field stays "" from
            // resetFields.
            if(specialtyOtherDescription!=null && !specialtyOtherDescription.isEmpty())
                specialtyOtherField.setText(specialtyOtherDescription);

            String subSpecialtyOtherDescription = userDetails.getSubSpecialtyOtherDescription();
            if(subSpecialtyOtherDescription!=null && !subSpecialtyOtherDescription.isEmpty())
                subSpecialtyOtherField.setText(subSpecialtyOtherDescription);

            String competencyOtherDescription = userDetails.getCompetencyOtherDescription();
            if(competencyOtherDescription!=null && !competencyOtherDescription.isEmpty())
                competencyOtherField.setText(competencyOtherDescription);

        }
    }

    /**
     * New specialty list arrived
     */
    @Override
    protected void gotSpecialtyList() {
        // Builds the wrappers if the list arrives before initializeViews has run.
        if(specialtyField==null)
            initializeViews();
        specialtyField.setItems(getActivity(), registrationActivity.specialtyList);
        // Restores the saved choice by matching description text, not id, and the first match
        // wins. Example: list [A, B, C] with saved B gives i = 1, so setSelection(2).
        UserSpecialtyDto userSpecialty = userDetails.getSpecialty();
        if(userSpecialty!=null) {
            for (int i = 0; i < registrationActivity.specialtyList.size(); i++) {
                UserSpecialtyDto currentSpecialty = registrationActivity.specialtyList.get(i);
                if (currentSpecialty.getDescription().equals(userSpecialty.getDescription())) {
                    specialtyField.setSelection(i + 1);
                    break;
                }
            }
        }
        // The instanceof check skips position 0. A real choice requests that specialty's interest
        // suggestions and toggles its "other" field.
        specialtyField.setFinishUpdateListener(() -> {
            if(specialtyField.spinnerView.getSelectedItem() instanceof UserSpecialtyDto) {
                UserSpecialtyDto chosenSpecialty = (UserSpecialtyDto) specialtyField.getSelectedItem();
                setInterestSuggestionListById(chosenSpecialty);
            }
        });
        // Reveals the spinner after its items are set; each field passed a loading view id to
        // setProgressBar in initializeViews.
        specialtyField.showSpinner();
    }

    /**
     * Shared by the specialty listener and setFieldsVisibility. It asks the activity for
     * suggestions by specialty id and shows the "other" field only for an "other" specialty.
     */
    private void setInterestSuggestionListById(UserSpecialtyDto chosenSpecialty) {
        registrationActivity.getInterestSuggestionList(chosenSpecialty.getId());

        if (chosenSpecialty.getIs_other())
            specialtyOtherField.show();
        else {
            specialtyOtherField.hide();
            // Clearing the hidden text keeps saveData from storing a stale description for a
            // non-"other" specialty.
            specialtyOtherField.setText("");
        }
        updateFinishButton();
    }

    /**
     * New subspecialty list arrived
     */
    @Override
    protected void gotSubSpecialtyList() {
        // Only this list callback guards against a missing activity; the others assume it is set.
        if(registrationActivity == null) return;
        subSpecialtyField.setItems(getActivity(), registrationActivity.subSpecialtyList);

        // Restores the saved sub-specialty the same way: first description match, at position i +
        // 1.
        UserSubSpecialtyDto userSubSpecialty = userDetails.getSubSpecialty();
        if(userSubSpecialty!=null) {
            for (int i = 0; i < registrationActivity.subSpecialtyList.size(); i++) {
                UserSubSpecialtyDto currentSubSpecialty = registrationActivity.subSpecialtyList.get(i);
                if (currentSubSpecialty.getDescription().equals(userSubSpecialty.getDescription())) {
                    subSpecialtyField.setSelection(i + 1);
                    break;
                }
            }
        }

        // Toggles the sub-specialty "other" field and recomputes the button state; the placeholder
        // position does nothing.
        subSpecialtyField.setFinishUpdateListener(() -> {
            if(subSpecialtyField.spinnerView.getSelectedItem() instanceof UserSubSpecialtyDto) {
                UserSubSpecialtyDto chosenSubSpecialty = (UserSubSpecialtyDto) subSpecialtyField.getSelectedItem();
                if (chosenSubSpecialty.getIs_other())
                    subSpecialtyOtherField.show();
                else{
                    subSpecialtyOtherField.hide();
                    subSpecialtyOtherField.setText("");
                }
                updateFinishButton();
            }
        });
        subSpecialtyField.showSpinner();
    }


    /**
     * New competency list arrived
     */
    @Override
    protected void gotCompetencyList() {
        // Fills the competency spinner, restores the saved choice by description, and wires the
        // listener the same way as the sub-specialty callback.
        competencyField.setItems(getActivity(), registrationActivity.competencyList);

        UserCompetencyDto userCompetency = userDetails.getCompetency();
        if(userCompetency!=null) {
            for (int i = 0; i < registrationActivity.competencyList.size(); i++) {
                UserCompetencyDto currentCompetency = registrationActivity.competencyList.get(i);
                if (currentCompetency.getDescription().equals(userCompetency.getDescription())) {
                    competencyField.setSelection(i + 1);
                    break;
                }
            }
        }

        // The listener toggles and clears the competency "other" field, then recomputes the button
        // state.
        competencyField.setFinishUpdateListener(() -> {
            if(competencyField.spinnerView.getSelectedItem() instanceof UserCompetencyDto) {
                UserCompetencyDto chosenCompetency = (UserCompetencyDto) competencyField.getSelectedItem();
                if (chosenCompetency.getIs_other())
                    competencyOtherField.show();
                else {
                    competencyOtherField.hide();
                    competencyOtherField.setText("");
                }
                updateFinishButton();
            }
        });
        competencyField.showSpinner();
    }


    /**
     * Show modals and set values
     */
    @Override
    public void showInterestsModal(View v) {
        // Returns early, opening nothing, whenever the interests field reports a non-empty
        // no-suggestion string.
        if(!interestsField.getNoSuggestionString().isEmpty()) return;
        // If suggestions are still loading, shows a progress dialog and stops;
        // gotInterestSuggestions dismisses it and calls this method again.
        if(registrationActivity.loadingInterests){
            progressDialog = ProgressDialogBuilder.build(getContext(),getResources().getString(R.string.registration_interest_modal_loading_title), getResources().getString(R.string.registration_interest_modal_loading_message));
            progressDialog.show();
            return;
        }

        // Passes only the description strings of the suggestions to the picker; a null suggestion
        // list gives an empty list.
        ArrayList<String> suggestedInterests = new ArrayList<>();
        if (registrationActivity.interestSuggestionList != null) {
            for (UserInterestDto suggestedItem : registrationActivity.interestSuggestionList) {
                suggestedInterests.add(suggestedItem.getDescription());
            }
        }
        ArrayList<String> selectedInterests = interestsField.getSelected();

        // With nothing to suggest and nothing chosen, the field switches to free-text mode instead
        // of opening the picker.
        if(suggestedInterests.isEmpty() && selectedInterests.isEmpty()){
            interestsField.setTextMode(true);
            return;
        }
        else
            interestsField.setTextMode(false);

        // Opens NewMultiSelectActivity from the activity for result, with the suggestion and
        // selection lists; the choice returns through gotInterestResult as "selectedItems".
        Intent intent = new Intent(registrationActivity, NewMultiSelectActivity.class);
        intent.putStringArrayListExtra("suggestionItems", suggestedInterests);
        intent.putStringArrayListExtra("selectedItems", selectedInterests);
        registrationActivity.startActivityForResult(intent, TonicApplication.OPEN_INTEREST_MODAL);
    }

    @Override
    public void gotValidFields() {
        // Sets spinner visibility from the activity's validator and does nothing until that
        // validator exists.
        if(registrationActivity.fieldsValidator==null)return;
        if (registrationActivity.fieldsValidator.getCompetencyVisibilty())
            competencyField.show();
        else
            competencyField.hide();
        if (registrationActivity.fieldsValidator.getSubspecialtyVisibilty())
            subSpecialtyField.show();
        else {
            subSpecialtyField.hide();
            // Hides the sub-specialty "other" field with its spinner, so neither is left visible.
            subSpecialtyOtherField.hide();
        }
        // An empty list, as distinct from null (not yet loaded), hides every specialty-related
        // field and requests suggestions with id 0, since no specialty can be chosen.
        if(registrationActivity.specialtyList!=null){
            if(registrationActivity.specialtyList.isEmpty()){
                specialtyField.hide();
                specialtyOtherField.hide();
                competencyField.hide();
                subSpecialtyField.hide();
                subSpecialtyOtherField.hide();
                registrationActivity.getInterestSuggestionList(0);
            }
        }
    }

    @Override
    public void gotInterestSuggestions() {
        // Leaves text mode only when suggestions actually arrived; an empty result keeps the
        // current mode.
        if (registrationActivity.interestSuggestionList != null && !registrationActivity.interestSuggestionList.isEmpty()) {
            interestsField.setTextMode(false);
        }
        // A dialog exists only if the user tapped interests during loading. It is cleared before
        // showInterestsModal runs again, so a second loading pass can create a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            showInterestsModal(null);
        }
    }

    @Override
    public void gotInterestResult(Intent data){
        // Expects a non-null result Intent carrying the picker's "selectedItems" list.
        ArrayList<String> selectedItems = data.getStringArrayListExtra("selectedItems");
        interestsField.updateSelected(selectedItems);
        updateFinishButton();
    }

    private void updateFinishButton(){
        // Scrolls the activity first, then sets the button to the state that
        // checkFieldsCompletness reports.
        registrationActivity.scrollDown(true);
        if(checkFieldsCompletness())
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER);
        else
            registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_REGISTER_UNCOMPLETE);
    }

    /**
     * The form counts as complete only if every spinner holds a DTO, each chosen "other" item has
     * non-empty text, and at least one interest is selected. All three spinners are required here,
     * whatever their visibility.
     */
    private Boolean checkFieldsCompletness(){
        if (!(specialtyField.getSelectedItem() instanceof UserSpecialtyDto)) return false;
        if (((UserSpecialtyDto) specialtyField.getSelectedItem()).getIs_other()) {
            if(specialtyOtherField.getString()==null) return false;
            if(specialtyOtherField.getString().isEmpty()) return false;
        }

        if (!(subSpecialtyField.getSelectedItem() instanceof UserSubSpecialtyDto)) return false;
        if (((UserSubSpecialtyDto) subSpecialtyField.getSelectedItem()).getIs_other()) {
            if(subSpecialtyOtherField.getString()==null) return false;
            if(subSpecialtyOtherField.getString().isEmpty()) return false;
        }

        if (!(competencyField.getSelectedItem() instanceof UserCompetencyDto)) return false;
        if (((UserCompetencyDto) competencyField.getSelectedItem()).getIs_other()) {
            if(competencyOtherField.getString()==null) return false;
            if(competencyOtherField.getString().isEmpty()) return false;
        }
        if(interestsField.getSelected().isEmpty()) return false;

        return true;
    }

    /**
     * Saving data before moving to next screen
     */
    private void saveData() {
        // A placeholder selection is saved as null rather than kept from earlier details.
        if (specialtyField.getSelectedItem() instanceof UserSpecialtyDto) {
            userDetails.setSpecialty((UserSpecialtyDto) specialtyField.getSelectedItem());
        } else {
            userDetails.setSpecialty(null);
        }

        // The "other" descriptions are saved as read; for non-"other" choices the listeners have
        // already cleared them to "".
        userDetails.setSpecialtyOtherDescription(specialtyOtherField.getString());

        if (subSpecialtyField.getSelectedItem() instanceof UserSubSpecialtyDto) {
            userDetails.setSubSpecialty((UserSubSpecialtyDto) subSpecialtyField.getSelectedItem());
        } else {
            userDetails.setSubSpecialty(null);
        }
        userDetails.setSubSpecialtyOtherDescription(subSpecialtyOtherField.getString());

        if (competencyField.getSelectedItem() instanceof UserCompetencyDto) {
            userDetails.setCompetency((UserCompetencyDto) competencyField.getSelectedItem());
        } else {
            userDetails.setCompetency(null);
        }
        userDetails.setCompetencyOtherDescription(competencyOtherField.getString());

        String interestsString = GeneralUtils.concatListToStringWithTab(interestsField.getSelected());
        // An empty interest list is stored as null, not as an empty string.
        if(interestsString.isEmpty())
            interestsString = null;
        userDetails.setInterests(interestsString);

        // Returns the updated details to the activity so later steps and re-entry see them.
        registrationActivity.setUserDetails(userDetails);
    }

    @Override
    public void backPressed() {
        // Saves without validating, so entries survive going back and coming forward again.
        saveData();
        NewRelicManager.Companion.trackAppScreenCustomEvent("User tapped Back", "Register Step 4");
    }

    /**
     * validation before moving to next screen
     *
     * @return true if pass validation, otherwise false
     */
    @Override
    public Boolean finishPage() {
        // Fields are checked bottom-up: competency, sub-specialty, specialty "other", then
        // specialty. Each failure overwrites ErrorView and errorValue, so the topmost failure is
        // scrolled to and reported. Example: competency and specialty both fail, giving errorCount
        // 2, errorValue "specialty" and a scroll to the specialty field. Interests are not checked
        // here.
        LinearLayout ErrorView = null;
        parentLayout.requestFocus();
        int errorCount = 0;
        String errorValue = "";

        if (!competencyField.validate()) { // has error
            errorCount++;
            errorValue = "competency";
            ErrorView = competencyField.groupLayout;
        }

        if (!subSpecialtyField.validate()) { // has error
            errorCount++;
            errorValue = "subspecialty";
            ErrorView = subSpecialtyField.groupLayout;
        }

        // The specialty "other" text is validated only when the chosen specialty is an "other"
        // item.
        if (specialtyField.getSelectedItem() instanceof UserSpecialtyDto) {
            if(((UserSpecialtyDto) specialtyField.getSelectedItem()).getIs_other())
            {
                if (!specialtyOtherField.validate()) { // has error
                    errorCount++;
                    errorValue = "specialty_other";
                    ErrorView = specialtyOtherField.groupLayout;
                }
            }
        }

        if (!specialtyField.validate()) { // has error
            errorCount++;
            errorValue = "specialty";
            ErrorView = specialtyField.groupLayout;
        }
        // Whenever errorCount > 0, ErrorView holds the layout of the last failing check.
        if (errorCount > 0) {

            registrationActivity.scrollToView(ErrorView);

            // Sends the error count and last error name with profile details; a missing profession
            // is sent as "".
            MixPanelAnalytics.trackRegistrationStep4TappedNext(hasSetPhoto, errorCount, errorValue, userDetails.getDateOfBirth(), userDetails.getYearOfGraduation(), userDetails.getProfession()!=null?userDetails.getProfession().getId().toString():"", getSpecialtyCode(userDetails.getSpecialty()), userDetails.getCountry().getCode());
            FacebookAnalytics.trackRegistrationStep4TappedNext();
            BranchCustomEvents.trackRegistrationStep4TappedNext(getContext());

            return false;
        } else {
            // Shows the progress button and saves before the analytics calls, so getSpecialtyCode
            // reads the newly saved specialty.
            registrationActivity.showProgressButton();

            saveData();

            MixPanelAnalytics.trackRegistrationStep4TappedNext(hasSetPhoto, errorCount, errorValue, userDetails.getDateOfBirth(), userDetails.getYearOfGraduation(), userDetails.getProfession()!=null?userDetails.getProfession().getId().toString():"", getSpecialtyCode(userDetails.getSpecialty()), userDetails.getCountry().getCode());
            FacebookAnalytics.trackRegistrationStep4TappedNext();
            BranchCustomEvents.trackRegistrationStep4TappedNext(getContext());
            NewRelicManager.Companion.trackAppScreenCustomEvent("View disappeared from the screen", "Register Step 4");
        }
        return true;
    }

    /**
     * Returns the id of userDetails' saved specialty as text, or null when the argument is null.
     */
    private String getSpecialtyCode(UserSpecialtyDto specialty){
        if(specialty != null) {
            return userDetails.getSpecialty().getId().toString();
        }
        return null;
    }
}
