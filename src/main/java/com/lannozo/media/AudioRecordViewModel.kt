/*
 * Runs one recording at a time and, once it is stopped, sends the saved file for transcription on
 * a background coroutine. onRecord(true) stores the id and starts the manager. onRecord(false)
 * stops it and hands the file path to the repository. onCleared cancels that work and frees the
 * recorder and timer.
 */
package com.lannozo.media

import android.content.Context
import androidx.lifecycle.ViewModel
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.CommunicationRepository
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioRecordViewModel(val context: Context): ViewModel() {
    private val audioRecord = AudioRecordManager()
    private var communicationRepo: CommunicationRepository? = null
    private var transcriptionScope: CoroutineScope? = null
    private var transcriptionJob: Job? = null
    private var audioId = ""

    override fun onCleared() {
        super.onCleared()

        // Cancelling this Job cancels the coroutine launched in transcriptionScope, since the Job
        // is that scope's parent.
        transcriptionJob?.cancel()
        audioRecord.releaseRecorder()
        audioRecord.releaseTimer()
    }

    fun onRecord(start: Boolean, audioId: String) {
        if (start) {
            this.audioId = audioId
            audioRecord.setup(context, audioId)
            audioRecord.startRecording()
        } else {
            audioRecord.stopRecording()
            getTextFromAudio()
        }
    }

    private fun getTextFromAudio(){
        // Created lazily on the first stop and reused afterward.
        if(communicationRepo == null)
            communicationRepo = CommunicationRepository()

        // An earlier transcription that is still running is cancelled before its Job reference is
        // replaced.
        transcriptionJob?.cancel()

        val audioPath: String = audioRecord.fileName
        val audioFile = File(audioPath)

        if(audioFile.exists()) {
            transcriptionJob = Job()
            transcriptionScope = CoroutineScope(transcriptionJob!! + Dispatchers.Main)
            // Captured so that a later onRecord(true) changing audioId does not alter this request
            // or the id checks below.
            val requestId = audioId
            transcriptionScope?.launch {
                try {
                    withContext(Dispatchers.IO) {
                        communicationRepo!!.getTranscriptionFromAudio(
                            requestId,
                            audioPath,
                            audioFile
                        )
                    }
                    // audioId is cleared on every path, success, failure or missing file, unless a
                    // newer recording has replaced it, so a stale id is never reused.
                    if (audioId == requestId) audioId = ""
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation ends the coroutine instead of being logged as
                    // a backend error.
                    throw e
                } catch (e: Exception) {
                    if (audioId == requestId) audioId = ""
                    NewRelicManager.trackAppScreenErrorCustomEvent("AudioTranscription", "AudioRecord", e.message, "", "Method(getTextFromAudio): Backend error when try to get text from audio.")
                }
            }
        }else {
            audioId = ""
            NewRelicManager.trackAppScreenErrorCustomEvent("AudioTranscription", "AudioRecord", "audio file not exists", "", "Method(getTextFromAudio): Error before call backend to get the transcription.")
        }
    }
}
