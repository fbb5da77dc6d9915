/*
 * Inflates the multi-select description item layout and binds its frame container and checkable
 * text to final fields. Both inflate overloads funnel into bind once the view tree exists. bind
 * fetches the frame, then the text, and throws on the first absence. Because the constructor is
 * private and bind only calls it after both lookups succeed, a binding never holds a missing view.
 * getRoot hands back the LinearLayout at the top for adding to a container.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ItemForMultiSelectDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout multiSelectItemLayout;

  @NonNull
  public final CheckedTextView multiSelectItemText;

  private ItemForMultiSelectDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout multiSelectItemLayout,
      @NonNull CheckedTextView multiSelectItemText) {
    this.rootView = rootView;
    this.multiSelectItemLayout = multiSelectItemLayout;
    this.multiSelectItemText = multiSelectItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForMultiSelectDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, producing a free-standing root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForMultiSelectDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attachment happens below and only when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_for_multi_select_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForMultiSelectDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Lookups run in field order; a null result breaks out with id still naming that view, so the
    // exception names the first missing child.
    missingId: {
      id = R.id.multi_select_item_layout;
      FrameLayout multiSelectItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectItemLayout == null) {
        break missingId;
      }

      id = R.id.multi_select_item_text;
      CheckedTextView multiSelectItemText = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectItemText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ItemForMultiSelectDescriptionBinding((LinearLayout) rootView, multiSelectItemLayout,
          multiSelectItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
