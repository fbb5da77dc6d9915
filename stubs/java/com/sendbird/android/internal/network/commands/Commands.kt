// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.commands): the commands
// that go through the event dispatcher, and the requests sent to the chat server.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal interface Command

internal interface ApiRequest {
    val url: String
    val body: JsonObject
}

internal class CommandFactoryImpl(val sendbirdContext: SendbirdContext, private val eventDispatcher: EventDispatcher) {
    fun dispatch(command: Command) = eventDispatcher.dispatch(command)
}
