/*
 * Holds typed references to the views of the second registration screen's layout so callers can
 * reach each widget without their own id lookups. Callers get an instance through either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on a root
 * that is already inflated. bind looks up each child by id in a fixed order, wraps the included
 * photo layout in its own binding class, and passes everything to the private constructor. The
 * first view that cannot be found stops the whole bind with an exception that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance
 * refers to a view that was actually found under the root.
 */
public final class FragmentRegistrationScreen2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public
   * registrationScreen2 field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView licenseErrorView;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final AppCompatEditText licenseView;

  @NonNull
  public final TextView professionLabel;

  @NonNull
  public final LinearLayout professionLayout;

  @NonNull
  public final LinearLayout professionLoadingView;

  /**
   * A nested binding rather than a plain View: bind finds the included layout's top view by id and
   * builds this object from it, so the included widgets are reached through this field.
   */
  @NonNull
  public final ProfilePhotoComponentBinding registrationPhotoInclude;

  /**
   * Set by casting the bound root itself, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout registrationScreen2;

  @NonNull
  public final Space space1RegistrationScreen2;

  @NonNull
  public final Space space2RegistrationScreen2;

  @NonNull
  public final Space space3RegistrationScreen2;

  @NonNull
  public final TextView spinnerProfessionErrorView;

  @NonNull
  public final Spinner spinnerProfessionView;

  @NonNull
  public final TextView universityErrorView;

  @NonNull
  public final TextView universityLabel;

  @NonNull
  public final LinearLayout universityLayout;

  @NonNull
  public final AppCompatEditText universityView;

  @NonNull
  public final TextView yearOfGraduationErrorView;

  @NonNull
  public final TextView yearOfGraduationLabel;

  @NonNull
  public final LinearLayout yearOfGraduationLayout;

  @NonNull
  public final AppCompatEditText yearOfGraduationView;

  private FragmentRegistrationScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explanationText, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView licenseErrorView, @NonNull TextView licenseLabel,
      @NonNull LinearLayout licenseLayout, @NonNull AppCompatEditText licenseView,
      @NonNull TextView professionLabel, @NonNull LinearLayout professionLayout,
      @NonNull LinearLayout professionLoadingView,
      @NonNull ProfilePhotoComponentBinding registrationPhotoInclude,
      @NonNull ConstraintLayout registrationScreen2, @NonNull Space space1RegistrationScreen2,
      @NonNull Space space2RegistrationScreen2, @NonNull Space space3RegistrationScreen2,
      @NonNull TextView spinnerProfessionErrorView, @NonNull Spinner spinnerProfessionView,
      @NonNull TextView universityErrorView, @NonNull TextView universityLabel,
      @NonNull LinearLayout universityLayout, @NonNull AppCompatEditText universityView,
      @NonNull TextView yearOfGraduationErrorView, @NonNull TextView yearOfGraduationLabel,
      @NonNull LinearLayout yearOfGraduationLayout, @NonNull AppCompatEditText yearOfGraduationView) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.licenseErrorView = licenseErrorView;
    this.licenseLabel = licenseLabel;
    this.licenseLayout = licenseLayout;
    this.licenseView = licenseView;
    this.professionLabel = professionLabel;
    this.professionLayout = professionLayout;
    this.professionLoadingView = professionLoadingView;
    this.registrationPhotoInclude = registrationPhotoInclude;
    this.registrationScreen2 = registrationScreen2;
    this.space1RegistrationScreen2 = space1RegistrationScreen2;
    this.space2RegistrationScreen2 = space2RegistrationScreen2;
    this.space3RegistrationScreen2 = space3RegistrationScreen2;
    this.spinnerProfessionErrorView = spinnerProfessionErrorView;
    this.spinnerProfessionView = spinnerProfessionView;
    this.universityErrorView = universityErrorView;
    this.universityLabel = universityLabel;
    this.universityLayout = universityLayout;
    this.universityView = universityView;
    this.yearOfGraduationErrorView = yearOfGraduationErrorView;
    this.yearOfGraduationLabel = yearOfGraduationLabel;
    this.yearOfGraduationLayout = yearOfGraduationLayout;
    this.yearOfGraduationView = yearOfGraduationView;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters from the layout's root element
   * are not resolved against any container; the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentRegistrationScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentRegistrationScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. The parent is still given so the root's layout
    // parameters are built for that container, and the attach happens as a separate step below.
    View root = inflater.inflate(R.layout.fragment_registration_screen2, parent, false);
    // The root is attached before bind runs, so a bind failure leaves a half-built view already
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationScreen2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends either in the return near its end or in a break. The id variable
    // always holds the id of the lookup that was being tried, so after a break it tells which view
    // was absent.
    missingId: {
      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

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

      id = R.id.license_error_view;
      TextView licenseErrorView = ViewBindings.findChildViewById(rootView, id);
      if (licenseErrorView == null) {
        break missingId;
      }

      id = R.id.license_label;
      TextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_view;
      AppCompatEditText licenseView = ViewBindings.findChildViewById(rootView, id);
      if (licenseView == null) {
        break missingId;
      }

      id = R.id.profession_label;
      TextView professionLabel = ViewBindings.findChildViewById(rootView, id);
      if (professionLabel == null) {
        break missingId;
      }

      id = R.id.profession_layout;
      LinearLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionLayout == null) {
        break missingId;
      }

      id = R.id.profession_loading_view;
      LinearLayout professionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (professionLoadingView == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then handed to the nested binding
      // class; a null here breaks out before that class's bind is called.
      id = R.id.registration_photo_include;
      View registrationPhotoInclude = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoInclude == null) {
        break missingId;
      }
      ProfilePhotoComponentBinding binding_registrationPhotoInclude = ProfilePhotoComponentBinding.bind(registrationPhotoInclude);

      // This cast throws ClassCastException, not the NullPointerException below, if the view
      // passed to bind is not a ConstraintLayout.
      ConstraintLayout registrationScreen2 = (ConstraintLayout) rootView;

      // The lookup order decides which id gets reported. For example, if both space1 and the
      // university label are absent, the space1 id is the one named, because its lookup runs
      // first.
      id = R.id.space1_registration_screen2;
      Space space1RegistrationScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (space1RegistrationScreen2 == null) {
        break missingId;
      }

      id = R.id.space2_registration_screen2;
      Space space2RegistrationScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (space2RegistrationScreen2 == null) {
        break missingId;
      }

      id = R.id.space3_registration_screen2;
      Space space3RegistrationScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (space3RegistrationScreen2 == null) {
        break missingId;
      }

      id = R.id.spinner_profession_error_view;
      TextView spinnerProfessionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfessionErrorView == null) {
        break missingId;
      }

      id = R.id.spinner_profession_view;
      Spinner spinnerProfessionView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfessionView == null) {
        break missingId;
      }

      id = R.id.university_error_view;
      TextView universityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (universityErrorView == null) {
        break missingId;
      }

      id = R.id.university_label;
      TextView universityLabel = ViewBindings.findChildViewById(rootView, id);
      if (universityLabel == null) {
        break missingId;
      }

      id = R.id.university_layout;
      LinearLayout universityLayout = ViewBindings.findChildViewById(rootView, id);
      if (universityLayout == null) {
        break missingId;
      }

      id = R.id.university_view;
      AppCompatEditText universityView = ViewBindings.findChildViewById(rootView, id);
      if (universityView == null) {
        break missingId;
      }

      id = R.id.year_of_graduation_error_view;
      TextView yearOfGraduationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (yearOfGraduationErrorView == null) {
        break missingId;
      }

      id = R.id.year_of_graduation_label;
      TextView yearOfGraduationLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearOfGraduationLabel == null) {
        break missingId;
      }

      id = R.id.year_of_graduation_layout;
      LinearLayout yearOfGraduationLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearOfGraduationLayout == null) {
        break missingId;
      }

      id = R.id.year_of_graduation_view;
      AppCompatEditText yearOfGraduationView = ViewBindings.findChildViewById(rootView, id);
      if (yearOfGraduationView == null) {
        break missingId;
      }

      // Reached only after all twenty-two id lookups and the nested bind have succeeded. The root
      // is cast again here, which matches the registrationScreen2 value.
      return new FragmentRegistrationScreen2Binding((ConstraintLayout) rootView, explanationText,
          guideline1, guideline2, licenseErrorView, licenseLabel, licenseLayout, licenseView,
          professionLabel, professionLayout, professionLoadingView,
          binding_registrationPhotoInclude, registrationScreen2, space1RegistrationScreen2,
          space2RegistrationScreen2, space3RegistrationScreen2, spinnerProfessionErrorView,
          spinnerProfessionView, universityErrorView, universityLabel, universityLayout,
          universityView, yearOfGraduationErrorView, yearOfGraduationLabel, yearOfGraduationLayout,
          yearOfGraduationView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a break at the license label check gives a name ending in id/license_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null was dereferenced; callers see the
    // readable resource name rather than a raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
