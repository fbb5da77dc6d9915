package com.lannozo.services.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this after a 401. Returning the same request unchanged makes OkHttp retry it as-is,
 * up to its own follow-up limit.
 */
class TonicAuthenticator : Authenticator {
    private val LOG_TAG: String = TonicAuthenticator::class.java.simpleName

    override fun authenticate(route: Route?, response: Response): Request? {
        return response.request
    }
}
