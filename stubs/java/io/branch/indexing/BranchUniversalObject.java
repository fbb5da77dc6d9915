// Stand-in for Branch (io.branch.indexing.BranchUniversalObject): showShareSheet makes a link (kept in
// Branch), lists the preferred channels in a dialog and, on a pick, reports it and sends the message and
// link with an ACTION_SEND chooser; the listener hears launched, channel, response, dismissed.
package io.branch.indexing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

public class BranchUniversalObject {
    private String canonicalIdentifier;
    private String title;
    private String description;
    private String imageUrl;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * LinkProperties is ignored here, so its channel, feature and tags never reach the link,
     * unlike in Branch.
     */
    public void showShareSheet(Activity activity, LinkProperties linkProperties, ShareSheetStyle style,
                               Branch.BranchLinkShareListener listener) {
        Branch branch = Branch.getInstance();
        if (branch == null) {
            listener.onLinkShareResponse(null, null, new BranchError("Trouble sharing link: Branch is not set up", -104));
            return;
        }
        String link;
        try {
            JSONObject data = new JSONObject()
                    .put("$canonical_identifier", canonicalIdentifier)
                    .put("$og_title", title)
                    .put("$og_description", description)
                    .put("$og_image_url", imageUrl);
            // Only custom metadata is copied; Branch also adds the other ContentMetadata fields to
            // the link data.
            for (Map.Entry<String, String> entry : metadata.getCustomMetadata().entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            link = branch.createLink(data);
        } catch (Exception e) {
            listener.onLinkShareResponse(null, null, new BranchError("Trouble creating a link: " + e.getMessage(), -113));
            return;
        }
        List<SharingHelper.SHARE_WITH> options = style.getPreferredOptions();
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).toString();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(style.getSharingTitle())
                .setItems(names, (d, which) -> {
                    listener.onChannelSelected(names[which]);
                    String body = style.getMessageBody() == null ? link : style.getMessageBody() + " " + link;
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, style.getMessageTitle())
                            .putExtra(Intent.EXTRA_TEXT, body);
                    activity.startActivity(Intent.createChooser(send, names[which]));
                    listener.onLinkShareResponse(link, names[which], null);
                })
                .create();
        dialog.setOnDismissListener(d -> listener.onShareLinkDialogDismissed());
        dialog.show();
        listener.onShareLinkDialogLaunched();
    }
}
