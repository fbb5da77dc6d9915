/*
 * Fetches the user's remote config list from the backend as a Completable and caches it as JSON in
 * the TonicPreferences shared preferences. retrieveUserConfigs picks one of two endpoints
 * depending on the stored id token. It hands the call to APICallerHelper and ends the Completable
 * from whichever callback fires. A received body is serialized with Gson under one fixed key, and
 * getSavedConfigs reads that same key back.
 */
package com.lannozo.configs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.lannozo.dtos.RemoteConfigListDto
import com.lannozo.main.TonicApplication
import com.lannozo.services.APICallerHelper
import com.lannozo.services.APIError
import com.lannozo.services.APIResponseExecutor
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator

import io.reactivex.Completable

import okhttp3.Headers

import retrofit2.Call

class RemoteConfigsManager {
    private val LOG_TAG = "RemoteConfigsManager"

    fun retrieveUserConfigs(accessToken: String, context: Context): Completable {

        // Nothing runs until subscription, and each subscriber builds and sends its own new call.
        val completable: Completable = Completable.create { emitter ->
            val maei = ServiceGenerator.createService(MyApiEndpointInterface::class.java)
            var call: Call<RemoteConfigListDto>

            val idToken: String = TonicApplication.getIdToken()
            // An empty id token selects the access-token endpoint; otherwise the id token is sent
            // with a JWT prefix.
            call = if (idToken == "") {
                maei.getConfigs(accessToken)
            } else {
                maei.getConfigsFBA("JWT $idToken")
            }

            APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call, object :
                APIResponseExecutor<RemoteConfigListDto> {
                override fun executeOnResponse(data: RemoteConfigListDto?, headers: Headers) {
                    if (data != null) {
                        // A null body skips the save, so any previously cached configs stay as
                        // they were.
                        this@RemoteConfigsManager.savePref(data, context)
                    } else {
                        Log.e(LOG_TAG, "executeOnResponse: data is null")
                    }
                    // Both branches complete normally, so subscribers see success even when
                    // nothing was cached.
                    emitter.onComplete()
                }

                override fun executeOnResponseNotSuccessful(
                    data: RemoteConfigListDto?,
                    headers: Headers?,
                    error: APIError?){
                    error?.message?.let { Log.e(LOG_TAG, it) }
                    // An unsuccessful response is logged and still completes the Completable
                    // rather than erroring.
                    this@RemoteConfigsManager.retrieveSavedUserConfigs(context)
                    emitter.onComplete()
                }

                override fun executeOnFailure(throwable: Throwable) {
                    Log.e(LOG_TAG, "executeOnFailure")
                    // This is the only callback that passes an error on to subscribers.
                    emitter.onError(throwable)
                }
            }, null)
        }
        return completable
    }


    fun retrieveSavedUserConfigs(context: Context): RemoteConfigListDto? {
        return getSavedConfigs(context)
    }

    private fun savePref(userConfigs: RemoteConfigListDto, context: Context) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        val editor: SharedPreferences.Editor = context.getSharedPreferences("TonicPreferences", Context.MODE_PRIVATE).edit()
        editor.putString(sharedPreferencesKey, Gson().toJson(userConfigs))
        editor.apply()
    }


    private fun getSavedConfigs(context: Context): RemoteConfigListDto? {
        val str = context.getSharedPreferences("TonicPreferences", Context.MODE_PRIVATE).getString(sharedPreferencesKey, null)

        return try {
            // A missing key gives a null string, which Gson turns into null; malformed JSON throws
            // and is also mapped to null.
            Gson().fromJson(str, RemoteConfigListDto::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        /**
         * Shared by savePref and getSavedConfigs, so both must keep using this same key.
         */
        val sharedPreferencesKey = "REMOTE_CONFIGS_MODEL"
    }

}
