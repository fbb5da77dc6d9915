/*
 * Binds the views of the dialog_telemed_send_sms layout to typed fields for a progress bar and a
 * loading message text, with a ConstraintLayout as root. inflate creates the tree and delegates to
 * bind. bind resolves the two children by ID in sequence and throws on the first missing one. The
 * root is also stored as ctlPhoneCodeContainer, so that field and getRoot() refer to one object.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

@SuppressWarnings("NullableProblems")
public final class DialogTelemedSendSmsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; it is not found by ID.
     */
    @NonNull
    public final ConstraintLayout ctlPhoneCodeContainer;

    @NonNull
    public final ProgressBar pbarDialogTelemedLoading;

    @NonNull
    public final AppCompatTextView txvDialogTelemedLoadingMessage;

    /**
     * Private, so bind is the only way to obtain an instance, and then only with every view
     * present.
     */
    private DialogTelemedSendSmsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlPhoneCodeContainer,
            @NonNull ProgressBar pbarDialogTelemedLoading,
            @NonNull AppCompatTextView txvDialogTelemedLoadingMessage) {
        this.rootView = rootView;
        this.ctlPhoneCodeContainer = ctlPhoneCodeContainer;
        this.pbarDialogTelemedLoading = pbarDialogTelemedLoading;
        this.txvDialogTelemedLoadingMessage = txvDialogTelemedLoadingMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTelemedSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to produce layout
        // params, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTelemedSendSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; it only decides whether addView is
        // called below.
        View root = inflater.inflate(R.layout.dialog_telemed_send_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTelemedSendSmsBinding bind(@NonNull View rootView) {
        // Runs before the lookups, so a root of the wrong type throws ClassCastException first.
        ConstraintLayout ctlPhoneCodeContainer = (ConstraintLayout) rootView;

        int id;
        // A null result records the ID and breaks to the throw. The progress bar is checked first,
        // so it is named if both children are absent.
        missingId: {
            ProgressBar pbarDialogTelemedLoading = ViewBindings.findChildViewById(rootView, R.id.pbar_dialog_telemed_loading);
            if (pbarDialogTelemedLoading == null) {
                id = R.id.pbar_dialog_telemed_loading;
                break missingId;
            }

            AppCompatTextView txvDialogTelemedLoadingMessage = ViewBindings.findChildViewById(rootView, R.id.txv_dialog_telemed_loading_message);
            if (txvDialogTelemedLoadingMessage == null) {
                id = R.id.txv_dialog_telemed_loading_message;
                break missingId;
            }

            return new DialogTelemedSendSmsBinding((ConstraintLayout) rootView, ctlPhoneCodeContainer, pbarDialogTelemedLoading, txvDialogTelemedLoadingMessage);
        }
        // getResourceName yields a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
