// Stand-in for the Sendbird Chat SDK (com.sendbird.android.exception).
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(message: String?, val code: Int = 0, cause: Throwable? = null) :
    Exception(message, cause)
