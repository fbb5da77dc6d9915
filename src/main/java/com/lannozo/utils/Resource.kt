/*
 * Wraps the outcome of a network call in one immutable value whose status tells which fields are
 * set: success carries data and headers, error only the APIError, and loading may carry earlier
 * data.
 */
package com.lannozo.utils

import okhttp3.Headers

/**
 * The state of a network call as LiveData carries it: loading, success with the body and the
 * response headers, or error with the APIError.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: APIError?,
    val headers: Headers?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        @JvmStatic
        fun <T> success(headers: Headers?, data: T?): Resource<T> =
            Resource(Status.SUCCESS, data, null, headers)

        @JvmStatic
        fun <T> error(error: APIError): Resource<T> = Resource(Status.ERROR, null, error, null)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
