/*
 * Holds the start-call screen's status and sends an appointment invitation through the
 * telemedicine repository. The screen fills tokenParams, clientPhoneNumber and forwardSMS, and
 * sendAppointmentInvitation reads them and marks the invite as in progress. It runs the request on
 * the IO scheduler and handles the result on the main thread, clearing the in-progress flag and
 * raising the error or no-connection flag on failure. The status flags start false through
 * clearStatus in init, and each request is held in a composite disposable that is cleared with the
 * view model.
 */
package com.lannozo.telemedicine.startCall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannozo.dtos.TelemedAppointmentDto
import com.lannozo.dtos.TelemedTokenParamsDto
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.telemedicine.TelemedRepositoryInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class TelemedStartCallViewModel(
    private val telemedRepository: TelemedRepositoryInterface
) : ViewModel() {

    /**
     * The session id sent with the invitation is read from this value.
     */
    val tokenParams = MutableLiveData<TelemedTokenParamsDto>()
    val clientPhoneNumber = MutableLiveData<String>()
    val sessionId = MutableLiveData<Int>()
    val forwardSMS = MutableLiveData<Boolean>()

    /**
     * Gathers the invitation subscriptions so onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _wasCallStarted = MutableLiveData<Boolean>()
    val wasCallStarted: LiveData<Boolean> = _wasCallStarted

    private val _isInviteInProgress = MutableLiveData<Boolean>()
    val isInviteInProgress: LiveData<Boolean> = _isInviteInProgress

    private val _hasErrorOnInvite = MutableLiveData<Boolean>()
    val hasErrorOnInvite: LiveData<Boolean> = _hasErrorOnInvite

    private val _hasNoConnection = MutableLiveData<Boolean>()
    val hasNoConnection: LiveData<Boolean> = _hasNoConnection

    init {
        // Sets every status flag to false first, so observers never receive null for them.
        clearStatus()
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Start call", "", "", "Method(init): View is visible")
    }

    /**
     * Resets all four status flags to false; init relies on it for their starting values.
     */
    fun clearStatus() {
        _wasCallStarted.value = false
        _isInviteInProgress.value = false
        _hasErrorOnInvite.value = false
        _hasNoConnection.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of any pending request so its callbacks no longer write to LiveData after the
        // screen is gone.
        compositeDisposable.clear()
    }

    fun startCall() {
        // Only raises the flag, so opening the call is left to whoever observes wasCallStarted.
        _wasCallStarted.value = true
    }

    fun sendAppointmentInvitation() {
        // If any of the three inputs is still null, nothing happens and no flag changes; the !!
        // reads below rely on this check.
        if (tokenParams.value != null && clientPhoneNumber.value != null && forwardSMS.value != null) {
            _isInviteInProgress.value = true

            // Results are observed on the main thread because the callbacks assign LiveData.value,
            // which must be set there.
            compositeDisposable.add(
                telemedRepository.createAppointment(
                    tokenParams.value!!.sessionId,
                    clientPhoneNumber.value!!,
                    forwardSMS.value!!
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<TelemedAppointmentDto>() {
                        override fun onSuccess(appointmentDto: TelemedAppointmentDto) {
                            _isInviteInProgress.value = false
                            // A successful response can still report that the SMS was not sent,
                            // and that counts as an invite error.
                            if (!appointmentDto.smsSent) {
                                _hasErrorOnInvite.value = true
                                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Start call", "", "", "Method(sendAppointmentInvitation): onSuccess invite not sent")
                            } else {
                                NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Start call", "", "", "Method(sendAppointmentInvitation): onSuccess invite sent")
                            }
                        }

                        override fun onError(e: Throwable) {
                            // A message containing "Unable to resolve host" comes from a failed
                            // host lookup and is shown as no connection. Any other failure,
                            // including one with a null message, is a generic invite error.
                            if (e.message?.contains("Unable to resolve host") == true) {
                                _isInviteInProgress.value = false
                                _hasNoConnection.value = true
                            } else {
                                _isInviteInProgress.value = false
                                _hasErrorOnInvite.value = true
                            }
                            // Both failure branches are reported to New Relic along with the
                            // throwable's message.
                            NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Start call", e.message, "", "Method(sendAppointmentInvitation): onError")
                        }
                    })
            )
        }
    }
}
