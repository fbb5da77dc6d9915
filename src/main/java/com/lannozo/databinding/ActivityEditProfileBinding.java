/*
 * Holds typed references to the views of the edit-profile layout, so callers read fields instead
 * of looking up ids again and again. The inflate methods build the view tree from
 * R.layout.activity_edit_profile and pass its root to bind. bind can also be called on a tree that
 * was inflated elsewhere. It looks up every required view by its R.id below the root, throws at
 * the first one it cannot find, and otherwise hands all of them to the private constructor, which
 * only stores them. An instance never changes after it is built: every field is final and points
 * into the single tree that getRoot returns.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.lannozo.R;

/**
 * Implements ViewBinding, whose only contract here is getRoot. Each instance wraps exactly one
 * inflated tree and keeps strong references to its views for as long as the instance itself is
 * referenced.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The outermost view of the tree. bind casts the View it receives to LinearLayout, so a root of
   * any other type makes bind fail with a ClassCastException, and no instance is ever created
   * around it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarUpload;

  @NonNull
  public final TextView competencyDescriptionErrorView;

  @NonNull
  public final TextView competencyDescriptionLabel;

  @NonNull
  public final LinearLayout competencyDescriptionLayout;

  /**
   * Every editable field held here is typed as AppCompatEditText rather than plain EditText. A
   * layout that uses another class under the same id therefore fails the typed assignment in bind.
   */
  @NonNull
  public final AppCompatEditText competencyDescriptionView;

  @NonNull
  public final TextView competencyLabel;

  @NonNull
  public final LinearLayout competencyLayout;

  @NonNull
  public final LinearLayout competencyLoadingView;

  @NonNull
  public final TextView dateOfBirthErrorView;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final LinearLayout dateOfBirthLayout;

  /**
   * Typed as a plain TextView, while firstNameView, lastNameView, universityView and
   * yearOfGraduationView are AppCompatEditText. Code using this field through the binding cannot
   * assume it is editable.
   */
  @NonNull
  public final TextView dateOfBirthView;

  @NonNull
  public final LinearLayout editProfileMainLayout;

  /**
   * The only ScrollView held. bind requires it to exist below the root like any other view, and it
   * has no special place in the checks.
   */
  @NonNull
  public final ScrollView editProfileScroll;

  @NonNull
  public final TextView errorTextview;

  @NonNull
  public final TextView firstNameErrorView;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final AppCompatEditText firstNameView;

  @NonNull
  public final TextView interestsErrorView;

  @NonNull
  public final TextView interestsLabel;

  /**
   * The only RelativeLayout among the fields; interestsLayoutView next to it is a LinearLayout.
   * Swapping the container type in the layout without changing this field makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout interestsLayout;

  @NonNull
  public final LinearLayout interestsLayoutView;

  @NonNull
  public final AppCompatEditText interestsOtherView;

  /**
   * A Material ChipGroup. The binding holds only the group, so individual chips inside it must be
   * reached through this view.
   */
  @NonNull
  public final ChipGroup interestsView;

  @NonNull
  public final TextView lastNameErrorView;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final AppCompatEditText lastNameView;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by a child
   * lookup, so mainView and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView professionLabel;

  @NonNull
  public final LinearLayout professionLayout;

  @NonNull
  public final LinearLayout professionLoadingView;

  @NonNull
  public final FrameLayout profilesAvatarPlaceholder;

  @NonNull
  public final ImageView profilesItemAvatar;

  @NonNull
  public final TextView profilesMessageAuthorInitials;

  @NonNull
  public final TextView specialtyDescriptionErrorView;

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

  /**
   * Each of the four Spinner fields has a TextView field with the same stem plus ErrorView. The
   * binding stores both views but links them in no way; any pairing is up to the caller.
   */
  @NonNull
  public final Spinner spinnerCompetencyView;

  @NonNull
  public final TextView spinnerProfessionErrorView;

  @NonNull
  public final Spinner spinnerProfessionView;

  @NonNull
  public final TextView spinnerSpecialtyErrorView;

  @NonNull
  public final Spinner spinnerSpecialtyView;

  @NonNull
  public final TextView spinnerSubSpecialtyErrorView;

  @NonNull
  public final Spinner spinnerSubSpecialtyView;

  @NonNull
  public final TextView subSpecialtyDescriptionErrorView;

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

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. A layout
   * that declares the framework class under this id fails the typed lookup in bind.
   */
  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself checks nothing; it only copies each parameter into the field
   * of the same name.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarUpload, @NonNull TextView competencyDescriptionErrorView,
      @NonNull TextView competencyDescriptionLabel,
      @NonNull LinearLayout competencyDescriptionLayout,
      @NonNull AppCompatEditText competencyDescriptionView, @NonNull TextView competencyLabel,
      @NonNull LinearLayout competencyLayout, @NonNull LinearLayout competencyLoadingView,
      @NonNull TextView dateOfBirthErrorView, @NonNull TextView dateOfBirthLabel,
      @NonNull LinearLayout dateOfBirthLayout, @NonNull TextView dateOfBirthView,
      @NonNull LinearLayout editProfileMainLayout, @NonNull ScrollView editProfileScroll,
      @NonNull TextView errorTextview, @NonNull TextView firstNameErrorView,
      @NonNull TextView firstNameLabel, @NonNull LinearLayout firstNameLayout,
      @NonNull AppCompatEditText firstNameView, @NonNull TextView interestsErrorView,
      @NonNull TextView interestsLabel, @NonNull RelativeLayout interestsLayout,
      @NonNull LinearLayout interestsLayoutView, @NonNull AppCompatEditText interestsOtherView,
      @NonNull ChipGroup interestsView, @NonNull TextView lastNameErrorView,
      @NonNull TextView lastNameLabel, @NonNull LinearLayout lastNameLayout,
      @NonNull AppCompatEditText lastNameView, @NonNull LinearLayout mainView,
      @NonNull TextView professionLabel, @NonNull LinearLayout professionLayout,
      @NonNull LinearLayout professionLoadingView,
      @NonNull FrameLayout profilesAvatarPlaceholder, @NonNull ImageView profilesItemAvatar,
      @NonNull TextView profilesMessageAuthorInitials,
      @NonNull TextView specialtyDescriptionErrorView, @NonNull TextView specialtyDescriptionLabel,
      @NonNull LinearLayout specialtyDescriptionLayout,
      @NonNull AppCompatEditText specialtyDescriptionView, @NonNull TextView specialtyLabel,
      @NonNull LinearLayout specialtyLayout, @NonNull LinearLayout specialtyLoadingView,
      @NonNull TextView spinnerCompetencyErrorView, @NonNull Spinner spinnerCompetencyView,
      @NonNull TextView spinnerProfessionErrorView, @NonNull Spinner spinnerProfessionView,
      @NonNull TextView spinnerSpecialtyErrorView, @NonNull Spinner spinnerSpecialtyView,
      @NonNull TextView spinnerSubSpecialtyErrorView, @NonNull Spinner spinnerSubSpecialtyView,
      @NonNull TextView subSpecialtyDescriptionErrorView,
      @NonNull TextView subSpecialtyDescriptionLabel,
      @NonNull LinearLayout subSpecialtyDescriptionLayout,
      @NonNull AppCompatEditText subSpecialtyDescriptionView, @NonNull TextView subSpecialtyLabel,
      @NonNull LinearLayout subSpecialtyLayout, @NonNull LinearLayout subSpecialtyLoadingView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView universityErrorView, @NonNull TextView universityLabel,
      @NonNull LinearLayout universityLayout, @NonNull AppCompatEditText universityView,
      @NonNull TextView yearOfGraduationErrorView, @NonNull TextView yearOfGraduationLabel,
      @NonNull LinearLayout yearOfGraduationLayout,
      @NonNull AppCompatEditText yearOfGraduationView) {
    // These are plain assignments in declaration order. A new field needs a matching parameter
    // here and an argument in the same position in bind's final call. Because many neighbouring
    // parameters share a type, a misplaced argument still compiles and silently swaps two views.
    this.rootView = rootView;
    this.avatarUpload = avatarUpload;
    this.competencyDescriptionErrorView = competencyDescriptionErrorView;
    this.competencyDescriptionLabel = competencyDescriptionLabel;
    this.competencyDescriptionLayout = competencyDescriptionLayout;
    this.competencyDescriptionView = competencyDescriptionView;
    this.competencyLabel = competencyLabel;
    this.competencyLayout = competencyLayout;
    this.competencyLoadingView = competencyLoadingView;
    this.dateOfBirthErrorView = dateOfBirthErrorView;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.dateOfBirthView = dateOfBirthView;
    this.editProfileMainLayout = editProfileMainLayout;
    this.editProfileScroll = editProfileScroll;
    this.errorTextview = errorTextview;
    this.firstNameErrorView = firstNameErrorView;
    this.firstNameLabel = firstNameLabel;
    this.firstNameLayout = firstNameLayout;
    this.firstNameView = firstNameView;
    this.interestsErrorView = interestsErrorView;
    this.interestsLabel = interestsLabel;
    this.interestsLayout = interestsLayout;
    this.interestsLayoutView = interestsLayoutView;
    this.interestsOtherView = interestsOtherView;
    this.interestsView = interestsView;
    this.lastNameErrorView = lastNameErrorView;
    this.lastNameLabel = lastNameLabel;
    this.lastNameLayout = lastNameLayout;
    this.lastNameView = lastNameView;
    this.mainView = mainView;
    this.professionLabel = professionLabel;
    this.professionLayout = professionLayout;
    this.professionLoadingView = professionLoadingView;
    this.profilesAvatarPlaceholder = profilesAvatarPlaceholder;
    this.profilesItemAvatar = profilesItemAvatar;
    this.profilesMessageAuthorInitials = profilesMessageAuthorInitials;
    this.specialtyDescriptionErrorView = specialtyDescriptionErrorView;
    this.specialtyDescriptionLabel = specialtyDescriptionLabel;
    this.specialtyDescriptionLayout = specialtyDescriptionLayout;
    this.specialtyDescriptionView = specialtyDescriptionView;
    this.specialtyLabel = specialtyLabel;
    this.specialtyLayout = specialtyLayout;
    this.specialtyLoadingView = specialtyLoadingView;
    this.spinnerCompetencyErrorView = spinnerCompetencyErrorView;
    this.spinnerCompetencyView = spinnerCompetencyView;
    this.spinnerProfessionErrorView = spinnerProfessionErrorView;
    this.spinnerProfessionView = spinnerProfessionView;
    this.spinnerSpecialtyErrorView = spinnerSpecialtyErrorView;
    this.spinnerSpecialtyView = spinnerSpecialtyView;
    this.spinnerSubSpecialtyErrorView = spinnerSubSpecialtyErrorView;
    this.spinnerSubSpecialtyView = spinnerSubSpecialtyView;
    this.subSpecialtyDescriptionErrorView = subSpecialtyDescriptionErrorView;
    this.subSpecialtyDescriptionLabel = subSpecialtyDescriptionLabel;
    this.subSpecialtyDescriptionLayout = subSpecialtyDescriptionLayout;
    this.subSpecialtyDescriptionView = subSpecialtyDescriptionView;
    this.subSpecialtyLabel = subSpecialtyLabel;
    this.subSpecialtyLayout = subSpecialtyLayout;
    this.subSpecialtyLoadingView = subSpecialtyLoadingView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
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
   * Returns the same LinearLayout that is stored in mainView. It is the view to hand to whatever
   * hosts this layout, for example an Activity's setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes from XML
   * are not resolved against any container, and nothing is attached, so the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it. With attachToParent false, parent may be null, and it is used only during
   * inflation.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. This makes
    // LayoutInflater return the layout's own top view rather than the parent. Passing parent still
    // lets the root's layout attributes become LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root pointing at the layout's top view,
      // which bind needs as its starting point. addView appends the view after any existing
      // children of parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown while
    // the inflated tree is already a child of parent and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any View whose subtree contains all the required ids. It throws NullPointerException
   * naming the first missing id, in the order the lookups below appear. It throws
   * ClassCastException if a view is found with the right id but the wrong class, or if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // throw below. The block ends in a return, so the code after it runs only when a break was
    // taken.
    missingId: {
      // id is set before each lookup, not after, so at a break it still holds the id that was just
      // searched for. Example: if avatar_upload is found but competency_description_error_view is
      // not, the break after that second lookup leaves id equal to
      // R.id.competency_description_error_view.
      id = R.id.avatar_upload;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns the first match in child order. Its generic result is cast to
      // the local's declared type, so a wrong class fails here rather than yielding null.
      ImageView avatarUpload = ViewBindings.findChildViewById(rootView, id);
      if (avatarUpload == null) {
        break missingId;
      }

      id = R.id.competency_description_error_view;
      TextView competencyDescriptionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (competencyDescriptionErrorView == null) {
        break missingId;
      }

      id = R.id.competency_description_label;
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

      id = R.id.date_of_birth_error_view;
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

      // A lookup only confirms that some view with this id exists below the root. It does not
      // check where that view sits, so a view moved to another container in the layout still
      // binds.
      id = R.id.edit_profile_main_layout;
      LinearLayout editProfileMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMainLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_scroll;
      ScrollView editProfileScroll = ViewBindings.findChildViewById(rootView, id);
      if (editProfileScroll == null) {
        break missingId;
      }

      id = R.id.error_textview;
      TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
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

      // Declared as RelativeLayout to match the field. If the layout changes this container's
      // class, the failure appears here as ClassCastException, not as the missing-view exception.
      id = R.id.interests_layout;
      RelativeLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.interests_layout_view;
      LinearLayout interestsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayoutView == null) {
        break missingId;
      }

      id = R.id.interests_other_view;
      AppCompatEditText interestsOtherView = ViewBindings.findChildViewById(rootView, id);
      if (interestsOtherView == null) {
        break missingId;
      }

      id = R.id.interests_view;
      // ChipGroup comes from the Material components library. A layout that uses any other class
      // for interests_view fails the typed assignment.
      ChipGroup interestsView = ViewBindings.findChildViewById(rootView, id);
      if (interestsView == null) {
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

      // The root is cast, not looked up, because the child lookup never examines rootView itself.
      // This cast runs only after every earlier lookup has succeeded, so a missing earlier view is
      // reported first, even when the root has the wrong type as well.
      LinearLayout mainView = (LinearLayout) rootView;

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

      id = R.id.profiles_avatar_placeholder;
      FrameLayout profilesAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilesAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.profiles_item_avatar;
      ImageView profilesItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profilesItemAvatar == null) {
        break missingId;
      }

      id = R.id.profiles_message_author_initials;
      TextView profilesMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (profilesMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.specialty_description_error_view;
      TextView specialtyDescriptionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDescriptionErrorView == null) {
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

      // Spinner lookups follow the same pattern. The order of the lookups, not the order of the
      // views in the layout, decides which missing id is reported when several are absent.
      id = R.id.spinner_competency_view;
      Spinner spinnerCompetencyView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompetencyView == null) {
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

      id = R.id.sub_specialty_description_error_view;
      TextView subSpecialtyDescriptionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (subSpecialtyDescriptionErrorView == null) {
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

      // SwipeRefreshLayout comes from androidx.swiperefreshlayout. Like every other view here it
      // is required, so a layout variant without it cannot be bound at all.
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Uses the androidx.appcompat Toolbar type imported above. The cast succeeds only for that
      // class or a subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // This is the last lookup. If it succeeds, every local passed to the constructor below is
      // non-null, which is what the constructor relies on.
      id = R.id.year_of_graduation_view;
      AppCompatEditText yearOfGraduationView = ViewBindings.findChildViewById(rootView, id);
      if (yearOfGraduationView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. mainView and
      // (LinearLayout) rootView are the same object passed twice. This second cast cannot fail,
      // because the same cast already succeeded when mainView was assigned.
      return new ActivityEditProfileBinding((LinearLayout) rootView, avatarUpload,
          competencyDescriptionErrorView, competencyDescriptionLabel, competencyDescriptionLayout,
          competencyDescriptionView, competencyLabel, competencyLayout, competencyLoadingView,
          dateOfBirthErrorView, dateOfBirthLabel, dateOfBirthLayout, dateOfBirthView,
          editProfileMainLayout, editProfileScroll, errorTextview, firstNameErrorView,
          firstNameLabel, firstNameLayout, firstNameView, interestsErrorView, interestsLabel,
          interestsLayout, interestsLayoutView, interestsOtherView, interestsView,
          lastNameErrorView, lastNameLabel, lastNameLayout, lastNameView, mainView, professionLabel,
          professionLayout, professionLoadingView, profilesAvatarPlaceholder, profilesItemAvatar,
          profilesMessageAuthorInitials, specialtyDescriptionErrorView, specialtyDescriptionLabel,
          specialtyDescriptionLayout, specialtyDescriptionView, specialtyLabel, specialtyLayout,
          specialtyLoadingView, spinnerCompetencyErrorView, spinnerCompetencyView,
          spinnerProfessionErrorView, spinnerProfessionView, spinnerSpecialtyErrorView,
          spinnerSpecialtyView, spinnerSubSpecialtyErrorView, spinnerSubSpecialtyView,
          subSpecialtyDescriptionErrorView, subSpecialtyDescriptionLabel,
          subSpecialtyDescriptionLayout, subSpecialtyDescriptionView, subSpecialtyLabel,
          subSpecialtyLayout, subSpecialtyLoadingView, swipeLayout, toolbar, universityErrorView,
          universityLabel, universityLayout, universityView, yearOfGraduationErrorView,
          yearOfGraduationLabel, yearOfGraduationLayout, yearOfGraduationView);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, for example one ending in id/avatar_upload, so the message names the
    // view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind never yields a partly filled binding. A
    // caller either gets every view or none of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
