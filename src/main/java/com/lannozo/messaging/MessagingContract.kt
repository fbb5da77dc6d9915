/*
 * Lists the chat operations callers use, so screens depend on this interface rather than on the
 * Sendbird-backed Messaging. initialize reports its outcome through a callback instead of
 * returning one.
 */
package com.lannozo.messaging

import android.content.Context
import com.lannozo.messaging.model.MessagingInitState

/**
 * Chat for the signed-in user: set up once per sign-in, then push registration and logout.
 */
interface MessagingContract {
    fun initialize(
        context: Context,
        appId: String,
        userId: String,
        name: String,
        photoUrl: String?,
        callback: (MessagingInitState) -> Unit
    )

    fun registerPushToken()

    fun logout()
}
