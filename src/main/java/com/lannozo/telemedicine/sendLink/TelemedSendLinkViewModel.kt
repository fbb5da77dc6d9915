/*
 * Drives the send-link screen of a video call: it loads countries, picks one from the device phone
 * code, validates a patient number, then finds or creates a session room and sends an SMS
 * invitation. Each step runs on the IO scheduler, returns to the main thread and starts the next
 * step from its success callback, so validation, the active-session check, room creation and
 * invitation happen in that order. Results reach the UI only through LiveData flags, which
 * clearStatus resets. All subscriptions share one CompositeDisposable that is disposed when the
 * ViewModel is cleared.
 */
package com.lannozo.telemedicine.sendLink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannozo.R
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.dtos.TelemedActiveSessionDto
import com.lannozo.dtos.TelemedAppointmentDto
import com.lannozo.dtos.TelemedSessionDto
import com.lannozo.dtos.TelemedTokenParamsDto
import com.lannozo.login.CountryData
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.CountryRepositoryInterface
import com.lannozo.telemedicine.TelemedRepositoryInterface
import com.lannozo.utils.FirebaseUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class TelemedSendLinkViewModel(
    private val countryRepository: CountryRepositoryInterface,
    private val telemedRepository: TelemedRepositoryInterface
) : ViewModel() {

    /**
     * Holds every subscription so onCleared can dispose them together, and no callback writes
     * LiveData after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    var userPhoneNumber: String = ""
    var activeSessionPhoneNumber: String = ""
    /**
     * Set only when validateUserPhone succeeds; deleteSessionRoom reads it, so calling that before
     * a number has validated makes the lateinit access throw.
     */
    lateinit var clientPhoneNumber: String
    /**
     * Id of the room last created or found; 0 means none, and deleteSessionRoom sends no request
     * while it is 0.
     */
    val _currentSessionId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Built by createTokenParams from a room and replaced with an empty TelemedTokenParamsDto once
     * deleteSessionRoom's request finishes.
     */
    lateinit var tokenParams: TelemedTokenParamsDto
    var patientCountry: String = ""

    private val _allCountries: MutableLiveData<List<CountryData>?> = MutableLiveData()
    val allCountries: LiveData<List<CountryData>?> = _allCountries

    private val _countrySelected: MutableLiveData<CountryData?> = MutableLiveData()
    val countrySelected: LiveData<CountryData?> = _countrySelected

    private val _haveActiveSession: MutableLiveData<Boolean> = MutableLiveData()
    val haveActiveSession: LiveData<Boolean> = _haveActiveSession

    private val _isPhoneValid: MutableLiveData<Boolean> = MutableLiveData()
    val isPhoneValid: LiveData<Boolean> = _isPhoneValid

    private val _invalidFields: MutableLiveData<Boolean> = MutableLiveData()
    val invalidFields: LiveData<Boolean> = _invalidFields

    private val _errorMessage: MutableLiveData<Int> = MutableLiveData()
    val errorMessage: LiveData<Int> = _errorMessage

    private val _hasErrorOnInvite: MutableLiveData<Boolean> = MutableLiveData()
    val hasErrorOnInvite: LiveData<Boolean> = _hasErrorOnInvite

    private val _hasNoConnection: MutableLiveData<Boolean> = MutableLiveData()
    val hasNoConnection: LiveData<Boolean> = _hasNoConnection

    private val _isInviteInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val isInviteInProgress: LiveData<Boolean> = _isInviteInProgress

    private val _startCall: MutableLiveData<Boolean> = MutableLiveData()
    val startCall: LiveData<Boolean> = _startCall

    init {
        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(init): View is visible")
        _currentSessionId.value = 0
        clearStatus()
        loadAllCountries()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun selectPatientCountry(country: String) {
        this.patientCountry = country
    }

    /**
     * Sets every UI flag to false and the error message to 0, meaning no message;
     * validateUserPhoneNumber calls it first, so flags from a previous try do not carry over.
     */
    fun clearStatus() {
        this._isPhoneValid.value = false
        this._invalidFields.value = false
        this._errorMessage.value = 0
        this._hasErrorOnInvite.value = false
        this._hasNoConnection.value = false
        this._isInviteInProgress.value = false
        this._startCall.value = false
        this._haveActiveSession.value = false
    }

    fun clearPhoneNumberErrorStatus() {
        this._invalidFields.value = false
        this._errorMessage.value = 0
    }

    fun setSelected(country: CountryData) {
        _countrySelected.value = country
    }

    fun isShowVideoCallHelpAgain(): Boolean = TonicApplication.isCheckedShowVideoCallHelp()

    /**
     * Reads the country list off the main thread; the device-based selection runs only after the
     * list arrives, because checkDevicePhoneCode searches _allCountries.
     */
    private fun loadAllCountries() {
        compositeDisposable.add(Observable.fromCallable { countryRepository.getCountryData() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this._allCountries.value = it
                    this.checkDevicePhoneCode()
                }
        )
    }

    /**
     * Selects the first country whose code, lowercased and split on "/", contains the device phone
     * code; for code "ES/IC" the parts are "es" and "ic", so a phone code of "ic" selects it. No
     * match, or no list yet, sets the selection to null.
     */
    fun checkDevicePhoneCode() {
        val phoneCode = TonicApplication.getTonicApplication().getPhoneCode()
        val country = _allCountries.value?.firstOrNull {
            it.code?.lowercase()?.split("/")?.contains(phoneCode)!!
        }
        _countrySelected.value = country
    }

    /**
     * An empty number sets the mandatory-field error; otherwise validation starts only when the
     * selected country has a phone code, and if not, the method ends after clearing the flags.
     */
    fun validateUserPhoneNumber() {
        clearStatus()
        if (userPhoneNumber.isNotEmpty()) {
            _countrySelected.value?.let {
                it.phoneCode?.let { code ->
                    validateUserPhone(code, userPhoneNumber)
                }
            }
        } else {
            _invalidFields.value = true
            _errorMessage.value = R.string.video_call_send_link_mandatory_phone
        }
    }

    /**
     * Marks the invite as in progress and asks the repository whether the number is valid; success
     * starts the session chain, while every failure clears the progress flag.
     */
    private fun validateUserPhone(phoneCode: String, phone: String) {
        _isInviteInProgress.value = true
        compositeDisposable.add(telemedRepository.checkPhoneNumber(phoneCode, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    MixPanelAnalytics.trackVideoConsultStep2ValidNumber()
                    _isPhoneValid.value = true
                    // Joins code and number after a plus, so code "34" and number "600111222" give
                    // "+34600111222"; this full number is used for the room and the invitation.
                    clientPhoneNumber = "+${phoneCode}${phone}"
                    checkActiveSessions(clientPhoneNumber)
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(validateUserPhone): onSuccess")
                }

                override fun onError(e: Throwable) {
                    // A host-resolution failure in the message is reported as no connection rather
                    // than as an invalid number.
                    if (e.message?.contains("Unable to resolve host") == true) {
                        _isInviteInProgress.value = false
                        _hasNoConnection.value = true
                    } else {
                        MixPanelAnalytics.trackVideoConsultStep2InvalidNumber()
                        _isInviteInProgress.value = false
                        _isPhoneValid.value = false
                        _invalidFields.value = true
                        _errorMessage.value = R.string.video_call_send_link_invalid_phone
                    }
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient",e.message,"","Method(validateUserPhone): onError")
                }
            })
        )
    }

    /**
     * Fills tokenParams with the room's sessionId, the stored user id as text and the user's role;
     * both the new-room and existing-room paths call it.
     */
    private fun createTokenParams(session: TelemedSessionDto) {
        tokenParams = TelemedTokenParamsDto().apply {
            sessionId = session.sessionId
            clientId = TonicApplication.getUserIdFromSharedPreferences().toString()
            role = FirebaseUtils.getUserRole()
        }
    }

    /**
     * Asks for this user's open rooms: with none, a new room is created for the patient; otherwise
     * the UI is told a room exists and no invitation is sent from here.
     */
    private fun checkActiveSessions(patientPhone: String) {
        val userId = TonicApplication.getUserIdFromSharedPreferences()
        compositeDisposable.add(telemedRepository.checkActiveSession(userId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<TelemedActiveSessionDto>() {
                override fun onSuccess(activeSession: TelemedActiveSessionDto) {
                    if (activeSession.results.isEmpty()) {
                        createSessionRoom(patientPhone)
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(checkActiveSessions): onSuccess without active session")
                    } else {
                        // The room name comes from the first result, while the id and token below
                        // come from the last result, so they refer to the same room only when
                        // there is one result.
                        activeSessionPhoneNumber = activeSession.results[0].roomName
                        _haveActiveSession.value = true
                        val session = activeSession.results[activeSession.results.size - 1]
                        _currentSessionId.value = session.id
                        createTokenParams(session)
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(checkActiveSessions): onSuccess with active session")
                    }
                }

                override fun onError(e: Throwable) {
                    _isInviteInProgress.value = false
                    _hasErrorOnInvite.value = true
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient", e.message, "", "Method(checkActiveSessions): onError")
                }
            })
        )
    }

    /**
     * Creates a room for the patient and, on success, records its token parameters and id before
     * sending the invitation, so a later deleteSessionRoom targets this room.
     */
    private fun createSessionRoom(patientPhone: String) {
        val userId = TonicApplication.getUserIdFromSharedPreferences()
        compositeDisposable.add(telemedRepository.createSession(patientPhone, userId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<TelemedSessionDto>() {
                override fun onSuccess(session: TelemedSessionDto) {
                    createTokenParams(session)
                    _currentSessionId.value = session.id
                    sendAppointmentInvitation(session.sessionId, patientPhone, false)
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(createSessionRoom): onSuccess")
                }

                override fun onError(e: Throwable) {
                    _isInviteInProgress.value = false
                    _hasErrorOnInvite.value = true
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient", e.message, "", "Method(createSessionRoom): onError")
                }
            })
        )
    }

    /**
     * Replaces the current room: it deletes it by id, then creates a new one for clientPhoneNumber
     * whether the delete succeeds or fails. With no known id (0) it only sets the progress flag.
     */
    fun deleteSessionRoom() {
        _isInviteInProgress.value = true
        if (_currentSessionId.value != 0) {
            compositeDisposable.add(telemedRepository.deleteSession(_currentSessionId.value.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(session: Boolean) {
                        tokenParams = TelemedTokenParamsDto()
                        createSessionRoom(clientPhoneNumber)
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(deleteSessionRoom): onSuccess")
                    }
                    override fun onError(e: Throwable) {
                        tokenParams = TelemedTokenParamsDto()
                        createSessionRoom(clientPhoneNumber)
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient", e.message, "", "Method(deleteSessionRoom): onError")
                    }
                })
            )
        }
    }

    /**
     * Creates an appointment for the room; createSessionRoom passes forwardSMS as false. The
     * progress flag is cleared on every outcome.
     */
    private fun sendAppointmentInvitation(sessionId: String, patientPhone: String, forwardSMS: Boolean) {
        compositeDisposable.add(telemedRepository.createAppointment(sessionId, patientPhone, forwardSMS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<TelemedAppointmentDto>() {
                override fun onSuccess(appointmentDto: TelemedAppointmentDto) {
                    _isInviteInProgress.value = false
                    // A response with smsSent false counts as a failed invite, the same as an
                    // error, and the call is not started.
                    if (appointmentDto.smsSent) {
                        MixPanelAnalytics.trackVideoConsultStep3SendSms(patientCountry, appointmentDto.clientId, sessionId)
                        // Stores the number the invite went to before startCall tells the UI to
                        // begin the call.
                        clientPhoneNumber = patientPhone
                        _startCall.value = true
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient", "", "", "Method(sendAppointmentInvitation): onSuccess invite sent")
                    } else {
                       _hasErrorOnInvite.value = true
                        NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient","","","Method(sendAppointmentInvitation): onSuccess invite not sent")
                    }
                }

                override fun onError(e: Throwable) {
                    _isInviteInProgress.value = false
                    _hasErrorOnInvite.value = true
                    NewRelicManager.trackAppScreenErrorCustomEvent("videocall", "Sendlink to patient", e.message, "", "Method(sendAppointmentInvitation): onError")
                }
            })
        )
    }
}
