/*
 * Binds the views of the dialog_telemed_session_active layout to typed fields: a title and a
 * message text view inside a ConstraintLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind finds the two text views by ID and throws, naming the first one missing.
 * ctlPhoneCodeContainer is the root itself.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class DialogTelemedSessionActiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root passed to bind, also returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout ctlPhoneCodeContainer;

    @NonNull
    public final AppCompatTextView txvDialogSessionMessage;

    @NonNull
    public final AppCompatTextView txvDialogSessionTitle;

    /**
     * Private; instances come only from bind once both text views are found.
     */
    private DialogTelemedSessionActiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlPhoneCodeContainer,
            @NonNull AppCompatTextView txvDialogSessionMessage,
            @NonNull AppCompatTextView txvDialogSessionTitle) {
        this.rootView = rootView;
        this.ctlPhoneCodeContainer = ctlPhoneCodeContainer;
        this.txvDialogSessionMessage = txvDialogSessionMessage;
        this.txvDialogSessionTitle = txvDialogSessionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTelemedSessionActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTelemedSessionActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; whether the root is added to it is decided
        // below.
        View root = inflater.inflate(R.layout.dialog_telemed_session_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTelemedSessionActiveBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout raises
        // ClassCastException rather than the missing-ID error.
        ConstraintLayout ctlPhoneCodeContainer = (ConstraintLayout) rootView;

        int id;
        // The message view is checked before the title. If both are missing, the exception names
        // txv_dialog_session_message, because the break skips the title lookup.
        missingId: {
            AppCompatTextView txvDialogSessionMessage = ViewBindings.findChildViewById(rootView, R.id.txv_dialog_session_message);
            if (txvDialogSessionMessage == null) {
                id = R.id.txv_dialog_session_message;
                break missingId;
            }

            AppCompatTextView txvDialogSessionTitle = ViewBindings.findChildViewById(rootView, R.id.txv_dialog_session_title);
            if (txvDialogSessionTitle == null) {
                id = R.id.txv_dialog_session_title;
                break missingId;
            }

            return new DialogTelemedSessionActiveBinding((ConstraintLayout) rootView, ctlPhoneCodeContainer, txvDialogSessionMessage, txvDialogSessionTitle);
        }
        // The stored ID becomes a package:id/entry name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
