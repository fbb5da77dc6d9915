// Stand-in for Branch (io.branch.referral.util.BranchEvent): logEvent records the event name in Branch
// (Branch.getLoggedEvents()); nothing is sent.
package io.branch.referral.util;

import android.content.Context;

import io.branch.referral.Branch;

public class BranchEvent {
    private final String eventName;

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this(event.getName());
    }

    public String getEventName() {
        return eventName;
    }

    /** Like Branch, an event logged before Branch is set up is dropped; returns whether it was kept. */
    public boolean logEvent(Context context) {
        Branch branch = Branch.getInstance();
        if (branch == null) {
            return false;
        }
        branch.record(this);
        return true;
    }
}
