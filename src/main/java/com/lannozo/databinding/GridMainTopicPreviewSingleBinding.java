/*
 * Binds the single news preview layout: a LinearLayout root holding a date, an image, an author
 * line, a shadow view above the image and a title. The inflate methods build the hierarchy and
 * hand it to bind. bind finds the five children by id and passes them to the private constructor.
 * The fields are final references taken once at bind time, and a layout missing any of the five
 * ids cannot be bound and throws instead.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class GridMainTopicPreviewSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDatePreviewSingle;

  @NonNull
  public final AppCompatImageView newsImagePreviewSingle;

  @NonNull
  public final TextView newsPublishedAuthorPreviewSingle;

  /**
   * Typed as plain View, so callers get only the general View API for it, such as visibility or
   * background.
   */
  @NonNull
  public final View newsShadowAboveImage;

  @NonNull
  public final TextView newsTitlePreviewSingle;

  private GridMainTopicPreviewSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsDatePreviewSingle, @NonNull AppCompatImageView newsImagePreviewSingle,
      @NonNull TextView newsPublishedAuthorPreviewSingle, @NonNull View newsShadowAboveImage,
      @NonNull TextView newsTitlePreviewSingle) {
    this.rootView = rootView;
    this.newsDatePreviewSingle = newsDatePreviewSingle;
    this.newsImagePreviewSingle = newsImagePreviewSingle;
    this.newsPublishedAuthorPreviewSingle = newsPublishedAuthorPreviewSingle;
    this.newsShadowAboveImage = newsShadowAboveImage;
    this.newsTitlePreviewSingle = newsTitlePreviewSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainTopicPreviewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainTopicPreviewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts; the parent
    // only supplies matching layout params.
    View root = inflater.inflate(R.layout.grid_main_topic_preview_single, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainTopicPreviewSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id follows the current lookup. For example, if the image view is absent, the break happens
      // with id equal to R.id.newsImagePreviewSingle, and the exception message carries that
      // resource's name.
      id = R.id.newsDatePreviewSingle;
      TextView newsDatePreviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (newsDatePreviewSingle == null) {
        break missingId;
      }

      id = R.id.newsImagePreviewSingle;
      AppCompatImageView newsImagePreviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (newsImagePreviewSingle == null) {
        break missingId;
      }

      id = R.id.newsPublishedAuthorPreviewSingle;
      TextView newsPublishedAuthorPreviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (newsPublishedAuthorPreviewSingle == null) {
        break missingId;
      }

      id = R.id.newsShadowAboveImage;
      // The target type is View, so any class matches here, and this lookup fails only when the id
      // is absent.
      View newsShadowAboveImage = ViewBindings.findChildViewById(rootView, id);
      if (newsShadowAboveImage == null) {
        break missingId;
      }

      id = R.id.newsTitlePreviewSingle;
      TextView newsTitlePreviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitlePreviewSingle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new GridMainTopicPreviewSingleBinding((LinearLayout) rootView, newsDatePreviewSingle,
          newsImagePreviewSingle, newsPublishedAuthorPreviewSingle, newsShadowAboveImage,
          newsTitlePreviewSingle);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
