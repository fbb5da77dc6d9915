/*
 * One static factory for leaving the help-call screen by the send-link action; the returned
 * directions carry only the action id.
 */
package com.lannozo.telemedicine.help;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lannozo.R;

public class TelemedHelpCallFragmentDirections {
    private TelemedHelpCallFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionShowTelemedSendLink() {
        return new ActionOnlyNavDirections(R.id.action_showTelemedSendLink);
    }
}
