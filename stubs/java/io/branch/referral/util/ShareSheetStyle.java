// Stand-in for Branch (io.branch.referral.util.ShareSheetStyle): the share sheet's title, message and channels.
package io.branch.referral.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.branch.referral.SharingHelper;

public class ShareSheetStyle {
    private final String messageTitle;
    private final String messageBody;
    private String sharingTitle;
    private final List<SharingHelper.SHARE_WITH> preferredOptions = new ArrayList<>();

    /**
     * The context is ignored here, whereas Branch's ShareSheetStyle keeps it to load the sheet's
     * default icons.
     */
    public ShareSheetStyle(Context context, String messageTitle, String messageBody) {
        this.messageTitle = messageTitle;
        this.messageBody = messageBody;
    }

    public ShareSheetStyle setSharingTitle(String sharingTitle) {
        this.sharingTitle = sharingTitle;
        return this;
    }

    public ShareSheetStyle addPreferredSharingOption(SharingHelper.SHARE_WITH option) {
        preferredOptions.add(option);
        return this;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getSharingTitle() {
        return sharingTitle;
    }

    public List<SharingHelper.SHARE_WITH> getPreferredOptions() {
        return preferredOptions;
    }
}
