/*
 * Binds the fragment_registration_screen1 layout, whose ConstraintLayout root holds first name,
 * last name, email, date-of-birth and phone rows, with labels, input or display views, error text
 * views and wrapping LinearLayouts, plus a phone-code Spinner, Space views, two guidelines and an
 * included photo component. The inflate overloads build the view tree and hand it to bind, which
 * resolves every child by id in a fixed order and throws as soon as one is absent. bind calls the
 * private constructor only after all lookups succeed, so each public field of a returned object
 * refers to a found view or, for the include, to a nested binding object. Callers read and update
 * the form through these fields and use getRoot for the root view.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentRegistrationScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateOfBirthErrorView;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final LinearLayout dateOfBirthLayout;

  @NonNull
  public final TextView dateOfBirthView;

  @NonNull
  public final TextView emailErrorView;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatEditText emailView;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final LinearLayout firstLastName;

  @NonNull
  public final TextView firstNameErrorView;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final AppCompatEditText firstNameView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView lastNameErrorView;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final AppCompatEditText lastNameView;

  @NonNull
  public final LinearLayout phoneAndCodeLayout;

  @NonNull
  public final LinearLayout phoneCodeLoadingLayout;

  @NonNull
  public final AppCompatTextView phoneCodeView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNumberErrorView;

  @NonNull
  public final TextView phoneNumberInvisibleLabel;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final AppCompatEditText phoneNumberView;

  /**
   * Holds the object returned by ProfilePhotoComponentBinding.bind for the included view, not the
   * included view itself.
   */
  @NonNull
  public final ProfilePhotoComponentBinding registrationPhotoInclude;

  /**
   * Same object as rootView: bind takes it from the cast root, with no child lookup, so this field
   * and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout registrationScreen1;

  @NonNull
  public final Space space1RegistrationScreen1;

  @NonNull
  public final Space space2RegistrationScreen1;

  @NonNull
  public final Space space7RegistrationScreen1;

  @NonNull
  public final Space space8RegistrationScreen1;

  @NonNull
  public final TextView spinnerPhoneCodeErrorView;

  @NonNull
  public final Spinner spinnerPhoneCodeView;

  /**
   * Private and called only from bind, which passes arguments in field order. Many parameters
   * share a type, such as the TextView and LinearLayout ones, so swapping two of them in a call
   * would still compile and would bind the wrong views.
   */
  private FragmentRegistrationScreen1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateOfBirthErrorView, @NonNull TextView dateOfBirthLabel,
      @NonNull LinearLayout dateOfBirthLayout, @NonNull TextView dateOfBirthView,
      @NonNull TextView emailErrorView, @NonNull TextView emailLabel,
      @NonNull LinearLayout emailLayout, @NonNull AppCompatEditText emailView,
      @NonNull TextView explanationText, @NonNull LinearLayout firstLastName,
      @NonNull TextView firstNameErrorView, @NonNull TextView firstNameLabel,
      @NonNull LinearLayout firstNameLayout, @NonNull AppCompatEditText firstNameView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView lastNameErrorView, @NonNull TextView lastNameLabel,
      @NonNull LinearLayout lastNameLayout, @NonNull AppCompatEditText lastNameView,
      @NonNull LinearLayout phoneAndCodeLayout, @NonNull LinearLayout phoneCodeLoadingLayout,
      @NonNull AppCompatTextView phoneCodeView, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNumberErrorView, @NonNull TextView phoneNumberInvisibleLabel,
      @NonNull TextView phoneNumberLabel, @NonNull LinearLayout phoneNumberLayout,
      @NonNull AppCompatEditText phoneNumberView,
      @NonNull ProfilePhotoComponentBinding registrationPhotoInclude,
      @NonNull ConstraintLayout registrationScreen1, @NonNull Space space1RegistrationScreen1,
      @NonNull Space space2RegistrationScreen1, @NonNull Space space7RegistrationScreen1,
      @NonNull Space space8RegistrationScreen1, @NonNull TextView spinnerPhoneCodeErrorView,
      @NonNull Spinner spinnerPhoneCodeView) {
    this.rootView = rootView;
    this.dateOfBirthErrorView = dateOfBirthErrorView;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.dateOfBirthView = dateOfBirthView;
    this.emailErrorView = emailErrorView;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailView = emailView;
    this.explanationText = explanationText;
    this.firstLastName = firstLastName;
    this.firstNameErrorView = firstNameErrorView;
    this.firstNameLabel = firstNameLabel;
    this.firstNameLayout = firstNameLayout;
    this.firstNameView = firstNameView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lastNameErrorView = lastNameErrorView;
    this.lastNameLabel = lastNameLabel;
    this.lastNameLayout = lastNameLayout;
    this.lastNameView = lastNameView;
    this.phoneAndCodeLayout = phoneAndCodeLayout;
    this.phoneCodeLoadingLayout = phoneCodeLoadingLayout;
    this.phoneCodeView = phoneCodeView;
    this.phoneLayout = phoneLayout;
    this.phoneNumberErrorView = phoneNumberErrorView;
    this.phoneNumberInvisibleLabel = phoneNumberInvisibleLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberView = phoneNumberView;
    this.registrationPhotoInclude = registrationPhotoInclude;
    this.registrationScreen1 = registrationScreen1;
    this.space1RegistrationScreen1 = space1RegistrationScreen1;
    this.space2RegistrationScreen1 = space2RegistrationScreen1;
    this.space7RegistrationScreen1 = space7RegistrationScreen1;
    this.space8RegistrationScreen1 = space8RegistrationScreen1;
    this.spinnerPhoneCodeErrorView = spinnerPhoneCodeErrorView;
    this.spinnerPhoneCodeView = spinnerPhoneCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters derived from a parent and
    // stays unattached; adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so a non-null
    // parent only supplies layout parameters here and attachment happens next through addView.
    // Passing true with a null parent calls addView on null and throws NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_registration_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an already inflated tree and wraps the results; the given view
   * must be a ConstraintLayout that contains every id looked up below.
   */
  @NonNull
  public static FragmentRegistrationScreen1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: each step stores its id in id
    // before searching, and any null result breaks out to the code after the block, which reports
    // that id. Lookups run in a fixed order, so only the first missing view is named; for example,
    // if both email_view and guideline1 were absent, the search stops at email_view and guideline1
    // is never tried.
    missingId: {
      id = R.id.date_of_birth_error_view;
      // findChildViewById searches only the descendants of rootView, and its result is assigned to
      // the declared local type, so a view with the right id but an incompatible class fails with
      // ClassCastException instead of being reported as missing.
      TextView dateOfBirthErrorView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthErrorView == null) {
        break missingId;
      }

      id = R.id.date_of_birth_label;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.date_of_birth_layout;
      LinearLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.date_of_birth_view;
      TextView dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.email_error_view;
      TextView emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_view;
      AppCompatEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      // explanation_text is also an id in the photo layout, but because the search is confined to
      // this rootView the two never collide here.
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.first_last_name;
      LinearLayout firstLastName = ViewBindings.findChildViewById(rootView, id);
      if (firstLastName == null) {
        break missingId;
      }

      id = R.id.first_name_error_view;
      TextView firstNameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameErrorView == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.first_name_view;
      AppCompatEditText firstNameView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameView == null) {
        break missingId;
      }

      // Guidelines only position other children of the ConstraintLayout, yet they are still
      // required, so removing one from the layout makes bind throw.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.last_name_error_view;
      TextView lastNameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameErrorView == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_view;
      AppCompatEditText lastNameView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameView == null) {
        break missingId;
      }

      id = R.id.phone_and_code_layout;
      LinearLayout phoneAndCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAndCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_loading_layout;
      LinearLayout phoneCodeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLoadingLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_view;
      AppCompatTextView phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_error_view;
      TextView phoneNumberErrorView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorView == null) {
        break missingId;
      }

      id = R.id.phone_number_invisible_label;
      TextView phoneNumberInvisibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInvisibleLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      AppCompatEditText phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id passes; this step checks only
      // that the view is present.
      id = R.id.registration_photo_include;
      View registrationPhotoInclude = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoInclude == null) {
        break missingId;
      }
      // The found view goes to ProfilePhotoComponentBinding.bind without updating id, so any
      // exception from that call propagates as is, not through the missing-id message below.
      ProfilePhotoComponentBinding binding_registrationPhotoInclude = ProfilePhotoComponentBinding.bind(registrationPhotoInclude);

      // The root itself is used for this field instead of a lookup, so nothing can be missing here
      // and id keeps its previous value. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, after all earlier lookups have already run.
      ConstraintLayout registrationScreen1 = (ConstraintLayout) rootView;

      // The four Space views only reserve room but are required like any other child; their ids
      // carry a per-screen suffix, so they do not match the space1 id used by the photo binding.
      id = R.id.space1_registration_screen1;
      Space space1RegistrationScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space1RegistrationScreen1 == null) {
        break missingId;
      }

      id = R.id.space2_registration_screen1;
      Space space2RegistrationScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space2RegistrationScreen1 == null) {
        break missingId;
      }

      id = R.id.space7_registration_screen1;
      Space space7RegistrationScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space7RegistrationScreen1 == null) {
        break missingId;
      }

      id = R.id.space8_registration_screen1;
      Space space8RegistrationScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space8RegistrationScreen1 == null) {
        break missingId;
      }

      id = R.id.spinner_phone_code_error_view;
      TextView spinnerPhoneCodeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCodeErrorView == null) {
        break missingId;
      }

      id = R.id.spinner_phone_code_view;
      Spinner spinnerPhoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCodeView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again and passed both as
      // rootView and, through registrationScreen1, as a named field.
      return new FragmentRegistrationScreen1Binding((ConstraintLayout) rootView,
          dateOfBirthErrorView, dateOfBirthLabel, dateOfBirthLayout, dateOfBirthView,
          emailErrorView, emailLabel, emailLayout, emailView, explanationText, firstLastName,
          firstNameErrorView, firstNameLabel, firstNameLayout, firstNameView, guideline1,
          guideline2, lastNameErrorView, lastNameLabel, lastNameLayout, lastNameView,
          phoneAndCodeLayout, phoneCodeLoadingLayout, phoneCodeView, phoneLayout,
          phoneNumberErrorView, phoneNumberInvisibleLabel, phoneNumberLabel, phoneNumberLayout,
          phoneNumberView, binding_registrationPhotoInclude, registrationScreen1,
          space1RegistrationScreen1, space2RegistrationScreen1, space7RegistrationScreen1,
          space8RegistrationScreen1, spinnerPhoneCodeErrorView, spinnerPhoneCodeView);
    }
    // Only a break from the block above gets here, with id naming the lookup that failed.
    // getResourceName expands it to a package:type/name string, so callers see a
    // NullPointerException whose message holds that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
