// Stand-in for Branch (io.branch.referral.util.LinkProperties): the app sets none.
package io.branch.referral.util;

public class LinkProperties {
}
