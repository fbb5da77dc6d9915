/*
 * Binds the views of the connection_status_bar layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by ID and
 * throws if one is absent, and it also works on a tree that is already inflated. The root
 * FrameLayout doubles as connectionStatusPlaceholderMain.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class ConnectionStatusBarBinding implements ViewBinding {
    /**
     * Same object as connectionStatusPlaceholderMain, because bind passes the root for both.
     */
    @NonNull private final FrameLayout rootView;

    @NonNull public final FrameLayout connectionStatusPlaceholderMain;

    @NonNull public final FrameLayout connectionStatusPlaceholderWithBackground;

    @NonNull public final TextView connectionStatusText;

    /**
     * Private, so every instance comes from bind after all required views have been found.
     */
    private ConnectionStatusBarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout connectionStatusPlaceholderMain,
            @NonNull FrameLayout connectionStatusPlaceholderWithBackground,
            @NonNull TextView connectionStatusText) {
        this.rootView = rootView;
        this.connectionStatusPlaceholderMain = connectionStatusPlaceholderMain;
        this.connectionStatusPlaceholderWithBackground = connectionStatusPlaceholderWithBackground;
        this.connectionStatusText = connectionStatusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectionStatusBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent is used only as a source of layout params; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.connection_status_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectionStatusBarBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than the missing-ID error.
        FrameLayout connectionStatusPlaceholderMain = (FrameLayout) rootView;

        int id;
        // A null lookup stores its ID and breaks to the throw below. Lookups run in order, so if
        // both children are missing the message names
        // connection_status_placeholder_with_background.
        missingId: {
            FrameLayout connectionStatusPlaceholderWithBackground = ViewBindings.findChildViewById(rootView, R.id.connection_status_placeholder_with_background);
            if (connectionStatusPlaceholderWithBackground == null) {
                id = R.id.connection_status_placeholder_with_background;
                break missingId;
            }

            TextView connectionStatusText = ViewBindings.findChildViewById(rootView, R.id.connection_status_text);
            if (connectionStatusText == null) {
                id = R.id.connection_status_text;
                break missingId;
            }

            return new ConnectionStatusBarBinding((FrameLayout) rootView, connectionStatusPlaceholderMain, connectionStatusPlaceholderWithBackground, connectionStatusText);
        }
        // getResourceName turns the int ID into a name such as package:id/connection_status_text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
