// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.eventdispatcher): hands each
// command to every subscribed listener.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.CopyOnWriteArrayList

internal interface EventListener {
    fun onEvent(command: Command, completionHandler: () -> Unit)
}

internal class EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun subscribe(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun dispatch(command: Command) = listeners.forEach { it.onEvent(command) {} }
}
