// Stand-in for Branch (io.branch.referral.Branch), no network: share links are made and kept here
// (https://lannozo.app.link/<n> -> the content they were given), logged events are recorded by name,
// and a session opened with one of those links reports its content with "+clicked_branch_link": true.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.branch.referral.util.BranchEvent;

public class Branch {
    private static Branch instance;

    private final List<String> loggedEvents = new ArrayList<>();
    private final Map<String, JSONObject> links = new HashMap<>();
    private JSONObject latestReferringParams = new JSONObject();

    /**
     * The context is ignored and no Branch key is read; Branch's getAutoInstance reads the key
     * from the app's manifest.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public synchronized void logout() {
        latestReferringParams = new JSONObject();
    }

    public synchronized JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    public synchronized void record(BranchEvent event) {
        loggedEvents.add(event.getEventName());
    }

    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    /** Keeps the link data and returns the new link. */
    public synchronized String createLink(JSONObject data) {
        String link = "https://lannozo.app.link/" + (links.size() + 1);
        links.put(link, data);
        return link;
    }

    /**
     * Any app.link host counts as a clicked link here, even one this stub never made, which then
     * carries only its query parameters and ~referring_link; Branch resolves the link through its
     * servers instead.
     */
    synchronized JSONObject openSession(Uri data) throws Exception {
        JSONObject params = new JSONObject();
        String link = data == null ? null : data.buildUpon().clearQuery().fragment(null).build().toString();
        boolean clicked = link != null && data.getHost() != null && data.getHost().endsWith("app.link");
        if (clicked) {
            JSONObject stored = links.get(link);
            if (stored != null) {
                params = new JSONObject(stored.toString());
            }
            for (String name : data.getQueryParameterNames()) {
                params.put(name, data.getQueryParameter(name));
            }
            params.put("~referring_link", data.toString());
        }
        params.put("+clicked_branch_link", clicked);
        latestReferringParams = params;
        return params;
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Reports on the main thread, as Branch does. */
        public void init() {
            Branch branch = getInstance();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback == null) {
                    return;
                }
                if (branch == null) {
                    callback.onInitFinished(null, new BranchError("Branch is not set up: call getAutoInstance first", -104));
                    return;
                }
                try {
                    callback.onInitFinished(branch.openSession(data), null);
                } catch (Exception e) {
                    callback.onInitFinished(null, new BranchError(e.getMessage(), -113));
                }
            });
        }
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkShareListener {
        void onShareLinkDialogLaunched();

        void onShareLinkDialogDismissed();

        void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error);

        void onChannelSelected(String channelName);
    }
}
