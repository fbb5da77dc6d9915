/*
 * Callback contract for APICallerHelper: a successful body, an unsuccessful status, or a call
 * failure.
 */
package com.lannozo.services;

import okhttp3.Headers;

public interface APIResponseExecutor<T> {
    void executeOnResponse(T body, Headers headers);
    void executeOnResponseNotSuccessful(T body, Headers headers, APIError error);
    void executeOnFailure(Throwable t);
}
