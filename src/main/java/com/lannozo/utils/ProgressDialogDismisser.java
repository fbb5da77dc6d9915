/*
 * Closes a progress dialog without failing when it is null, already hidden or detached from its
 * window.
 */
package com.lannozo.utils;

import android.app.ProgressDialog;
import android.util.Log;

/**
 * Dismisses a progress dialog if there is one and it is showing; a dialog whose window is already
 * gone is only logged.
 */
public final class ProgressDialogDismisser {

    private ProgressDialogDismisser() {
    }

    public static void dismissIfNotNull(String logTag, ProgressDialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            // dismiss throws IllegalArgumentException when the dialog's window is no longer
            // attached, such as after its activity is gone; that case is only logged under the
            // caller's tag.
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            Log.w(logTag, "Progress dialog was no longer attached: " + e.getMessage());
        }
    }
}
