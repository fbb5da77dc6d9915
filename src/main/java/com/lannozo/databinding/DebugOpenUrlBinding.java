/*
 * Binds the debug_open_url layout, whose root is a LinearLayout, to a typed field for its single
 * EditText. The inflate overloads build the tree and pass its root to bind. bind throws a
 * NullPointerException naming the ID when the EditText is not found below the root.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class DebugOpenUrlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edittextDebugUrl;

    private DebugOpenUrlBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edittextDebugUrl) {
        this.rootView = rootView;
        this.edittextDebugUrl = edittextDebugUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugOpenUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugOpenUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies layout params here; adding the root to it is done below, and
        // only when requested.
        View root = inflater.inflate(R.layout.debug_open_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugOpenUrlBinding bind(@NonNull View rootView) {
        EditText edittextDebugUrl = ViewBindings.findChildViewById(rootView, R.id.edittext_debug_url);
        // A missing view produces a message like "Missing required view with ID:
        // package:id/edittext_debug_url".
        if (edittextDebugUrl == null) {
            String missingId = rootView.getResources().getResourceName(R.id.edittext_debug_url);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the lookup succeeds, so a wrong root type surfaces here.
        return new DebugOpenUrlBinding((LinearLayout) rootView, edittextDebugUrl);
    }
}
