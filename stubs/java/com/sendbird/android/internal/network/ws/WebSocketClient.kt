// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.ws): no chat server, so
// it opens no socket.
package com.sendbird.android.internal.network.ws

import android.content.Context

internal class WebSocketClientImpl(val context: Context)
