/*
 * Wraps the activity_unavailable_country layout. It inflates the layout or takes an existing view
 * tree, finds each required child by id and keeps the results in final fields for direct access.
 * Both inflate overloads end in bind, so every instance comes from bind's lookups, and
 * construction fails unless all listed children exist. The root is a ScrollView that is exposed
 * twice, through getRoot() and through the scrollView field, and both return the same object.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ActivityUnavailableCountryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtEmailUnavailableCountry;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View focusThief;

  @NonNull
  public final AppCompatImageView imvNoCountry;

  @NonNull
  public final TextView invalidEmailTextview;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the root itself rather than a child, so it is always the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView termsOfUse;

  private ActivityUnavailableCountryBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtEmailUnavailableCountry, @NonNull View focusThief,
      @NonNull AppCompatImageView imvNoCountry, @NonNull TextView invalidEmailTextview,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView, @NonNull Button submitButton,
      @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.edtEmailUnavailableCountry = edtEmailUnavailableCountry;
    this.focusThief = focusThief;
    this.imvNoCountry = imvNoCountry;
    this.invalidEmailTextview = invalidEmailTextview;
    this.progress = progress;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnavailableCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container at inflation and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnavailableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_unavailable_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnavailableCountryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names exactly the
    // view that failed. For example, if progress is absent, id is R.id.progress when the block
    // exits.
    missingId: {
      id = R.id.edt_email_unavailable_country;
      EditText edtEmailUnavailableCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailUnavailableCountry == null) {
        break missingId;
      }

      id = R.id.focus_thief;
      View focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.imv_no_country;
      AppCompatImageView imvNoCountry = ViewBindings.findChildViewById(rootView, id);
      if (imvNoCountry == null) {
        break missingId;
      }

      id = R.id.invalid_email_textview;
      TextView invalidEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailTextview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The scroll view is the root, so it is taken by a cast instead of a lookup. A root of
      // another type throws ClassCastException here rather than the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      return new ActivityUnavailableCountryBinding((ScrollView) rootView,
          edtEmailUnavailableCountry, focusThief, imvNoCountry, invalidEmailTextview, progress,
          scrollView, submitButton, termsOfUse);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
