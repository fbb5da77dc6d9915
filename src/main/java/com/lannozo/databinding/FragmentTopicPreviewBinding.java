/*
 * Binds the fragment_topic_preview layout, a RelativeLayout root holding a HeaderGridView and a
 * warning TextView, to two typed fields. inflate creates the tree and passes it to bind. bind
 * checks both ids in order and throws, naming the first one it does not find.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;
import com.lannozo.updates.HeaderGridView;

public final class FragmentTopicPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderGridView topicPreviewGridView;

  @NonNull
  public final TextView topicPreviewWarning;

  private FragmentTopicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderGridView topicPreviewGridView, @NonNull TextView topicPreviewWarning) {
    this.rootView = rootView;
    this.topicPreviewGridView = topicPreviewGridView;
    this.topicPreviewWarning = topicPreviewWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attachment happens below. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_topic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.topic_preview_grid_view;
      // The lookup checks that a view with this id exists and casts it to HeaderGridView; a view
      // of another class with this id throws ClassCastException.
      HeaderGridView topicPreviewGridView = ViewBindings.findChildViewById(rootView, id);
      if (topicPreviewGridView == null) {
        break missingId;
      }

      id = R.id.topic_preview_warning;
      TextView topicPreviewWarning = ViewBindings.findChildViewById(rootView, id);
      if (topicPreviewWarning == null) {
        break missingId;
      }

      // Both children were found. Casting the root to RelativeLayout throws ClassCastException if
      // the inflated root is of another type.
      return new FragmentTopicPreviewBinding((RelativeLayout) rootView, topicPreviewGridView,
          topicPreviewWarning);
    }
    // id holds whichever of the two ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
