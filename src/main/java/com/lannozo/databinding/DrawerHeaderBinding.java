/*
 * Binds the views of the drawer_header layout to typed fields: an avatar placeholder FrameLayout,
 * an initials text, name and specialty texts, and an avatar image, all under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up the five children by ID in a fixed order
 * and throws a NullPointerException naming the first one not found. The root is cast only once
 * every lookup has succeeded.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class DrawerHeaderBinding implements ViewBinding {
    /**
     * Set from the view passed to bind; unlike the other fields it is not looked up by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout drawerAvatarPlaceholder;

    @NonNull
    public final AppCompatTextView drawerMessageAuthorInitials;

    @NonNull
    public final AppCompatTextView drawerName;

    @NonNull
    public final AppCompatTextView drawerSpecialty;

    @NonNull
    public final AppCompatImageView imageItemAvatar;

    /**
     * Private, so an instance exists only after bind has found all five views.
     */
    private DrawerHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout drawerAvatarPlaceholder,
            @NonNull AppCompatTextView drawerMessageAuthorInitials,
            @NonNull AppCompatTextView drawerName,
            @NonNull AppCompatTextView drawerSpecialty,
            @NonNull AppCompatImageView imageItemAvatar) {
        this.rootView = rootView;
        this.drawerAvatarPlaceholder = drawerAvatarPlaceholder;
        this.drawerMessageAuthorInitials = drawerMessageAuthorInitials;
        this.drawerName = drawerName;
        this.drawerSpecialty = drawerSpecialty;
        this.imageItemAvatar = imageItemAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attachment under the attachToParent check; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declared order, and the first null sets id and breaks out. For example,
        // if drawer_name and image_item_avatar are both missing, drawer_name is reported, since it
        // is checked third and the break skips the rest.
        missingId: {
            FrameLayout drawerAvatarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.drawer_avatar_placeholder);
            if (drawerAvatarPlaceholder == null) {
                id = R.id.drawer_avatar_placeholder;
                break missingId;
            }

            AppCompatTextView drawerMessageAuthorInitials = ViewBindings.findChildViewById(rootView, R.id.drawer_message_author_initials);
            if (drawerMessageAuthorInitials == null) {
                id = R.id.drawer_message_author_initials;
                break missingId;
            }

            AppCompatTextView drawerName = ViewBindings.findChildViewById(rootView, R.id.drawer_name);
            if (drawerName == null) {
                id = R.id.drawer_name;
                break missingId;
            }

            AppCompatTextView drawerSpecialty = ViewBindings.findChildViewById(rootView, R.id.drawer_specialty);
            if (drawerSpecialty == null) {
                id = R.id.drawer_specialty;
                break missingId;
            }

            // The generic result is assigned to AppCompatImageView, so a view with this ID of
            // another class throws ClassCastException here instead of the missing-ID error.
            AppCompatImageView imageItemAvatar = ViewBindings.findChildViewById(rootView, R.id.image_item_avatar);
            if (imageItemAvatar == null) {
                id = R.id.image_item_avatar;
                break missingId;
            }

            // The root cast comes after all lookups, so a root of the wrong type only fails here.
            return new DrawerHeaderBinding((ConstraintLayout) rootView, drawerAvatarPlaceholder, drawerMessageAuthorInitials, drawerName, drawerSpecialty, imageItemAvatar);
        }
        // getResourceName converts the int ID to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
