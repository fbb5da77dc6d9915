/*
 * Turns an unsuccessful Retrofit response into an APIError by running its error body through the
 * shared Retrofit instance's converter. It then stamps the HTTP status as the error's code.
 */
package com.lannozo.services;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {
    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                ServiceGenerator.retrofit()
                        .responseBodyConverter(APIError.class, new Annotation[0]);

        ResponseBody errorBody = response.errorBody();
        int errorCode = response.code();

        APIError error;
        try {
            // Converting consumes the error body stream, which can be read only once. The HTTP
            // status then overwrites any code the body carried.
            error = converter.convert(errorBody);
            error.setCode(errorCode);
        } catch (JsonSyntaxException e) {
            Log.e("ErrorUtils parseError()",
                    "JsonSyntaxException (is the body a string instead of a JSON?)");
            // The fallback keeps the status as the code with an empty message, so callers can
            // still check the status.
            error = new APIError(errorCode, "");
        } catch (IOException e) {
            Log.e("ErrorUtils parseError()",
                    "IOException converting errorBody (was it accessed more than once?)");
            error = new APIError(errorCode, "");
        }

        return error;
    }
}
