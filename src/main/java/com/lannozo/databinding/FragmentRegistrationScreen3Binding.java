/*
 * Holds typed references to the views of the fragment_registration_screen3 layout, so callers
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already-inflated root to bind. Both paths end in bind, which
 * looks up the children by id in a fixed order and passes them to the private constructor. If a
 * lookup returns null, bind stops at that id and throws with its resource name, so a binding
 * object exists only when every looked-up view was found. Every field is final and set once in the
 * constructor.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.google.android.material.chip.ChipGroup;
import com.lannozo.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public final
 * fields are the way to reach the child views, and the private constructor forces creation through
 * bind.
 */
public final class FragmentRegistrationScreen3Binding implements ViewBinding {
  /**
   * Same object as registrationScreen3: bind casts the root to ConstraintLayout and passes that
   * root for both parameters, so the two fields never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView competencyDescriptionLabel;

  @NonNull
  public final LinearLayout competencyDescriptionLayout;

  @NonNull
  public final AppCompatEditText competencyDescriptionView;

  @NonNull
  public final TextView competencyLabel;

  @NonNull
  public final LinearLayout competencyLayout;

  @NonNull
  public final LinearLayout competencyLoadingView;

  @NonNull
  public final TextView explanationText;

  /**
   * Guidelines are fetched like any other child, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView interestsErrorView;

  @NonNull
  public final TextView interestsLabel;

  @NonNull
  public final RelativeLayout interestsLayout;

  @NonNull
  public final AppCompatEditText interestsOtherView;

  @NonNull
  public final LinearLayout interestsParentLayout;

  @NonNull
  public final ChipGroup interestsView;

  /**
   * Holds a nested binding, not a View. bind finds the included layout's root by id and wraps it
   * with ProfilePhotoComponentBinding.bind, so the included views are reached through this field's
   * own members.
   */
  @NonNull
  public final ProfilePhotoComponentBinding registrationPhotoInclude;

  @NonNull
  public final ConstraintLayout registrationScreen3;

  @NonNull
  public final Space space1RegistrationScreen3;

  @NonNull
  public final Space space2RegistrationScreen3;

  @NonNull
  public final Space space3RegistrationScreen3;

  @NonNull
  public final TextView specialtyDescriptionLabel;

  @NonNull
  public final LinearLayout specialtyDescriptionLayout;

  @NonNull
  public final AppCompatEditText specialtyDescriptionView;

  @NonNull
  public final TextView specialtyLabel;

  @NonNull
  public final LinearLayout specialtyLayout;

  @NonNull
  public final LinearLayout specialtyLoadingView;

  @NonNull
  public final TextView spinnerCompetencyErrorView;

  @NonNull
  public final Spinner spinnerCompetencyView;

  @NonNull
  public final TextView spinnerSpecialtyErrorView;

  @NonNull
  public final Spinner spinnerSpecialtyView;

  @NonNull
  public final TextView spinnerSubSpecialtyErrorView;

  @NonNull
  public final Spinner spinnerSubSpecialtyView;

  @NonNull
  public final TextView subSpecialtyDescriptionLabel;

  @NonNull
  public final LinearLayout subSpecialtyDescriptionLayout;

  @NonNull
  public final AppCompatEditText subSpecialtyDescriptionView;

  @NonNull
  public final TextView subSpecialtyLabel;

  @NonNull
  public final LinearLayout subSpecialtyLayout;

  @NonNull
  public final LinearLayout subSpecialtyLoadingView;

  /**
   * Only stores references and does no lookups or checks of its own, so the non-null guarantee
   * rests on bind having checked each argument. The parameter order must match the argument list
   * in bind exactly, because neighbouring parameters often share a type and a swap would still
   * compile.
   */
  private FragmentRegistrationScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView competencyDescriptionLabel,
      @NonNull LinearLayout competencyDescriptionLayout,
      @NonNull AppCompatEditText competencyDescriptionView, @NonNull TextView competencyLabel,
      @NonNull LinearLayout competencyLayout, @NonNull LinearLayout competencyLoadingView,
      @NonNull TextView explanationText, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView interestsErrorView, @NonNull TextView interestsLabel,
      @NonNull RelativeLayout interestsLayout, @NonNull AppCompatEditText interestsOtherView,
      @NonNull LinearLayout interestsParentLayout, @NonNull ChipGroup interestsView,
      @NonNull ProfilePhotoComponentBinding registrationPhotoInclude,
      @NonNull ConstraintLayout registrationScreen3, @NonNull Space space1RegistrationScreen3,
      @NonNull Space space2RegistrationScreen3, @NonNull Space space3RegistrationScreen3,
      @NonNull TextView specialtyDescriptionLabel,
      @NonNull LinearLayout specialtyDescriptionLayout,
      @NonNull AppCompatEditText specialtyDescriptionView, @NonNull TextView specialtyLabel,
      @NonNull LinearLayout specialtyLayout, @NonNull LinearLayout specialtyLoadingView,
      @NonNull TextView spinnerCompetencyErrorView, @NonNull Spinner spinnerCompetencyView,
      @NonNull TextView spinnerSpecialtyErrorView, @NonNull Spinner spinnerSpecialtyView,
      @NonNull TextView spinnerSubSpecialtyErrorView, @NonNull Spinner spinnerSubSpecialtyView,
      @NonNull TextView subSpecialtyDescriptionLabel,
      @NonNull LinearLayout subSpecialtyDescriptionLayout,
      @NonNull AppCompatEditText subSpecialtyDescriptionView, @NonNull TextView subSpecialtyLabel,
      @NonNull LinearLayout subSpecialtyLayout, @NonNull LinearLayout subSpecialtyLoadingView) {
    this.rootView = rootView;
    this.competencyDescriptionLabel = competencyDescriptionLabel;
    this.competencyDescriptionLayout = competencyDescriptionLayout;
    this.competencyDescriptionView = competencyDescriptionView;
    this.competencyLabel = competencyLabel;
    this.competencyLayout = competencyLayout;
    this.competencyLoadingView = competencyLoadingView;
    this.explanationText = explanationText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.interestsErrorView = interestsErrorView;
    this.interestsLabel = interestsLabel;
    this.interestsLayout = interestsLayout;
    this.interestsOtherView = interestsOtherView;
    this.interestsParentLayout = interestsParentLayout;
    this.interestsView = interestsView;
    this.registrationPhotoInclude = registrationPhotoInclude;
    this.registrationScreen3 = registrationScreen3;
    this.space1RegistrationScreen3 = space1RegistrationScreen3;
    this.space2RegistrationScreen3 = space2RegistrationScreen3;
    this.space3RegistrationScreen3 = space3RegistrationScreen3;
    this.specialtyDescriptionLabel = specialtyDescriptionLabel;
    this.specialtyDescriptionLayout = specialtyDescriptionLayout;
    this.specialtyDescriptionView = specialtyDescriptionView;
    this.specialtyLabel = specialtyLabel;
    this.specialtyLayout = specialtyLayout;
    this.specialtyLoadingView = specialtyLoadingView;
    this.spinnerCompetencyErrorView = spinnerCompetencyErrorView;
    this.spinnerCompetencyView = spinnerCompetencyView;
    this.spinnerSpecialtyErrorView = spinnerSpecialtyErrorView;
    this.spinnerSpecialtyView = spinnerSpecialtyView;
    this.spinnerSubSpecialtyErrorView = spinnerSubSpecialtyErrorView;
    this.spinnerSubSpecialtyView = spinnerSubSpecialtyView;
    this.subSpecialtyDescriptionLabel = subSpecialtyDescriptionLabel;
    this.subSpecialtyDescriptionLayout = subSpecialtyDescriptionLayout;
    this.subSpecialtyDescriptionView = subSpecialtyDescriptionView;
    this.subSpecialtyLabel = subSpecialtyLabel;
    this.subSpecialtyLayout = subSpecialtyLayout;
    this.subSpecialtyLoadingView = subSpecialtyLoadingView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is also the view that inflate adds
   * to a parent when asked to attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params built from a
   * parent. A caller that needs those must use the three-argument overload.
   */
  @NonNull
  public static FragmentRegistrationScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment and adds the view itself afterwards. Passing parent still
    // lets the inflater build layout params for the root from the parent's type, and bind always
    // receives the layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_registration_screen3, parent, false);
    // Attaching happens before bind, so a failing bind throws after the view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. The root must be a ConstraintLayout: the
   * cast partway through the lookups throws ClassCastException otherwise, unless an earlier id has
   * already been found missing.
   */
  @NonNull
  public static FragmentRegistrationScreen3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    // The labelled block lets each failed check jump straight to the shared error code after it.
    // The block ends in a return, so it never falls through, and the throw runs only after a
    // break.
    missingId: {
      id = R.id.competency_description_label;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when no view has the id. The lookups run in the declared order, so only the
      // first missing id is reported: if both guideline1 and guideline2 are absent, id stops at
      // R.id.guideline1 and guideline2 is never looked up. The result is cast to the variable's
      // type, so a view with the right id but another class throws ClassCastException instead of
      // being reported as missing.
      TextView competencyDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (competencyDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.competency_description_layout;
      LinearLayout competencyDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (competencyDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.competency_description_view;
      AppCompatEditText competencyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (competencyDescriptionView == null) {
        break missingId;
      }

      id = R.id.competency_label;
      TextView competencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (competencyLabel == null) {
        break missingId;
      }

      id = R.id.competency_layout;
      LinearLayout competencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (competencyLayout == null) {
        break missingId;
      }

      id = R.id.competency_loading_view;
      LinearLayout competencyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (competencyLoadingView == null) {
        break missingId;
      }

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

      id = R.id.interests_error_view;
      TextView interestsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (interestsErrorView == null) {
        break missingId;
      }

      id = R.id.interests_label;
      TextView interestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestsLabel == null) {
        break missingId;
      }

      id = R.id.interests_layout;
      RelativeLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.interests_other_view;
      AppCompatEditText interestsOtherView = ViewBindings.findChildViewById(rootView, id);
      if (interestsOtherView == null) {
        break missingId;
      }

      id = R.id.interests_parent_layout;
      LinearLayout interestsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsParentLayout == null) {
        break missingId;
      }

      id = R.id.interests_view;
      ChipGroup interestsView = ViewBindings.findChildViewById(rootView, id);
      if (interestsView == null) {
        break missingId;
      }

      id = R.id.registration_photo_include;
      // Only the include's root is checked here; whether its inner views exist is left to
      // ProfilePhotoComponentBinding.bind on the next line.
      View registrationPhotoInclude = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoInclude == null) {
        break missingId;
      }
      ProfilePhotoComponentBinding binding_registrationPhotoInclude = ProfilePhotoComponentBinding.bind(registrationPhotoInclude);

      // The root itself serves as registrationScreen3. It is taken by cast rather than by lookup,
      // because findChildViewById never matches the view it starts from.
      ConstraintLayout registrationScreen3 = (ConstraintLayout) rootView;

      id = R.id.space1_registration_screen3;
      Space space1RegistrationScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (space1RegistrationScreen3 == null) {
        break missingId;
      }

      id = R.id.space2_registration_screen3;
      Space space2RegistrationScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (space2RegistrationScreen3 == null) {
        break missingId;
      }

      id = R.id.space3_registration_screen3;
      Space space3RegistrationScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (space3RegistrationScreen3 == null) {
        break missingId;
      }

      id = R.id.specialty_description_label;
      TextView specialtyDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.specialty_description_layout;
      LinearLayout specialtyDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.specialty_description_view;
      AppCompatEditText specialtyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDescriptionView == null) {
        break missingId;
      }

      id = R.id.specialty_label;
      TextView specialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLabel == null) {
        break missingId;
      }

      id = R.id.specialty_layout;
      LinearLayout specialtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLayout == null) {
        break missingId;
      }

      id = R.id.specialty_loading_view;
      LinearLayout specialtyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLoadingView == null) {
        break missingId;
      }

      id = R.id.spinner_competency_error_view;
      TextView spinnerCompetencyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompetencyErrorView == null) {
        break missingId;
      }

      id = R.id.spinner_competency_view;
      Spinner spinnerCompetencyView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompetencyView == null) {
        break missingId;
      }

      id = R.id.spinner_specialty_error_view;
      TextView spinnerSpecialtyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecialtyErrorView == null) {
        break missingId;
      }

      id = R.id.spinner_specialty_view;
      Spinner spinnerSpecialtyView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecialtyView == null) {
        break missingId;
      }

      id = R.id.spinner_sub_specialty_error_view;
      TextView spinnerSubSpecialtyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubSpecialtyErrorView == null) {
        break missingId;
      }

      id = R.id.spinner_sub_specialty_view;
      Spinner spinnerSubSpecialtyView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubSpecialtyView == null) {
        break missingId;
      }

      id = R.id.sub_specialty_description_label;
      TextView subSpecialtyDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.sub_specialty_description_layout;
      LinearLayout subSpecialtyDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.sub_specialty_description_view;
      AppCompatEditText subSpecialtyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyDescriptionView == null) {
        break missingId;
      }

      id = R.id.sub_specialty_label;
      TextView subSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyLabel == null) {
        break missingId;
      }

      id = R.id.sub_specialty_layout;
      LinearLayout subSpecialtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyLayout == null) {
        break missingId;
      }

      id = R.id.sub_specialty_loading_view;
      LinearLayout subSpecialtyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyLoadingView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each view argument is non-null. The
      // same root is passed twice, once as the binding root and once as registrationScreen3.
      return new FragmentRegistrationScreen3Binding((ConstraintLayout) rootView,
          competencyDescriptionLabel, competencyDescriptionLayout, competencyDescriptionView,
          competencyLabel, competencyLayout, competencyLoadingView, explanationText, guideline1,
          guideline2, interestsErrorView, interestsLabel, interestsLayout, interestsOtherView,
          interestsParentLayout, interestsView, binding_registrationPhotoInclude,
          registrationScreen3, space1RegistrationScreen3, space2RegistrationScreen3,
          space3RegistrationScreen3, specialtyDescriptionLabel, specialtyDescriptionLayout,
          specialtyDescriptionView, specialtyLabel, specialtyLayout, specialtyLoadingView,
          spinnerCompetencyErrorView, spinnerCompetencyView, spinnerSpecialtyErrorView,
          spinnerSpecialtyView, spinnerSubSpecialtyErrorView, spinnerSubSpecialtyView,
          subSpecialtyDescriptionLabel, subSpecialtyDescriptionLayout, subSpecialtyDescriptionView,
          subSpecialtyLabel, subSpecialtyLayout, subSpecialtyLoadingView);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // full name of the form package:type/entry, for example one ending in id/specialty_label when
    // that view is absent, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly filled binding; both
    // inflate methods pass the same exception on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
