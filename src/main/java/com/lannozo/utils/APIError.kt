/*
 * Carries an HTTP status code and message; the defaults 0 and null mean neither is known.
 */
package com.lannozo.utils

data class APIError(var statusCode: Int = 0, var message: String? = null) {
    companion object {
        const val ERROR400 = 400
        const val ERROR401 = 401
        const val ERROR403 = 403
        const val ERROR404 = 404
    }
}
