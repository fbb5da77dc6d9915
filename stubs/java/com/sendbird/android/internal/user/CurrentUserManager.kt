// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.user): the signed-in chat user.
package com.sendbird.android.internal.user

import android.content.Context
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.SessionInterface
import com.sendbird.android.user.User

internal class CurrentUserManager(
    val context: Context,
    val sendbirdContext: SendbirdContext,
    val eventDispatcher: EventDispatcher,
) : SessionInterface {
    @Volatile
    var currentUser: User? = null
    @Volatile
    var pushToken: String? = null
    override val sessionKey: String? get() = currentUser?.userId
}
