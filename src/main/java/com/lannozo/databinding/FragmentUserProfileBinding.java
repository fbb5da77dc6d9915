/*
 * Binds the views of the user profile layout, rooted at a LinearLayout, to typed fields so callers
 * can reach them without repeated lookups. Callers get an instance from one of the inflate methods
 * or from bind on a view that is already inflated. Both paths end in bind, which resolves eleven
 * child ids in a fixed order and passes the results to the private constructor. The object holds
 * only final references taken at bind time, so a child that is later removed or replaced is not
 * reflected. A missing child makes bind throw rather than return a partial object.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and exposed through getRoot with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarUpload;

  @NonNull
  public final LinearLayout directGroupMuteLayout;

  @NonNull
  public final SwitchCompat directGroupSwitchMute;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrameLayout profilesAvatarPlaceholder;

  @NonNull
  public final ImageView profilesItemAvatar;

  @NonNull
  public final TextView profilesMessageAuthorInitials;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView userProfileLastOnline;

  @NonNull
  public final TextView userProfileName;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarUpload, @NonNull LinearLayout directGroupMuteLayout,
      @NonNull SwitchCompat directGroupSwitchMute, @NonNull ImageView editIcon,
      @NonNull FrameLayout profilesAvatarPlaceholder, @NonNull ImageView profilesItemAvatar,
      @NonNull TextView profilesMessageAuthorInitials, @NonNull RecyclerView recyclerView,
      @NonNull ImageView saveIcon, @NonNull TextView userProfileLastOnline,
      @NonNull TextView userProfileName) {
    this.rootView = rootView;
    this.avatarUpload = avatarUpload;
    this.directGroupMuteLayout = directGroupMuteLayout;
    this.directGroupSwitchMute = directGroupSwitchMute;
    this.editIcon = editIcon;
    this.profilesAvatarPlaceholder = profilesAvatarPlaceholder;
    this.profilesItemAvatar = profilesItemAvatar;
    this.profilesMessageAuthorInitials = profilesMessageAuthorInitials;
    this.recyclerView = recyclerView;
    this.saveIcon = saveIcon;
    this.userProfileLastOnline = userProfileLastOnline;
    this.userProfileName = userProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for, so the root's layout_
    // attributes from the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params that match it. Attaching is
    // kept out of this call and done below, so inflate returns the layout's own top view in both
    // cases, and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and id is set before each one so that the code after the
      // block can name whichever lookup failed.
      id = R.id.avatar_upload;
      // The generic lookup is cast on assignment, so a view found under this id but of another
      // class throws ClassCastException rather than reaching the missing-view path.
      ImageView avatarUpload = ViewBindings.findChildViewById(rootView, id);
      if (avatarUpload == null) {
        break missingId;
      }

      id = R.id.direct_group_mute_layout;
      LinearLayout directGroupMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (directGroupMuteLayout == null) {
        break missingId;
      }

      id = R.id.direct_group_switch_mute;
      SwitchCompat directGroupSwitchMute = ViewBindings.findChildViewById(rootView, id);
      if (directGroupSwitchMute == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.profiles_avatar_placeholder;
      FrameLayout profilesAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilesAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.profiles_item_avatar;
      ImageView profilesItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profilesItemAvatar == null) {
        break missingId;
      }

      id = R.id.profiles_message_author_initials;
      TextView profilesMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (profilesMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.userProfileLastOnline;
      TextView userProfileLastOnline = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLastOnline == null) {
        break missingId;
      }

      id = R.id.userProfileName;
      TextView userProfileName = ViewBindings.findChildViewById(rootView, id);
      if (userProfileName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentUserProfileBinding((LinearLayout) rootView, avatarUpload,
          directGroupMuteLayout, directGroupSwitchMute, editIcon, profilesAvatarPlaceholder,
          profilesItemAvatar, profilesMessageAuthorInitials, recyclerView, saveIcon,
          userProfileLastOnline, userProfileName);
    }
    // The id is still the one from the failed lookup, so the message names exactly that view, for
    // example "Missing required view with ID: com.lannozo:id/edit_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break; a successful bind has already returned inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
