package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.lannozo.R;

/**
 * A view binding implementation for the "chips_form" layout resource.
 * It holds a reference to the root view and to each required child view of the layout.
 */
public final class ChipsFormBinding implements ViewBinding {
  /**
   * Root of chips_form. Every child field below is non-null once bind returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestsErrorView;

  @NonNull
  public final TextView interestsLabel;

  @NonNull
  public final RelativeLayout interestsLayout;

  @NonNull
  public final AppCompatEditText interestsOtherView;

  @NonNull
  public final ChipGroup interestsView;

  private ChipsFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestsErrorView, @NonNull TextView interestsLabel,
      @NonNull RelativeLayout interestsLayout, @NonNull AppCompatEditText interestsOtherView,
      @NonNull ChipGroup interestsView) {
    this.rootView = rootView;
    this.interestsErrorView = interestsErrorView;
    this.interestsLabel = interestsLabel;
    this.interestsLayout = interestsLayout;
    this.interestsOtherView = interestsOtherView;
    this.interestsView = interestsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view binding for the related layout resource without attaching it to
   * a parent view. Programmatically inflate views using the {@code inflater} instance.
   *
   * @param inflater The inflater used to inflate the underlying root view
   * @return the binding for the inflated view
   */
  @NonNull
  public static ChipsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding for the related layout resource and attach it to {@code parent} if
   * {@code attachToParent} is set to true. Programmatically inflate views using the {@code
   * inflater} instance.
   *
   * @param inflater The inflater used to inflate the underlying root view
   * @param parent The view group that this layout will be attached to
   * @param attachToParent true to attach the inflated view to the parent view
   * @return the binding for the inflated view
   */
  @NonNull
  public static ChipsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without
    // attaching. Attaching happens below, only when requested.
    View root = inflater.inflate(R.layout.chips_form, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to the related view binding class.
   *
   * @param rootView The root of the existing view hierarchy to bind
   * @return the view binding object corresponding to the view hierarchy 
   */
  @NonNull
  public static ChipsFormBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // one. For example, interests_label is named before interests_view.
    missingId: {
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
      // A view with this id that is not an AppCompatEditText throws ClassCastException rather than
      // being reported missing.
      AppCompatEditText interestsOtherView = ViewBindings.findChildViewById(rootView, id);
      if (interestsOtherView == null) {
        break missingId;
      }

      id = R.id.interests_view;
      // ChipGroup comes from the Material library, and the same type rule applies.
      ChipGroup interestsView = ViewBindings.findChildViewById(rootView, id);
      if (interestsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast is checked only after all five children are
      // found.
      return new ChipsFormBinding((LinearLayout) rootView, interestsErrorView, interestsLabel,
          interestsLayout, interestsOtherView, interestsView);
    }
    // Resolves the numeric id to its resource name for the message. Reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
