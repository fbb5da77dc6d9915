/*
 * Holds chat analytics event names as plain string constants rather than an enum, for chat
 * conversations, menu and messages.
 */
package com.lannozo.analytics.instrumentation

object MessagingEvent {
    const val CHAT_CONVERSATION_CREATED = "Chat Conversation Created"
    const val CHAT_CONVERSATION_LEFT = "Chat Conversation Left"
    const val CHAT_MENU_OPENED = "Chat Menu Opened"
    const val CHAT_MESSAGE_SENT = "Chat Message Sent"
}
