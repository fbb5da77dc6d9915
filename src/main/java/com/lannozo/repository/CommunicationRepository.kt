/*
 * Sends a recorded audio file to CommunicationService for transcription, then deletes the local
 * file.
 */
package com.lannozo.repository

import com.lannozo.services.CommunicationService
import java.io.File

class CommunicationRepository {

    suspend fun getTranscriptionFromAudio(audioId: String, audioPath: String, audioFile: File): Unit {
        val service = CommunicationService()
        service.sendAudioToTranscript(audioId, audioPath, audioFile)
        // Deletion happens only after sendAudioToTranscript returns; if that call throws, the file
        // is kept.
        audioFile.delete()
    }
}
