// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.ws): no chat server, so
// the socket never opens.
package com.sendbird.android.internal.network.ws

import android.content.Context

internal interface WebSocketClient {
    val isConnected: Boolean
}

internal class WebSocketClientImpl(val context: Context) : WebSocketClient {
    override val isConnected = false
}
