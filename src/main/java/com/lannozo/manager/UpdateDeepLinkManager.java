/*
 * Asks the backend to translate a deep link into a URL and reports the outcome to a listener.
 * translateUpdateDeepLink chooses the endpoint by whether an ID token is stored, enqueues the
 * request, and in the callback calls onLinkReceived only for a successful response with a
 * non-empty URL. Every other outcome calls onNoLinkReceived and records an error event, so a
 * listener set before the callback arrives hears one of the two.
 */
package com.lannozo.manager;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lannozo.dtos.NewsDeepLinkTranslationDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.APIError;
import com.lannozo.services.ErrorUtils;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDeepLinkManager {

    private static final String LOG_TAG = UpdateDeepLinkManager.class.getSimpleName();

    /**
     * Holds only the latest request; a second translation replaces the reference while the first
     * may still be running.
     */
    private Call<NewsDeepLinkTranslationDto> call;

    public interface UpdateDeepLinkManagerListener {
        void onLinkReceived(String newUrl);
        void onNoLinkReceived();
    }

    /**
     * Read when the response arrives, not when the request is made, and null-checked at every use,
     * so it may stay unset.
     */
    private UpdateDeepLinkManagerListener listener = null;

    public void setListener(UpdateDeepLinkManagerListener listener) {
        this.listener = listener;
    }

    public void translateUpdateDeepLink(String link) {
        Log.d(LOG_TAG, "Opening update path: " + link);
        // Tracks the opening before the request, so it is recorded even if translation fails.
        NewRelicManager.Companion.trackAppScreenCustomEvent("Push deeplink opened", "Push Deeplink");
        MyApiEndpointInterface maei = ServiceGenerator.createService(MyApiEndpointInterface.class);

        String idToken = TonicApplication.getIdToken();
        // A non-empty ID token is sent as a JWT header to the FBA endpoint; otherwise the stored
        // access token goes to the other one.
        if(!idToken.equals("")){
            call = maei.getDeepLinkTranslationFBA("JWT " + idToken, link);
        }else{
            call = maei.getDeepLinkTranslation(TonicApplication.getAccessToken(),link);
        }

        // Enqueue runs asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, so the listener may update UI directly.
        call.enqueue(new Callback<NewsDeepLinkTranslationDto>() {
            @Override
            public void onResponse(Call<NewsDeepLinkTranslationDto> call,
                                   Response<NewsDeepLinkTranslationDto> response) {
                if (response.isSuccessful()) {
                    if(response.body() != null) {
                        // A successful body with an empty URL counts as no link, the same as a
                        // null body or an error status.
                        if (!response.body().getUrl().isEmpty()) {
                            if (listener != null) {
                                Log.d(LOG_TAG, "Got a URL: " + response.body().getUrl());
                                listener.onLinkReceived(response.body().getUrl());
                            }
                        } else {
                            if (listener != null) {
                                listener.onNoLinkReceived();
                            }
                            NewRelicManager.Companion.trackAppScreenErrorCustomEvent("TranslateDeeplink", "",
                                    "Error when try to translate deeplink Response is successful but URL is empty. Response body is empty.",
                                    "",
                                    "Method(translateUpdateDeepLink): Error when try to call translate deeplink service");
                            Log.d(LOG_TAG, "Response is successful but URL is empty. Response: message "
                                    + response.message());
                        }
                    }else {
                        if (listener != null) {
                            listener.onNoLinkReceived();
                        }
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("TranslateDeeplink", "",
                                "Error when try to translate deeplink Response is successful but body is null.",
                                "",
                                "Method(translateUpdateDeepLink): Error when try to call translate deeplink service");
                        Log.d(LOG_TAG, "Response is successful but body is null. Response: message "
                                + response.message());
                    }
                } else {
                    if (listener != null) {
                        listener.onNoLinkReceived();
                    }
                    // The error body is parsed only for logging; the listener gets no details
                    // about the failure.
                    APIError error = ErrorUtils.parseError(response);
                    Log.d(LOG_TAG, "Error: " + error.getCode() + " - " + error.getMessage());
                    NewRelicManager.Companion.trackAppScreenErrorCustomEvent("TranslateDeeplink", "",
                            "Error when try to translate deeplink Response is not successful.",
                            "",
                            "Method(translateUpdateDeepLink): Error when try to call translate deeplink service");
                }
            }

            @Override
            public void onFailure(Call<NewsDeepLinkTranslationDto> call, Throwable t) {

                // onFailure covers network errors and exceptions while building the request or
                // reading the response; the exception goes to the crash reporter as well as the
                // log.
                if (t != null) {
                    Log.d(LOG_TAG, "" + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);

                }

                if (listener != null) {
                    listener.onNoLinkReceived();
                }
                NewRelicManager.Companion.trackAppScreenErrorCustomEvent("TranslateDeeplink", "",
                        t.getMessage(),
                        "",
                        "Method(translateUpdateDeepLink): Error when try to call translate deeplink service");
            }
        });
    }
}
