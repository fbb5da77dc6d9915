/*
 * Static factories for the two navigation actions out of the call screen; each returns an
 * ActionOnlyNavDirections holding only its action id, so the destination receives no arguments
 * from these calls.
 */
package com.lannozo.telemedicine.call;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lannozo.R;

public class TelemedCallFragmentDirections {
    private TelemedCallFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionShowTelemedCallEnded() {
        return new ActionOnlyNavDirections(R.id.action_showTelemedCallEnded);
    }

    @NonNull
    public static NavDirections actionTelemedCallFragmentToTelemedSendLinkFragment() {
        return new ActionOnlyNavDirections(R.id.action_telemedCallFragment_to_telemedSendLinkFragment);
    }
}
