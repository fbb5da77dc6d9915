// Stand-in for Branch (io.branch.referral.util.BRANCH_STANDARD_EVENT): the standard events the app logs.
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    COMPLETE_TUTORIAL("COMPLETE_TUTORIAL"), COMPLETE_REGISTRATION("COMPLETE_REGISTRATION");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
