/*
 * Records microphone audio to an AAC file in an MPEG-4 container under the app's files directory,
 * with a countdown that stops it after sixty seconds. Callers run setup first so fileName is set,
 * then startRecording, and end with stopRecording or releaseRecorder. The recorder and timer sit
 * in nullable fields that each release method clears, so repeated calls do nothing further.
 */
package com.lannozo.media

import android.content.Context
import android.media.MediaRecorder
import android.os.CountDownTimer
import com.lannozo.newRelic.NewRelicManager

class AudioRecordManager {
    private var mRecorder: MediaRecorder? = null
    /**
     * 60 * 1000 = 60000 ms, the recording cap handed to the countdown.
     */
    private val SIXTY_SECONDS: Long = 60 * 1000
    var fileName: String = ""
    private var timer: CountDownTimer? = null //timer to stop the recording after 60sec

    fun setup(context: Context, audioName: String) {
        // An empty audioName still yields a path ending in "/.mp3"; the blank id is only reported,
        // not rejected.
        fileName = "${context.filesDir?.absolutePath}/$audioName.mp3"

        if(audioName.isEmpty())
            NewRelicManager.trackAppScreenErrorCustomEvent("AudioTranscription", "AudioRecordManager", "Audio id is blank", "", "Method(setup): Error in setup media recorder")
    }

    /***
     * Start timer when start recording, so the recording is stopped after 60 seconds.
     */
    private fun startTimer() {
        // Ticks every 1000 ms with no work; only onFinish matters, and it runs stopRecording once
        // 60000 ms have passed.
        val timerObj = object : CountDownTimer(SIXTY_SECONDS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish()  = stopRecording()
        }

        timerObj.start()
        timer = timerObj
    }

    fun startRecording() {
        //Starting timer to stop recording in a 60 sec
        startTimer()

        //Start recording
        val recorder = MediaRecorder()
        // MediaRecorder expects this order: audio source, then output format, then encoder and
        // output file, all before prepare().
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(fileName)

        // A failed prepare is logged, the recorder and timer are released, and start() is not
        // called.
        try {
            recorder.prepare()
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent("SpeechToText", "RecordAudio", e.message, "","Method(startRecording): crash when try to start a record")
            recorder.release()
            releaseTimer()
            return
        }

        // mRecorder is set only after start() returns, so a recorder that never started is never
        // stored for stopRecording.
        recorder.start()
        mRecorder = recorder
    }

    fun stopRecording() {
        try {
            // stop() comes before release(); if stop() throws, release() still runs and mRecorder
            // is still cleared.
            mRecorder?.apply {
                try {
                    stop()
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent("SpeechToText", "RecordAudio", e.message, "","Method(stopRecording): crash when try to stop a record")
        }

        // Cleared after the try, so a throwing stop() or release() still leaves no recorder
        // reference; the timer is also cancelled, which covers the call made from the timer's own
        // onFinish.
        mRecorder = null
        releaseTimer()
    }

    fun releaseRecorder() {
        try{
            mRecorder?.apply {
                // Releases without calling stop() first, unlike stopRecording.
                release()
            }
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent("SpeechToText", "RecordAudio", e.message, "","Method(releaseRecorder): crash when try to stop a record")
        }

        mRecorder = null
    }

    fun releaseTimer(){
        try{
            timer?.apply {
                cancel()
            }
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent("SpeechToText", "RecordAudio", e.message, "","Method(releaseTimer): crash when try to stop a timer")
        }

        timer = null
    }
}
