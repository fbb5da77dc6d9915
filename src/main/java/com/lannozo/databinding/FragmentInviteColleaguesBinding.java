/*
 * Binds the views of the fragment_invite_colleagues layout, whose root is a ScrollView, to typed
 * fields for a search EditText and a contacts RecyclerView. The inflate overloads create the tree
 * and pass its root to bind. bind resolves both children by ID in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class FragmentInviteColleaguesBinding implements ViewBinding {
    /**
     * The ScrollView passed to bind, returned by getRoot().
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText inviteColleaguesSearchContactEditText;

    @NonNull
    public final RecyclerView recyclerViewContacts;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private FragmentInviteColleaguesBinding(@NonNull ScrollView rootView,
            @NonNull EditText inviteColleaguesSearchContactEditText,
            @NonNull RecyclerView recyclerViewContacts) {
        this.rootView = rootView;
        this.inviteColleaguesSearchContactEditText = inviteColleaguesSearchContactEditText;
        this.recyclerViewContacts = recyclerViewContacts;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but never attaches here; addView below
        // does that when requested.
        View root = inflater.inflate(R.layout.fragment_invite_colleagues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteColleaguesBinding bind(@NonNull View rootView) {
        int id;
        // The search field is checked before the list. If both are missing, the exception names
        // inviteColleaguesSearchContactEditText, because the break skips the second lookup.
        missingId: {
            EditText inviteColleaguesSearchContactEditText = ViewBindings.findChildViewById(rootView, R.id.inviteColleaguesSearchContactEditText);
            if (inviteColleaguesSearchContactEditText == null) {
                id = R.id.inviteColleaguesSearchContactEditText;
                break missingId;
            }

            RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, R.id.recyclerViewContacts);
            if (recyclerViewContacts == null) {
                id = R.id.recyclerViewContacts;
                break missingId;
            }

            // The ScrollView cast runs only after both children are found, so a wrong root type
            // fails here.
            return new FragmentInviteColleaguesBinding((ScrollView) rootView, inviteColleaguesSearchContactEditText, recyclerViewContacts);
        }
        // getResourceName gives a name such as package:id/recyclerViewContacts for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
