/*
 * Turns a Retrofit response into an APIError that holds the raw HTTP status code and reason
 * message.
 */
package com.lannozo.utils

import java.io.IOException
import retrofit2.Response

object ErrorUtils {

    fun parseError(response: Response<*>): APIError {
        val error = APIError()
        try {
            error.statusCode = response.raw().code
            error.message = response.raw().message
        } catch (e: IOException) {
            return APIError()
        }

        return error
    }
}
