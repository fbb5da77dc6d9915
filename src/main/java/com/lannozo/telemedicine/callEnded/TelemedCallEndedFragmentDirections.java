/*
 * Provides one static factory for the action out of the call-ended screen, returning directions
 * that carry the action id and no arguments.
 */
package com.lannozo.telemedicine.callEnded;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lannozo.R;

public class TelemedCallEndedFragmentDirections {
    private TelemedCallEndedFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionShowTelemedSendLink() {
        return new ActionOnlyNavDirections(R.id.action_showTelemedSendLink);
    }
}
