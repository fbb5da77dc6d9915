/*
 * Gives typed access to the news detail layout: a ScrollView root with an image, a title, a
 * WebView and a FrameLayout. Both inflate overloads build the view tree from
 * R.layout.fragment_news. bind checks that all four children exist before the private constructor
 * stores them in final fields.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView newsDetailImage;

  @NonNull
  public final TextView newsDetailTitle;

  @NonNull
  public final WebView newsDetailWebView;

  @NonNull
  public final FrameLayout updateDetails;

  private FragmentNewsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView newsDetailImage, @NonNull TextView newsDetailTitle,
      @NonNull WebView newsDetailWebView, @NonNull FrameLayout updateDetails) {
    this.rootView = rootView;
    this.newsDetailImage = newsDetailImage;
    this.newsDetailTitle = newsDetailTitle;
    this.newsDetailWebView = newsDetailWebView;
    this.updateDetails = updateDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own ScrollView rather than the
    // parent, and bind casts that view. Attaching is then done separately, and it works only with
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run newsDetailImage, newsDetailTitle, newsDetailWebView and then updateDetails; the
    // first null ends the block, and the remaining views are not searched.
    missingId: {
      id = R.id.newsDetailImage;
      // findChildViewById casts its result to the declared type. A view that has this id but a
      // different class therefore throws ClassCastException instead of yielding null.
      AppCompatImageView newsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImage == null) {
        break missingId;
      }

      id = R.id.newsDetailTitle;
      TextView newsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTitle == null) {
        break missingId;
      }

      id = R.id.newsDetailWebView;
      WebView newsDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailWebView == null) {
        break missingId;
      }

      id = R.id.updateDetails;
      FrameLayout updateDetails = ViewBindings.findChildViewById(rootView, id);
      if (updateDetails == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field of the binding is null.
      return new FragmentNewsBinding((ScrollView) rootView, newsDetailImage, newsDetailTitle,
          newsDetailWebView, updateDetails);
    }
    // Example: if updateDetails is missing, the three earlier lookups pass and id is
    // R.id.updateDetails at the break. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
