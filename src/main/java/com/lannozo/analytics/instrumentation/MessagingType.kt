/*
 * Names chat message kinds as plain string constants, including a NONE placeholder.
 */
package com.lannozo.analytics.instrumentation

object MessagingType {
    const val TEXT = "text"
    const val VOICE = "voice"
    const val ATTACHMENT = "attachment"
    const val NONE = ""
}
