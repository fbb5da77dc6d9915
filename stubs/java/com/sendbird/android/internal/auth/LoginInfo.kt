// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.auth): what a login tells the SDK.
package com.sendbird.android.internal.auth

internal class AppInfo(val attributesInUse: Set<String> = emptySet(), val allowSdkStatsUpload: Boolean = false)

internal class LoginInfo(val appInfo: AppInfo = AppInfo(), val statConfigs: Map<String, Any?> = emptyMap())
