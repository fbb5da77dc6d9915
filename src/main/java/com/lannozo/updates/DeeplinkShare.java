/*
 * Shows the Branch share sheet for one piece of content and logs each share-sheet event to New
 * Relic. showShareSheet copies the ContentShareDto's title, description, image, feature name and
 * link into Branch metadata and a universal object, then opens the sheet with a fixed list of
 * preferred apps. When the user picks a channel, a remote config flag decides where the share is
 * reported. If the flag is on, the share goes to the instrumentation service with the caller's
 * payload; if it is off, it goes to Mixpanel with the content's fields and the country.
 */
package com.lannozo.updates;

import android.app.Activity;

import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.configs.TonicRemoteConfigs;
import com.lannozo.dtos.ContentShareDto;
import com.lannozo.manager.InstrumentationManager;
import com.lannozo.newRelic.NewRelicManager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

public class DeeplinkShare {

	public void showShareSheet(ContentShareDto content, String country, Activity activity,  String sharePayload) {
		// The og_ keys carry Open Graph fields, which link previews on other apps can use for
		// their title, image and description.
		ContentMetadata contentMetadata = new ContentMetadata()
				.addCustomMetadata("og_image_url", content.getLinkImageUrl())
				.addCustomMetadata("og_description", content.getLinkDescription())
				.addCustomMetadata("og_title", content.getLinkTitle())
				.addCustomMetadata("shared_feature_name",content.getFeatureName())
				.addCustomMetadata("link_url", content.getLink());

		// The canonical identifier names this content to Branch, and the object's title,
		// description and image repeat the metadata values.
		BranchUniversalObject buo = new BranchUniversalObject()
						.setCanonicalIdentifier(content.getCanonicalIdentifier())
						.setTitle(content.getLinkTitle())
						.setContentDescription(content.getLinkDescription())
						.setContentImageUrl(content.getLinkImageUrl())
						.setContentMetadata(contentMetadata);

		// Empty link properties leave no channel, feature or campaign tags on the generated link.
		LinkProperties linkProperties = new LinkProperties();
		// The content's default message is the share text and the message title is null; the
		// preferred options are the apps offered first in the sheet.
		ShareSheetStyle shareSheetStyle = new ShareSheetStyle(activity, null, content.getDefaultMessage())
						.setSharingTitle("Share With")
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.GMAIL)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.HANGOUT)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
						.addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE);

		// The listener captures content, country and sharePayload from the method arguments, and
		// each callback logs under the "branch/share" tag.
		Branch.BranchLinkShareListener listener = new Branch.BranchLinkShareListener() {
				@Override
				public void onShareLinkDialogLaunched() {
						NewRelicManager.Companion.trackAppScreenErrorCustomEvent("branch/share", "DeeplinkShare", "", "", "Branch: onShareLinkDialogLaunched");
				}
				@Override
				public void onShareLinkDialogDismissed() {
						NewRelicManager.Companion.trackAppScreenErrorCustomEvent("branch/share", "DeeplinkShare", "", "", "Branch: onShareLinkDialogDismissed");

				}
				@Override
				public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
						// A null error becomes an empty string, so the logged error field is never
						// null.
						String errorMessage;
						if (error != null) {
							errorMessage = error.getMessage();
						}
						else {
							errorMessage = "";
						}
						NewRelicManager.Companion.trackAppScreenErrorCustomEvent("branch/share", "DeeplinkShare", errorMessage, "", "Branch: onShareLinkDialogDismissed sharedLink: " + sharedLink + " sharedChannel: " + sharedChannel);

				}
				@Override
				public void onChannelSelected(String channelName) {
					NewRelicManager.Companion.trackAppScreenErrorCustomEvent("branch/share", "DeeplinkShare", "", "", "Branch: onChannelSelected: " + channelName);
					// If the flag is on and the payload is null, the share is only logged and is
					// sent to neither the instrumentation service nor Mixpanel.
					if (TonicRemoteConfigs.INSTANCE.getBoolean(TonicRemoteConfigs.INSTANCE.getSHARE_INSTRUMENTATION_SERVICE())) {
							if(sharePayload != null) {
								InstrumentationManager.INSTANCE.trackShareEvent(sharePayload);
								NewRelicManager.Companion.trackAppScreenErrorCustomEvent("instrumentation/share", "DeeplinkShare",
										"", "", "Method(onChannelSelected): share through instrumentation service");

							}else {
								NewRelicManager.Companion.trackAppScreenErrorCustomEvent("instrumentation/share", "DeeplinkShare",
										"", "", "Method(onChannelSelected): share payload is null");
							}
					}
					else{
							NewRelicManager.Companion.trackAppScreenErrorCustomEvent("instrumentation/share", "DeeplinkShare",
									"", "", "Method(onChannelSelected): share through mixpanel");
							MixPanelAnalytics.trackShare(content.getFeatureName(), content.getCategoryName(), country, content.getLink(), channelName);
					}
				}};

		// The listener callbacks run later, as the user opens, uses and closes the sheet, not
		// during this call.
		buo.showShareSheet(activity, linkProperties, shareSheetStyle,listener );

	}
}
