/*
 * Binds the views of the dialog_telemed_end_session layout to typed fields: a progress bar and a
 * loading message text inside a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind looks up each child by ID in a fixed order and throws, naming the first child it cannot
 * find. The root is exposed twice, through getRoot() and as ctlPhoneCodeContainer.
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
public final class DialogTelemedEndSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root ConstraintLayout itself, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout ctlPhoneCodeContainer;

    @NonNull
    public final ProgressBar pbarDialogTelemedLoading;

    @NonNull
    public final AppCompatTextView txvDialogTelemedLoadingMessage;

    /**
     * Private, so an instance exists only after bind has found every required view.
     */
    private DialogTelemedEndSessionBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogTelemedEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTelemedEndSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root matching layout
        // params and leaves attaching to the check below.
        View root = inflater.inflate(R.layout.dialog_telemed_end_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTelemedEndSessionBinding bind(@NonNull View rootView) {
        // This cast runs first, so a root of another type throws ClassCastException before any ID
        // is checked.
        ConstraintLayout ctlPhoneCodeContainer = (ConstraintLayout) rootView;

        int id;
        // On a null lookup the block records that ID and breaks to the throw. If both children are
        // missing, the progress bar's ID is the one reported.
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

            return new DialogTelemedEndSessionBinding((ConstraintLayout) rootView, ctlPhoneCodeContainer, pbarDialogTelemedLoading, txvDialogTelemedLoadingMessage);
        }
        // getResourceName converts the stored int into a package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
