/*
 * Holds direct references to the three child views of the fragment_registration_photo layout: a
 * ConstraintLayout root with a text view, an image view and a Space. Either inflate overload
 * builds the view tree and passes it to bind, which finds each child by id and throws on the first
 * one it cannot find, so a returned binding has every field set.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentRegistrationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView explanationText;

  @NonNull
  public final AppCompatImageView registrationPhotoView;

  @NonNull
  public final Space space1;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentRegistrationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView explanationText,
      @NonNull AppCompatImageView registrationPhotoView, @NonNull Space space1) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.registrationPhotoView = registrationPhotoView;
    this.space1 = space1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view, and the flag is then applied by hand. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_registration_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.explanation_text;
      AppCompatTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.registration_photo_view;
      AppCompatImageView registrationPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoView == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      return new FragmentRegistrationPhotoBinding((ConstraintLayout) rootView, explanationText,
          registrationPhotoView, space1);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
