/*
 * Runs a Retrofit call asynchronously while an optional progress dialog is shown, then passes the
 * outcome to an APIResponseExecutor. The dialog is shown before enqueue and dismissed first in
 * both Retrofit callbacks, so it closes whatever the outcome. Successful statuses go to
 * executeOnResponse. Other statuses are parsed by ErrorUtils, logged, reported to NewRelicManager
 * and passed to executeOnResponseNotSuccessful. Call failures go to executeOnFailure.
 */
package com.lannozo.services;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.lannozo.main.TonicApplication;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.utils.ProgressDialogDismisser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APICallerHelper {

    private static final String LOG_TAG = APICallerHelper.class.getSimpleName();

    /**
     * The LOG_TAG parameter hides the class constant, so the callback logs under the caller's tag
     * while hideProgressDialog still uses this class's tag. serviceCall is a raw type, so nothing
     * checks that its response type matches the executor's T.
     */
    public static <T> void makeServiceCallWithProgress(final String LOG_TAG, Call serviceCall,
                                                       final APIResponseExecutor<T> callback,
                                                       final ProgressDialog progressDialog) {

        showProgressDialog(progressDialog);

        serviceCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                hideProgressDialog(progressDialog);
                Log.d(LOG_TAG, "onResponse");

                if(response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.d(LOG_TAG, "Response is successful and has body: " + response.body());
                        callback.executeOnResponse(response.body(), response.headers());
                    } else {
                        Log.d(LOG_TAG, "Response is successful but body is null. Response: message "
                                + response.message());
                        // A successful status with no body still reaches executeOnResponse, so
                        // implementations must accept a null body.
                        callback.executeOnResponse(response.body(), response.headers());
                    }
                } else {
                    // ErrorUtils sets the APIError code to the HTTP status, so the 401 test below
                    // compares the status, not a code from the error body.
                    APIError apiError = ErrorUtils.parseError(response);
                    final String errorCode = response.code() + " / " + response.message();
                    final String errorMsg = apiError.getCode() + ": " + apiError.getMessage();

                    Log.e(LOG_TAG, "Response is NOT successful");
                    Log.e(LOG_TAG, errorCode);
                    Log.e(LOG_TAG, errorMsg);

                    TonicApplication.showDebugToast("Response is NOT successful" +
                            "\n\n" + errorCode + "\n\n" + errorMsg, Toast.LENGTH_LONG);

                    NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Error", "APICallerHelper",
                            response.raw().networkResponse().toString(), "onResponse",
                            call.request().url().toString());

                    // 401: the call is cancelled instead of reporting the error to the caller
                    if (apiError.getCode() == 401) {
                        serviceCall.cancel();
                    } else {
                        // Retrofit leaves body() null for unsuccessful responses, so the executor
                        // gets the error details only through apiError.
                        callback.executeOnResponseNotSuccessful(response.body(),
                                response.headers(), apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                hideProgressDialog(progressDialog);
                TonicApplication.showDebugToast("Call failure: " + t.getMessage(),
                        Toast.LENGTH_LONG);

                Log.d(LOG_TAG, "onFailure");
                Log.d(LOG_TAG, "Message: " + t.getMessage());
                NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Error", "APICallerHelper",
                        t.getMessage(), "onFailure",
                        call.request().url().toString());

                // Retrofit reports network errors and exceptions while building the request or
                // handling the response here, and no headers are available.
                callback.executeOnFailure(t);
            }
        });
    }

    private static void showProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) progressDialog.show();
    }

    private static void hideProgressDialog(ProgressDialog progressDialog) {
        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, progressDialog);
    }
}
