package com.lannozo.services.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this after a 401. Returning null hands the 401 to the caller; expired tokens are
 * renewed before requests go out.
 */
class TonicAuthenticator : Authenticator {
    private val LOG_TAG: String = TonicAuthenticator::class.java.simpleName

    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }
}
