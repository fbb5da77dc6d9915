/*
 * Creates a ProgressDialog set up as a spinner with a title and message that neither the back key
 * nor an outside tap can close, so the caller must dismiss it, for instance through
 * ProgressDialogDismisser.
 */
package com.lannozo.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds a modal, indeterminate progress dialog with a title and a message; the caller shows it.
 */
public final class ProgressDialogBuilder {

    private ProgressDialogBuilder() {
    }

    public static ProgressDialog build(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
