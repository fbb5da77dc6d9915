/*
 * Asks the package manager for the default handler of a web view intent and for all handlers. It
 * keeps those that also offer the Custom Tabs service action and prefers the default among them.
 */
package com.lannozo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Finds a browser that supports Custom Tabs: the default browser when it does, else the first one
 * that does, else null.
 */
public final class CustomTabsHelper {

    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    private CustomTabsHelper() {
    }

    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // A sample web address; what matters is which apps can open http links.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultHandler = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultHandler == null || defaultHandler.activityInfo == null
                ? null : defaultHandler.activityInfo.packageName;
        String first = null;
        List<ResolveInfo> handlers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : handlers) {
            Intent service = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            service.setPackage(info.activityInfo.packageName);
            // Handlers without the service are skipped, even the default one.
            if (pm.resolveService(service, 0) == null) {
                continue;
            }
            if (info.activityInfo.packageName.equals(defaultPackage)) {
                // Returning at once lets the default win over any handler listed before it.
                return defaultPackage;
            }
            if (first == null) {
                first = info.activityInfo.packageName;
            }
        }
        // Null when no handler offers the service or the query lists none.
        return first;
    }
}
