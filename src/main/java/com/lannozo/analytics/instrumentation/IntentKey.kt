/*
 * Holds the key name under which deeplink properties are passed.
 */
package com.lannozo.analytics.instrumentation

object IntentKey {
    const val DEEPLINK_PROPS = "DEEPLINK_PROPS"
}
