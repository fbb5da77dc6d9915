/*
 * Enumerates what caused an icon badge change, each with a readable description.
 */
package com.lannozo.analytics.instrumentation

enum class IconBadgeTriggerType(val description: String) {
    PUSHNOTIFICATION("Push notification"),
    APPOPENEDONICON("App opened on icon"),
    APPOPENEDONPUSH("App opened on push"),
    PUSHDELETED("Push deleted"),

}
