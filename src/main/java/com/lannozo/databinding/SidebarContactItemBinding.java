/*
 * Gives typed access to the four required views of sidebar_contact_item under a ConstraintLayout
 * root. inflate creates the root and always finishes in bind. bind checks cl_contact_us,
 * contact_description, contact_image and view_contact_us in that order and stops at the first one
 * missing; otherwise it passes all of them to the private constructor.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class SidebarContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, so a different object from rootView even though both
   * have the same type; findChildViewById never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final AppCompatTextView contactDescription;

  @NonNull
  public final AppCompatImageView contactImage;

  /**
   * Plain View type, so any widget under view_contact_us satisfies bind.
   */
  @NonNull
  public final View viewContactUs;

  private SidebarContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactUs, @NonNull AppCompatTextView contactDescription,
      @NonNull AppCompatImageView contactImage, @NonNull View viewContactUs) {
    this.rootView = rootView;
    this.clContactUs = clContactUs;
    this.contactDescription = contactDescription;
    this.contactImage = contactImage;
    this.viewContactUs = viewContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sidebar_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_contact_us;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.contact_description;
      AppCompatTextView contactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactDescription == null) {
        break missingId;
      }

      id = R.id.contact_image;
      AppCompatImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      View viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeeded; a
      // different root class throws ClassCastException.
      return new SidebarContactItemBinding((ConstraintLayout) rootView, clContactUs,
          contactDescription, contactImage, viewContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
