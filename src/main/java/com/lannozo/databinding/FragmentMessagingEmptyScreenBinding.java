/*
 * Binds the messaging empty-state layout, a ConstraintLayout root holding a button, an image and a
 * text, to typed final fields. Both inflate overloads inflate
 * R.layout.fragment_messaging_empty_screen and pass the root to bind. bind looks up the three
 * children and builds the binding only when all of them are present; otherwise it throws, naming
 * the first one it could not find.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannozo.R;

public final class FragmentMessagingEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNewChat;

  @NonNull
  public final AppCompatImageView imvMessagingEmptyState;

  @NonNull
  public final TextView txvMessagingEmptyState;

  private FragmentMessagingEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNewChat, @NonNull AppCompatImageView imvMessagingEmptyState,
      @NonNull TextView txvMessagingEmptyState) {
    this.rootView = rootView;
    this.btnNewChat = btnNewChat;
    this.imvMessagingEmptyState = imvMessagingEmptyState;
    this.txvMessagingEmptyState = txvMessagingEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind casts, while a non-null
    // parent still supplies layout params. When attaching is requested, addView does it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messaging_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingEmptyScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order is btn_new_chat, then imv_messaging_empty_state, then txv_messaging_empty_state.
    // The first null result breaks out at once, and the later ids are not searched.
    missingId: {
      id = R.id.btn_new_chat;
      MaterialButton btnNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      id = R.id.imv_messaging_empty_state;
      AppCompatImageView imvMessagingEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imvMessagingEmptyState == null) {
        break missingId;
      }

      id = R.id.txv_messaging_empty_state;
      TextView txvMessagingEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txvMessagingEmptyState == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMessagingEmptyScreenBinding((ConstraintLayout) rootView, btnNewChat,
          imvMessagingEmptyState, txvMessagingEmptyState);
    }
    // Converts the int id into its resource name, so the NullPointerException message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
