/*
 * Builds the plain multi-select item layout and binds its frame container and checkable text view
 * to final fields. The inflate overloads create the tree, optionally attach it, and defer to bind
 * for the lookups. bind resolves the two children in order and throws naming the first missing
 * one. It uses the same two ids as the other multi-select item layouts, but each lookup is scoped
 * to the given root, so the layouts do not interfere.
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

public final class ItemForMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout multiSelectItemLayout;

  @NonNull
  public final CheckedTextView multiSelectItemText;

  private ItemForMultiSelectBinding(@NonNull LinearLayout rootView,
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
  public static ItemForMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the layout are not applied and it
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding manually, keeps the parent's layout params
    // while making attachment depend only on attachToParent; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_for_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForMultiSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // The frame is checked before the text, so when both are missing only
    // R.id.multi_select_item_layout appears in the error.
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

      // Casting to LinearLayout assumes that is the layout's root; otherwise ClassCastException.
      return new ItemForMultiSelectBinding((LinearLayout) rootView, multiSelectItemLayout,
          multiSelectItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
