/*
 * Inflates or attaches the multi-select "add" item layout and exposes its frame container and
 * checkable text as final fields. Either inflate overload produces the view tree and passes it to
 * bind. bind looks up the frame first, then the text, and throws on the first one absent. The
 * private constructor is reached only from bind, so a binding holds both views or is never
 * created.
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

public final class ItemForMultiSelectAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout multiSelectItemLayout;

  @NonNull
  public final CheckedTextView multiSelectItemText;

  private ItemForMultiSelectAddBinding(@NonNull LinearLayout rootView,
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
  public static ItemForMultiSelectAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForMultiSelectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is a separate explicit step,
    // so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_for_multi_select_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForMultiSelectAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // With the frame present but the text missing, id ends at R.id.multi_select_item_text and that
    // name is what the exception reports.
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

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ItemForMultiSelectAddBinding((LinearLayout) rootView, multiSelectItemLayout,
          multiSelectItemText);
    }
    // The id is turned into its resource name only on failure, so lookups that succeed never pay
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
