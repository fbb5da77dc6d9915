/*
 * Runs one video call from the doctor's side of a telemedicine screen. It checks camera and
 * microphone permission, asks the repository for a session id and token, connects an OpenTok
 * session, publishes local video and subscribes to remote streams, and exposes each view and
 * status through LiveData. Control flows from checkPermissions to createToken, whose success calls
 * connectingToTheSession; the session then calls back onConnected, which builds the publisher, and
 * onStreamReceived, which builds the subscriber. The Session and Publisher are set late by these
 * steps, so the public controls check isInitialized before using them. Ending the call through
 * deleteSessionRoom or onCleared disconnects the session, and each step reports a New Relic custom
 * event.
 */
package com.lannozo.telemedicine.call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.opengl.GLSurfaceView
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.NewRelic
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.dtos.TelemedTokenDto
import com.lannozo.dtos.TelemedTokenParamsDto
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.telemedicine.TelemedRepositoryInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Registered as the session listener in connectingToTheSession and as the publisher listener in
 * onConnected, so the override callbacks below are driven by the OpenTok SDK rather than by the
 * screen.
 */
class TelemedCallViewModel(private val context: Context, private val telemedRepository: TelemedRepositoryInterface) : ViewModel(), Session.SessionListener,
    PublisherKit.PublisherListener {

    private val LOG_TAG = "TelemedCallViewModel"
    /**
     * Holds the repository requests from createToken and deleteSessionRoom; clearing it in
     * onCleared disposes any that are still pending, so their callbacks never run after teardown.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _isRemoveSessionInProgress = MutableLiveData<Boolean>()
    val isRemoveSessionInProgress: LiveData<Boolean>
        get() = _isRemoveSessionInProgress

    private val _wasSessionDisconected = MutableLiveData<Boolean>()
    val wasSessionDisconected: LiveData<Boolean>
        get() = _wasSessionDisconected

    private val _publisherView = MutableLiveData<View>()
    val publisherView: LiveData<View>
        get() = _publisherView

    private val _subscriberView = MutableLiveData<View>()
    val subscriberView: LiveData<View>
        get() = _subscriberView

    /**
     * Record id of the session on the backend. deleteSessionRoom treats 0 as no record and does
     * nothing, so the screen must set it before ending the call; for example 42 is sent as "42".
     */
    var sessionDBId = 0 //db id
    /**
     * Must be set before createToken runs, because it is read there and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenParams: TelemedTokenParamsDto

    private val API_KEY = "YOUR_OTHER_VONAGE_API_KEY"
    /**
     * Supplies the API key passed to Session.Builder together with sessionId; OpenTok only accepts
     * a session id and token issued for the same key.
     */
    private fun getVonageApiKey(): String {
        return "YOUR_VONAGE_API_KEY"
    }
    /**
     * The single remote subscriber shown at a time. It is replaced on each subscribeToStream and
     * set to null when its stream drops or the session disconnects.
     */
    private var mSubscriber: Subscriber? = null
    /**
     * Created only in onConnected, so cycleCamera, setCamera and setAudio check isInitialized and
     * do nothing before the session connects.
     */
    private lateinit var publisher: Publisher
    private lateinit var vonageSession: Session

    //Status
    private val _showPermissionDialog = MutableLiveData<Boolean>()
    val showPermissionDialog: LiveData<Boolean>
        get() = _showPermissionDialog

    private val _isConnectInProgress = MutableLiveData<Boolean>()
    val isConnectInProgress: LiveData<Boolean>
        get() = _isConnectInProgress

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean>
        get() = _showError

    private val _isStreamReceived = MutableLiveData<Boolean>()
    val isStreamReceived: LiveData<Boolean>
        get() = _isStreamReceived

    private val _isSubscriberDropped = MutableLiveData<Boolean>()
    val isSubscriberDropped: LiveData<Boolean>
        get() = _isSubscriberDropped

    private val _isPublisherDisconnected = MutableLiveData<Boolean>()
    val isPublisherDisconnected: LiveData<Boolean>
        get() = _isPublisherDisconnected

    /**
     * Remote streams still in the session, in arrival order; onStreamDropped resubscribes to index
     * 0 when the shown stream goes away.
     */
    private var mStreams: ArrayList<Stream>? = null

    /**
     * Filled by createToken on success and read in connectingToTheSession; calling that method
     * earlier throws, and its catch turns the exception into showError.
     */
    private lateinit var sessionId: String
    private lateinit var token: String

    lateinit var subscriberListener: SubscriberKit.SubscriberListener
    lateinit var subscriberStreamListener: SubscriberKit.StreamListener

    /**
     * Every LiveData here gets an initial value, so observers do not start from an unset state;
     * isPublisherDisconnected is the one flag left without one.
     */
    init {
        _publisherView.value = null
        _subscriberView.value = null
        _isSubscriberDropped.value = false

        clearErrorStatus()
        mStreams = ArrayList()

        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(init): View is visible")


        // These listeners are lateinit properties declared above. They are set here so they
        // exist before subscribeToStream attaches them to any Subscriber.
        subscriberListener = object : SubscriberKit.SubscriberListener {
            override fun onConnected(subscriberKit: SubscriberKit) {
                Log.d(
                    LOG_TAG, "onConnected: Subscriber connected. Stream: "
                            + subscriberKit.stream.streamId
                )
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(subscriberListener): patient onConnected")
            }

            override fun onDisconnected(subscriberKit: SubscriberKit) {
                Log.d(LOG_TAG, "onDisconnected: Subscriber disconnected. Stream: " + subscriberKit.stream.streamId)
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(subscriberListener): patient onDisconnected")
            }

            override fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError) {
                val message = "SubscriberKit onError: " + opentokError.message
                Log.e(LOG_TAG, message)
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", opentokError.message, "","Method(subscriberListener): patient onError")
            }
        }

        subscriberStreamListener = object : SubscriberKit.StreamListener {
            override fun onReconnected(subscriber: SubscriberKit?) {
                Log.d(LOG_TAG, "onReconnected - SubscriberKit.StreamListener")
                // A reconnected subscriber counts as a live stream again. The view is cleared and
                // then reset, so observers first get null and can detach the old view before
                // attaching the new one.
                _isStreamReceived.value = true
                _subscriberView.value = null
                _subscriberView.value = subscriber?.view
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(subscriberStreamListener): patient onReconnected")
            }

            override fun onDisconnected(subscriber: SubscriberKit?) {
                Log.d(LOG_TAG, "onDisconnected - SubscriberKit.StreamListener")
                // Only flags the loss; mSubscriber is kept, so onReconnected above can bring its
                // view back.
                _isStreamReceived.value = false
                _isSubscriberDropped.value = true
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(subscriberStreamListener): patient onDisconnected")
            }
        }
    }

    /**
     * Resets the progress, error, permission, stream and disconnect flags to false, both for the
     * initial state and before a retry; isSubscriberDropped and isPublisherDisconnected are not
     * touched here.
     */
    fun clearErrorStatus(){
        _isRemoveSessionInProgress.value = false
        _showError.value = false
        _showPermissionDialog.value = false
        _isConnectInProgress.value = false
        _isStreamReceived.value = false
        _wasSessionDisconected.value = false
    }

    /**
     * Pending requests are disposed first, so a late createToken result cannot connect again after
     * teardown. The session is then disconnected and the held views are released, so the ViewModel
     * no longer keeps the SDK's views.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        disconnectSession()
        _publisherView.value = null
        _subscriberView.value = null
        mSubscriber = null
    }

    /** Connection events Time out reconnection */
    private fun setReconnectionListener() {
        // These callbacks cover drops of this device's own connection. The publisher flag mirrors
        // the drop, and on recovery the "reconnected" signal with data "doctor" tells the other
        // participants that the doctor is back.
        vonageSession.setReconnectionListener(object : Session.ReconnectionListener {
            override fun onReconnecting(session: Session?) {
                Log.d(LOG_TAG, "onReconnecting - Session.ReconnectionListener")
                _isPublisherDisconnected.value = true
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(setReconnectionListener): onReconnecting Doctor")
            }

            override fun onReconnected(session: Session?) {
                Log.d(LOG_TAG, "onReconnected - Session.ReconnectionListener")
                _isPublisherDisconnected.value = false
                // Re-posts the publisher view so the screen can attach its preview again.
                _publisherView.value = publisher.view
                vonageSession.sendSignal("reconnected", "doctor")
                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(setReconnectionListener): onReconnected Doctor")
            }
        })
    }

    /** CHECKING PERMISSIONS*/
    fun checkPermissions(){
        val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val audioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        // Camera and microphone must both be granted. If either is missing, the screen is asked to
        // show the permission dialog and no token is requested, so checkPermissions has to run
        // again after the user answers.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED) {
            createToken()
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(checkPermissions): permissions granted")
        }
        else {
            _showPermissionDialog.value = true
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(checkPermissions): permissions not granted")
        }
    }

    /**
     * Builds a new Session from the key and the sessionId fetched by createToken. Both listeners
     * are attached before connect so no early callback is missed, and then it connects with the
     * token; success arrives later through onConnected, not here.
     */
    fun connectingToTheSession() {
        try{
            vonageSession = Session.Builder(
                context, getVonageApiKey(), sessionId
            ).build()
            vonageSession.setSessionListener(this)
            setReconnectionListener()
            vonageSession.connect(token)
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(connectingToTheSession): doctor connecting sessionId: $sessionId")
        } catch (e: Exception) {
            _isConnectInProgress.value = false
            _showError.value = true
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "videocall",
                "Call",
                e.message,
                "",
                "Method(connectingToTheSession): doctor connecting error"
            )
        }
    }

    /**
     * Does nothing if no session was ever built. The "disconnected" signal with data "doctor" is
     * sent before disconnect, so it still goes out over the open connection.
     */
    private fun disconnectSession(){
        if (::vonageSession.isInitialized) {
            vonageSession.sendSignal("disconnected", "doctor")
            vonageSession.disconnect()
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(disconnectSession): doctor disconnect")
        }
    }

    /**
     * Forwards the screen's lifecycle to the SDK; both this and pauseSession do nothing before a
     * session exists.
     */
    fun resumeSession() {
        if (::vonageSession.isInitialized) {
            vonageSession.onResume()
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(resumeSession): doctor resume session")
        }
    }

    fun pauseSession() {
        if (::vonageSession.isInitialized) {
            vonageSession.onPause()
            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(resumeSession): doctor pause session")
        }
    }

    fun cycleCamera(){
        if (::publisher.isInitialized) publisher.cycleCamera()
    }

    // Button functionality
    fun setCamera(camStatus: Boolean) {
        // The flag means the button is in its off state, so it is inverted: setCamera(true) sets
        // publishVideo to false and stops sending video.
        if (::publisher.isInitialized) publisher.publishVideo = !camStatus
    }

    fun setAudio(audioStatus: Boolean) {
        // Uses the same inversion as setCamera: setAudio(true) mutes the microphone and
        // setAudio(false) sends audio again.
        if (::publisher.isInitialized) publisher.publishAudio = !audioStatus
    }

    // Create token to make session
    fun createToken() {
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // LiveData.setValue requires.
        _isConnectInProgress.value = true
        compositeDisposable.add(
            telemedRepository.createToken(tokenParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<TelemedTokenDto>() {
                    override fun onSuccess(tokenDto: TelemedTokenDto) {
                        // Both fields must be stored before connectingToTheSession, which reads
                        // them.
                        sessionId = tokenDto.sessionId
                        token = tokenDto.token
                        _isConnectInProgress.value = false
                        connectingToTheSession()
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(createToken): onSuccess")
                    }

                    override fun onError(e: Throwable) {
                        // Reports the failure twice, once as a general error event and once in the
                        // same videocall trail as the other steps. It then drops the progress
                        // state and shows the error.
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "Error",
                            "Video Consult - Call",
                            e.message,
                            "Call",
                            "createToken - onError"
                        )
                        _isConnectInProgress.value = false
                        _showError.value = true
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", e.message, "","Method(createToken): onError")
                    }
                })
        )
    }

    // Delete session to DB
    fun deleteSessionRoom() {
        // With no record id nothing happens at all: the session is not disconnected and
        // wasSessionDisconected stays false.
        if (sessionDBId != 0) {
            _isRemoveSessionInProgress.value = true
            compositeDisposable.add(
                telemedRepository.deleteSession(sessionDBId.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                        // The video session is disconnected only after the backend record has been
                        // removed, and then the screen is told the call ended.
                        override fun onSuccess(session: Boolean) {
                            disconnectSession()
                            _isRemoveSessionInProgress.value = false
                            _wasSessionDisconected.value = true
                            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "", "Method(deleteSessionRoom): onSuccess")
                        }
                        override fun onError(e: Throwable) {
                            _isRemoveSessionInProgress.value = false
                            // On failure the screen is still told the session ended, and the
                            // video session is disconnected as well.
                            disconnectSession()
                            _wasSessionDisconected.value = true
                            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", e.message, "","Method(deleteSessionRoom): onError")
                        }
                    })
            )
        }
    }

    /** VONAGE FUNCTIONS */
    override fun onConnected(session: Session?) {
        // Runs once the session has connected. The local publisher is built with default settings,
        // registered for its own callbacks and posted to the screen before it is published.
        publisher = Publisher.Builder(context)
            .build()
        publisher.setPublisherListener(this)
        _publisherView.value = publisher.view

        // On a GLSurfaceView the preview is drawn above other surfaces, so it stays visible over
        // the subscriber's full-size video.
        if (publisher.view is GLSurfaceView) {
            (publisher.view as GLSurfaceView).setZOrderOnTop(true)
        }

        // Fill scaling crops the video to cover the whole view instead of letterboxing it;
        // subscribeToStream uses the same style.
        publisher.renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
            BaseVideoRenderer.STYLE_VIDEO_FILL
        )
        MixPanelAnalytics.trackVideoConsultPhysicianJoined()
        NewRelicManager.trackAppScreenCustomEvent("onConnected", "Video Consult - Call")
        // Publishing comes last, after the view and the style are set; with a null session nothing
        // is published.
        session?.publish(publisher)
        Log.d(LOG_TAG, "onConnected - Session.SessionListener")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onConnected): doctor session connected")
    }

    /**
     * Drops the subscriber and the stream list, so a later connect starts empty; the views and
     * flags keep their values.
     */
    override fun onDisconnected(session: Session?) {
        mSubscriber = null
        mStreams?.clear()
        Log.d(LOG_TAG, "onDisconnected - Session.SessionListener")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onDisconnected): doctor session disconnected")
    }

    /**
     * Subscribes before the stream is added to mStreams, so on first arrival subscribeToStream
     * finds it absent and skips its unsubscribe step. Each new stream replaces the shown
     * subscriber, so when two remote streams arrive, the later one is shown.
     */
    override fun onStreamReceived(session: Session?, stream: Stream?) {
        Log.d(LOG_TAG, "onStreamReceived - Session.SessionListener: " + stream?.streamId)
        subscribeToStream(session, stream, false)
        stream?.let {
            mStreams?.add(it)
        }
        // Sends this app's version string to the other side over the session signal channel, once
        // for each received stream.
        session?.sendSignal("appVersion", "2.43.10")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onStreamReceived): patient in the call")
    }

    // SUBSCRIBER TO STREAM

    private fun subscribeToStream(
        session: Session?,
        stream: Stream?,
        isSubscribed: Boolean
    ) {
        // A fresh Subscriber is built every time, and the listeners created in init are attached
        // to it before it is subscribed.
        mSubscriber = Subscriber.Builder(context, stream).build()
        mSubscriber?.renderer?.setStyle(
            BaseVideoRenderer.STYLE_VIDEO_SCALE,
            BaseVideoRenderer.STYLE_VIDEO_FILL
        )
        MixPanelAnalytics.trackVideoConsultStarted()
        mSubscriber?.setSubscriberListener(subscriberListener)
        mSubscriber?.setStreamListener(subscriberStreamListener)

        try {
            // Runs only when the stream is already known, which is the resubscribe path from
            // onStreamDropped. Any failure is logged and recorded to New Relic, and the
            // subscription still goes ahead.
            if (mStreams?.contains(stream) == true) session?.unsubscribe(mSubscriber)
        } catch (e: Exception) {
            Log.d(LOG_TAG, "subscribeToStream - Error: ${e.message}")
            NewRelic.recordHandledException(e)
        }

        session?.subscribe(mSubscriber)

        // Marks the stream as live and posts its view to the screen.
        mSubscriber?.let {
                _isStreamReceived.value = true
                _subscriberView.value = null // reset the view before publishing the new one
                _subscriberView.value = it.view
        }
    }

    /**
     * The stream is removed from the list first, so the resubscribe below picks another stream.
     * Example: with streams [A, B] and B shown, if B drops the list becomes [A], mSubscriber is
     * cleared and A is subscribed; if A drops instead, only the list changes.
     */
    override fun onStreamDropped(session: Session?, stream: Stream?) {
        Log.d(LOG_TAG, "onStreamDropped - Session.SessionListener: " + stream?.streamId)
        stream?.let {
            mStreams?.remove(it)
        }

        if (mSubscriber != null) {
            val subscriberStream = mSubscriber!!.stream
            // Streams are compared with equals, so when a stream other than the shown one drops,
            // the screen is not touched.
            if (subscriberStream != null && subscriberStream == stream) {
                Log.d(LOG_TAG, "onStreamDropped - OK")

                _isStreamReceived.value = false

                if (mSubscriber != null) {
                    mSubscriber = null
                    _isSubscriberDropped.value = true
                    mStreams?.let {
                        // With no other stream left, the screen keeps isSubscriberDropped true and
                        // there is no subscriber.
                        if(it.isNotEmpty()) {
                            subscribeToStream(session, it[0], true)
                        }
                    }
                }
            }
        }
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onStreamDropped): patient out the call")
    }

    /**
     * A session error only shows the error state; the session is not disconnected or retried here.
     */
    override fun onError(session: Session?, error: OpentokError?) {
        Log.d(LOG_TAG, "onError - Session.SessionListener")
        Log.e(LOG_TAG, "error in onerror stream vonage message: ${error?.message}")
        _showError.value = true;
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", error?.message, "","Method(onError): doctor session error")
    }

    /**
     * The publisher's stream creation and destruction are only logged and reported, not reflected
     * in LiveData.
     */
    override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
        Log.d(LOG_TAG, "onStreamCreated - PublisherKit.PublisherListener")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onStreamCreated): doctor stream created")
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) {
        Log.d(LOG_TAG, "onStreamDestroyed - PublisherKit.PublisherListener")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", "", "","Method(onStreamDestroyed): doctor stream destroyed")
    }

    /**
     * A publisher error shows the same error state as a session error.
     */
    override fun onError(publisherKit: PublisherKit?, error: OpentokError?) {
        _showError.value = true;
        Log.e("VM", "error in onerror publisher vonage message: ${error?.message}")
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Call", error?.message, "","Method(onError): onError doctor publisher")
    }
}
