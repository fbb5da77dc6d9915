/*
 * Uploads an audio file and its id as a multipart form to the transcript endpoint. The outcome is
 * reported only through New Relic custom events. The method gathers the base URL, a new id token
 * and the current locale, then builds the form and headers and runs the request synchronously on
 * the calling thread. Nothing is returned and every exception is caught, so callers cannot tell
 * success from failure.
 */
package com.lannozo.services

import com.lannozo.main.Auth
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.newRelic.NewRelicManager
import java.io.File
import kotlin.io.use
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CommunicationService {

    suspend fun sendAudioToTranscript(audioId: String, audioPath: String, audioFile: File) {
        try {

            val apiBaseURL = TonicApplication.getAPIBaseURL()
            val client = OkHttpClient()
            val idToken = Auth.getNewToken()
            val token = "JWT " + idToken
            val lang = LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext())

            // AUDIO FILE
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("audio_file", audioPath,
                    audioFile.asRequestBody())
                .addFormDataPart("audio_id", audioId)
                .build()

            // Request
            val newRequest = Request.Builder().url("$apiBaseURL/v1/transcript/")
                .post(requestBody)
                .header("Authorization", token)
                .header("Accept-Language", lang!!)
                .header("Software-Type", "Application")
                .build()

            val call: Call = client.newCall(newRequest)

            // execute() blocks until the response arrives, and use closes the response afterwards.
            // Only status 200 counts as success, so any other code, including another 2xx, is
            // logged with the response message.
            call.execute().use { response ->
                if (response.code == 200) {
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "AudioTranscription",
                        "CommunicationService", "",
                        "",
                        "Method(sendAudioToTranscript): Success in transcription request")
                } else {
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "AudioTranscription",
                        "CommunicationService", response.message,
                        "",
                        "Method(sendAudioToTranscript): Error in transcription request")
                }
            }
        } catch (exception: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "AudioTranscription",
                "CommunicationService",
                exception.message,
                "",
                "Method(sendAudioToTranscript): Exception error in transcription request")
        }
    }
}
