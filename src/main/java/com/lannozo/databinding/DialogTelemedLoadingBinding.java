/*
 * Binds the views of the dialog_telemed_loading layout to typed fields: a ProgressBar and a
 * loading message text view under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind checks each required child by ID in order and throws a NullPointerException naming the
 * first one absent. ctlPhoneCodeContainer and getRoot() return the same root object.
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
public final class DialogTelemedLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root passed to bind rather than a looked-up child.
     */
    @NonNull
    public final ConstraintLayout ctlPhoneCodeContainer;

    @NonNull
    public final ProgressBar pbarDialogTelemedLoading;

    @NonNull
    public final AppCompatTextView txvDialogTelemedLoadingMessage;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private DialogTelemedLoadingBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogTelemedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so any layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTelemedLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done manually when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_telemed_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTelemedLoadingBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a non-ConstraintLayout root fails here with
        // ClassCastException instead of the missing-ID exception.
        ConstraintLayout ctlPhoneCodeContainer = (ConstraintLayout) rootView;

        int id;
        // Each failed lookup sets id and breaks out of this block, skipping any later lookups. For
        // example, a missing progress bar is reported even if the message view is also missing.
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

            return new DialogTelemedLoadingBinding((ConstraintLayout) rootView, ctlPhoneCodeContainer, pbarDialogTelemedLoading, txvDialogTelemedLoadingMessage);
        }
        // The int ID is turned into its readable resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
