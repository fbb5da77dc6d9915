/*
 * A confirmation dialog shown over a fragment when the user tries to leave an editor. The positive
 * button sends the host activity a back press. The negative button has no listener, so
 * AlertDialog's default click handling just closes the dialog and editing continues.
 */
package com.lannozo.commons;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lannozo.R;

public class CancelEditDialogFragment extends DialogFragment {

    public static void show(Fragment targetFragment) {
        final CancelEditDialogFragment cancelEditDialogFragment = new CancelEditDialogFragment();
        cancelEditDialogFragment.setTargetFragment(targetFragment, 0);
        // Uses the target's fragment manager, so the target fragment must be attached when show is
        // called. The dialog is added under the tag "cancelEditor".
        cancelEditDialogFragment.show(targetFragment.getFragmentManager(), "cancelEditor");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(R.string.cancel_confirmation_dialog_message)
                .setPositiveButton(R.string.cancel_confirmation_dialog_cancel_editing_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaving goes through the activity's back handling rather than
                                // acting on the target fragment directly.
                                getActivity().onBackPressed();
                            }
                        })
                .setNegativeButton(R.string.cancel_confirmation_dialog_keep_editing_button, null)
                .create();
    }
}
