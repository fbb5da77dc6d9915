/*
 * Drives the login code confirmation screen by exposing LiveData flags for the resend label, the
 * SMS and call resend buttons, the countdown text, the success image and sign-in errors. A
 * CountDownTimer hides the resend buttons for a period and then shows them again. In one path,
 * startUserLogin loads remote configs and then finishUserLogin stores the user and posts
 * loginLiveData. In the other path, canSendCodeThroughCall starts a "tts" verification,
 * validateExternalCode trades the code for a custom token, and signInWithCustomToken signs in and
 * then sends the push token. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared in onCleared.
 */
package com.lannozo.login

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannozo.R
import com.lannozo.analytics.MixPanelCore
import com.lannozo.analytics.braze.BrazeCore
import com.lannozo.configs.RemoteConfigsManager
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.UserDto
import com.lannozo.dtos.UserKeysDto
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.manager.UserManager
import com.lannozo.repository.AuthExternalVerificationRepository
import com.lannozo.repository.AuthExternalVerificationRepositoryContract
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import com.lannozo.utils.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class LoginValidationViewModel(application: Application) : AndroidViewModel(application) {

    private val apiService = ServiceGenerator.createService(MyApiEndpointInterface::class.java)
    private val context = application.applicationContext
    private val compositeDisposable = CompositeDisposable()
    val loginLiveData = MutableLiveData<Boolean>()
    val sendNotificationLiveData = MutableLiveData<Boolean>()
    private val _showResendOptionsLabel = MutableLiveData<Boolean>()
    private val _showResendCodeBySms = MutableLiveData<Boolean>()
    private val _showResendCodeByCall = MutableLiveData<Boolean>()
    private val _imgValidationSuccess = MutableLiveData<Boolean>()
    private val _showResendOptionsTimer = MutableLiveData<Boolean>()
    private val _updateResendOptionsTimer = MutableLiveData<String>()
    private val _errorInSignIn = MutableLiveData<Throwable?>()
    private val _updateResendOptionsLabel = MutableLiveData<Int>()
    private var repository: LoginRepository
    private var userRepository: UserRepository
    private var externalVerificationRepo: AuthExternalVerificationRepositoryContract

    val showResendOptionsLabel: LiveData<Boolean>
        get() = _showResendOptionsLabel
    val showResendCodeBySms: LiveData<Boolean>
        get() = _showResendCodeBySms
    val showResendCodeByCall: LiveData<Boolean>
        get() = _showResendCodeByCall
    val imgValidationSuccess: LiveData<Boolean>
        get() = _imgValidationSuccess
    val showResendOptionsTimer: LiveData<Boolean>
        get() = _showResendOptionsTimer
    val updateResendOptionsTimer: LiveData<String>
        get() = _updateResendOptionsTimer
    val errorInSignIn: LiveData<Throwable?>
        get() = _errorInSignIn
    val updateResendOptionsLabel: LiveData<Int>
        get() = _updateResendOptionsLabel

    /**
     * Sets every flag to its starting state and then starts a 16-second countdown with the resend
     * buttons hidden. Because init uses setValue, the ViewModel must be created on the main
     * thread.
     */
    init {
        repository = LoginRepositoryImpl(context, apiService)
        userRepository = TonicApplication.getUserRepository()
        externalVerificationRepo = AuthExternalVerificationRepository()
        _showResendOptionsLabel.value = true
        _showResendCodeBySms.value = false
        _showResendCodeByCall.value = false
        _imgValidationSuccess.value = false
        _showResendOptionsTimer.value = false
        _updateResendOptionsTimer.value = ""
        _updateResendOptionsLabel.value = R.string.registration_confirmation_code_resend
        _errorInSignIn.value = null
        startResendCodeTimer(
            clickedInResendOptions = true,
            milliSeconds = SIXTEEN_SECONDS,
            type = PhoneValidationType.NONE
        )
    }

    /**
     * Holds the timer from the latest startResendCodeTimer call, and that is the timer cancelTimer
     * stops. init always assigns it, so cancelTimer cannot hit an uninitialized property.
     */
    private lateinit var timer: CountDownTimer

    /**
     * Packs the four arguments into ValidationData and returns the repository's LiveData
     * unchanged, so the caller observes it for the Resource<UserDto> result.
     */
    fun sendValidationData(
        phoneCode: String,
        phone: String,
        identifier: String,
        userKeysDto: UserKeysDto
    ): MutableLiveData<Resource<UserDto>> {
        return repository.sendValidationData(
            ValidationData(
                phoneCode,
                phone,
                identifier,
                userKeysDto
            )
        )
    }

    fun getUserDetails(idToken: String, userId: Long): MutableLiveData<Resource<UserDto>> {
        return repository.getUserDetails(idToken, userId)
    }

    /**
     * Success and error both post true, so sendNotificationLiveData only says the attempt
     * finished, not whether it worked. It uses postValue because no observeOn is applied here.
     */
    fun sendNotificationToken(notificationToken: String) {
        compositeDisposable.add(
            UserManager.getInstance().sendNotificationToken(notificationToken)
                .subscribe({
                    sendNotificationLiveData.postValue(true)
                }) {
                    sendNotificationLiveData.postValue(true)
                }
        )
    }

    /**
     * The remote config result never blocks login, because both the success and the error branch
     * call finishUserLogin with the same arguments.
     */
    fun startUserLogin(
        idToken: String,
        userDetails: UserDto
    ) {
        val remoteConfigsManager = RemoteConfigsManager()
        compositeDisposable.add(
            remoteConfigsManager.retrieveUserConfigs(idToken, context)
                .subscribe({
                    finishUserLogin(idToken, userDetails)
                }) {
                    finishUserLogin(idToken, userDetails)
                }
        )
    }

    private fun finishUserLogin(token: String, user: UserDto) {
        userRepository.addUser(TonicApplication.getRealm(), user)
        TonicSharedPreferences.setEncryptedObject(user, "ENCRYPTED_USER_DTO")
        LocaleManager.setCurrentLocale(user.country, context)
        // A stored id of 0L counts as no saved user, so an id that is already saved is kept and
        // not overwritten.
        if (TonicApplication.getUserIdFromSharedPreferences() == 0L) {
            TonicApplication.saveUserIdToSharedPreferences(user.id)
        }
        if (user.uuid != null) {
            TonicApplication.saveUUIDToSharedPreferences(user.uuid)
        }
        // The specialty is saved only when the specialty and its id are both non-null.
        if (user.specialty != null && user.specialty.id != null)
            TonicApplication.saveSpecialtyToSharedPreferences(user.specialty.id)
        TonicApplication.saveCountryCodeToSharedPreferences(user.country.code)
        TonicApplication.saveEmailToSharedPreferences(user.email)
        TonicApplication.savePhoneCountryCodeToSharedPreferences(user.phoneCountryCode)
        TonicApplication.savePhoneNumberToSharedPreferences(user.phone)
        TonicApplication.saveIdTokenToSharedPreferences(token)
        TonicApplication.setPinActive(false)
        BrazeCore.setUserId(context)
        if (!TonicApplication.wasSetBrazeUserIdInMixpanelIntoSharedPreferences()) {
            //Map the Braze External User ID to MixPanel
            MixPanelCore.setBrazeExternalUserId(
                "${TonicApplication.getPhoneCountryCodeFromSharedPreferences()}${TonicApplication.getPhoneNumberFromSharedPreferences()}"
            )
        }
        // Each Braze step is guarded by its own preference flag and runs only while that flag
        // reports it has not been done yet.
        if (!TonicApplication.wasSetBrazeCustomAttributes()) {
            BrazeCore.setCustomAttributes(context, user)
        }
        if (user != null &&
            !TonicApplication.wasBrazeAttributesSettedIntoSharedPreferences()
        ) {
            BrazeCore.setAttributes(context, user)
        }
        // The success image is shown before the sign-in status is saved and loginLiveData is
        // posted.
        _imgValidationSuccess.value = true
        TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.SIGNIN.toString())
        loginLiveData.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The type chooses the label text. Only when clickedInResendOptions is true are the buttons
     * hidden, the timer shown and the tick text updated. Example: with 16000 ms the timer ticks
     * every 1000 ms and shows whole seconds by integer division, so 15999 ms is shown as "15".
     */
    fun startResendCodeTimer(
        clickedInResendOptions: Boolean,
        milliSeconds: Long,
        type: PhoneValidationType
    ) {
        when (type) {
            PhoneValidationType.NONE -> {
                _updateResendOptionsLabel.value =
                    R.string.registration_confirmation_code_resend
            }

            PhoneValidationType.SMS -> {
                _updateResendOptionsLabel.value =
                    R.string.code_resend_confirmation
            }

            PhoneValidationType.TEXT_TO_SPEECH -> {
                _updateResendOptionsLabel.value =
                    R.string.code_phone_call_confirmation
            }
        }
        if (clickedInResendOptions) {
            _showResendCodeBySms.value = false
            _showResendCodeByCall.value = false
            _showResendOptionsTimer.value = true
        }
        // CountDownTimer delivers its callbacks on the looper of the thread that starts it, so the
        // setValue calls inside require this method to be called from the main thread.
        timer = object : CountDownTimer(milliSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (clickedInResendOptions) {
                    _updateResendOptionsTimer.value = (millisUntilFinished / 1000).toString()
                }
            }

            // Whatever clickedInResendOptions was, finishing hides the timer, resets the label to
            // the default resend text and shows both resend buttons.
            override fun onFinish() {
                _showResendOptionsTimer.value = false
                _showResendOptionsLabel.value = true
                _updateResendOptionsLabel.value =
                    R.string.registration_confirmation_code_resend
                _showResendCodeBySms.value = true
                _showResendCodeByCall.value = true
            }
        }.start()
    }

    fun cancelTimer() {
        timer.cancel()
    }

    /**
     * Requests a code on the "tts" channel, and nothing in this class reacts to the result or the
     * error.
     */
    private fun startAuthExternalVerification(phoneCode: String, phoneNumber: String) {
        compositeDisposable.add(
            externalVerificationRepo.start(
                phoneCode,
                phoneNumber,
                "tts"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
        )
    }

    /**
     * verifyStatus gets the phone code with "+" removed, while start later gets it unchanged. Any
     * successful response, true or false, goes on to start, and an error ends the flow without
     * updating any LiveData.
     */
    fun canSendCodeThroughCall(phoneCode: String, phoneNumber: String) {
        compositeDisposable.add(
            externalVerificationRepo.verifyStatus(phoneCode.replace("+", ""), phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        startAuthExternalVerification(phoneCode, phoneNumber)
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * A valid code returns a custom token, which is passed straight to sign-in; a failure is
     * published through errorInSignIn.
     */
    fun validateExternalCode(phoneCode: String, phoneNumber: String, code: String) {
        compositeDisposable.add(
            externalVerificationRepo.validateExternalCode(phoneCode, phoneNumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    override fun onSuccess(customToken: String) {
                        signInWithCustomToken(customToken)
                    }

                    override fun onError(e: Throwable) {
                        _errorInSignIn.value = e
                    }
                })
        )
    }

    /**
     * After a successful sign-in it fetches the push token and sends it, which ends with
     * sendNotificationLiveData set to true; sign-in errors go to errorInSignIn.
     */
    private fun signInWithCustomToken(token: String) {
        compositeDisposable.add(
            UserManager.getInstance().signInWithCustomToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        FirebaseMessagingService.getPushToken { pushToken ->
                            sendNotificationToken(pushToken)
                        }
                    }

                    override fun onError(e: Throwable) {
                        _errorInSignIn.value = e
                    }
                })
        )
    }

    companion object {
        /**
         * The countdown length that init uses for the first timer.
         */
        val SIXTEEN_SECONDS = 16000L
    }

}
