// Stand-in for the Sendbird Chat SDK (com.sendbird.android.handler): the callbacks its calls take.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

/** The type of the connection handlers the SDK's broadcaster holds. */
interface ConnectionHandler
