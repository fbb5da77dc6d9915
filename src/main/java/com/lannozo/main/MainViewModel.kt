/*
 * Backs the main screen: it loads the current user, publishes the user and several screen flags as
 * LiveData, and keeps analytics identities in step with that user. getUser tries a chain of
 * sources in order: encrypted shared preferences, then the Realm database, then the API. A user
 * found in a later source is cached back into the earlier stores, and each delivered user then
 * passes through the analytics and registration steps. Jobs section visibility comes from two
 * inputs: remote config, read by checkJobsSectionThroughRemoteConfig, and home-content broadcasts
 * received while registerReceiver is active. A remote-config hide blocks the broadcasts through
 * _hideJobsThroughRemoteConfigs. Rx work lives in compositeDisposable and coroutine work in
 * homeJob, and onCleared stops both.
 */
package com.lannozo.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.analytics.MixPanelCore
import com.lannozo.analytics.braze.BrazeCore
import com.lannozo.analytics.instrumentation.AppEvent
import com.lannozo.analytics.instrumentation.AppFeature
import com.lannozo.analytics.instrumentation.SidebarProperty
import com.lannozo.appreview.AppReviewFeature
import com.lannozo.appreview.AppReviewResult
import com.lannozo.branch.BranchCustomEvents
import com.lannozo.configs.TonicRemoteConfigs
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.UserDto
import com.lannozo.manager.AppReviewManager
import com.lannozo.manager.InstrumentationManager
import com.lannozo.manager.LocaleManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.InstrumentationRepository
import com.lannozo.repository.JobsRepository
import com.lannozo.repository.PushRepository
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.services.UserService
import com.lannozo.utils.DateUtils
import com.lannozo.utils.NetworkUtils
import com.lannozo.utils.PushNotificationHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The context drives WorkManager, Braze, locale lookup and the local broadcast manager, so it must
 * stay valid for the whole life of the view model.
 */
class MainViewModel(private val context: android.content.Context,
                    private val userRepository: UserRepository,
                    private val instRepository: InstrumentationRepository) : androidx.lifecycle.ViewModel() {

    /**
     * Holds the Rx subscriptions made by checkInAppReview, informAppReviewDisplayed and getUser,
     * so that onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _userDto = MutableLiveData<UserDto>()
    private val _showAppReview = MutableLiveData<Boolean>()
    private val _appReviewTitle = MutableLiveData<String>()
    private val _hideJobsSection = MutableLiveData<Boolean>()
    private val _isJobsBadgeVisible = MutableLiveData<Boolean>()
    /**
     * A SupervisorJob lets one failed child coroutine of coroutineScope fail without cancelling
     * its siblings; cancelling it in onCleared stops all of that work on the IO dispatcher.
     */
    private val homeJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(homeJob + Dispatchers.IO)
    /**
     * The action mReceiver filters on; a sender must use this exact string for its broadcast to
     * arrive.
     */
    private val JOBS_SECTION_RECEIVER = "JOBS_SECTION_RECEIVER"
    /**
     * Set only by checkJobsSectionThroughRemoteConfig; while it is true, broadcasts from home
     * content cannot change the jobs section visibility.
     */
    var _hideJobsThroughRemoteConfigs = false
    /**
     * Created on first use by syncJobsBadges or clearJobsBadgeStatus, whichever comes first.
     */
    private lateinit var jobsRepository: JobsRepository

    /**
     * init call and getters for the LiveData's objects
     */
    init {

        // Defaults give observers a value before any async work finishes; setting .value directly
        // requires that the view model be built on the main thread.
        _hideJobsSection.value = false
        _showAppReview.value = false
        _appReviewTitle.value = ""
        _isJobsBadgeVisible.value = false

        // Runs on every construction; the KEEP policy in scheduleRenewToken means a second
        // construction does not restart an already scheduled worker.
        scheduleRenewToken()
        getIpAdress()
    }

    fun getUserDto(): LiveData<UserDto> {
        return _userDto
    }

    fun getShowAppReview(): LiveData<Boolean> {
        return _showAppReview
    }

    fun getAppReviewTitle(): LiveData<String> {
        return _appReviewTitle
    }

    fun getHideJobsSection(): LiveData<Boolean> {
        return _hideJobsSection
    }

    /**
     * clear all disposables used in this viewmodel
     */
    override fun onCleared() {
        // clear() disposes the current subscriptions but leaves the container usable; the two
        // shared managers are also told to release their own work here.
        super.onCleared()
        InstrumentationManager.clearDisposable()
        AppReviewManager.clear()
        compositeDisposable.clear()
        homeJob.cancel()
    }

    /**
     * Use this method to track drawer analytics events
     */
    fun sendDrawerEvent(feature: AppFeature, event: AppEvent,
                           itemId: Int) {
        // The sidebar property is derived from the clicked item id and sent with a UTC timestamp.
        val property = SidebarProperty.getDrawerProperty(itemId)
        // The !! throws if DateUtils returns null, so this method depends on the UTC lookup
        // succeeding.
        val time = DateUtils.getTimeInMillis("UTC")
        InstrumentationManager.trackDrawerEvent(feature.description, event.description,
                property, time!!)
    }

    fun checkInAppReview() {
        // The !! throws when there is no stored id token; the review check runs only while the
        // token is unexpired, otherwise the case is only logged to New Relic.
        if (!Auth.isTokenExpired(TonicApplication.getIdToken()!!)) {
            val disposable =
                AppReviewManager.checkAppReview(AppReviewFeature.SIDE_BAR.description)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<AppReviewResult>() {
                        override fun onSuccess(appReviewResult: AppReviewResult) {
                            // Both branches publish the show flag and title exactly as received.
                            if (appReviewResult.show && !appReviewResult.title.isBlank()) {
                                _showAppReview.value = appReviewResult.show
                                _appReviewTitle.value = appReviewResult.title
                            } else {
                                _showAppReview.value = appReviewResult.show
                                _appReviewTitle.value = appReviewResult.title
                            }
                        }

                        // Any failure hides the review prompt and clears its title.
                        override fun onError(e: Throwable) {
                            _showAppReview.value = false
                            _appReviewTitle.value = ""
                        }
                    })
            compositeDisposable.add(disposable)
        } else {
            NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token", "HomeView", "", "",
                    "Method(checkInAppReview): Token is expired")
        }
    }

    fun informAppReviewDisplayed(wasShown: Boolean) {
        // Fire-and-forget: no result handling is attached, and the subscription is kept only so
        // onCleared can dispose it.
        val disposable: Disposable =
            AppReviewManager.informAppReviewWasShown(wasShown).subscribeOn(Schedulers.io()).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * get user details
     */
    fun getUser() {
        // Fallback chain: the prefs JSON is parsed first. If that errors, Realm is read; if Realm
        // also errors, for example because it returns no user, the API is called. Because
        // observeOn comes before onErrorResumeNext, the fallback sources are subscribed on the
        // main thread that delivered the error, which is why the .value write in doOnNext works.
        compositeDisposable.add(getUserFromSharedPrefs().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .onErrorResumeNext { _: Throwable ->
                getUserFromRealmDB().doOnNext { user ->
                    _userDto.value = user
                    // Re-caches the Realm user in encrypted prefs so that the next getUser
                    // succeeds at the first step.
                    TonicSharedPreferences.setEncryptedObject(user, "ENCRYPTED_USER_DTO")
                }.onErrorResumeNext { _: Throwable ->
                    NewRelic.recordHandledException(Exception("Error when try to get user from Realm"), hashMapOf<String, Any>("custom_action_name" to "Error Get user details ViewModel"))
                    // After Realm fails, the API result is written to both prefs and Realm so that
                    // later calls stop at an earlier source.
                    getUserFromApi().doOnNext { user ->
                        TonicSharedPreferences.setEncryptedObject(user, "ENCRYPTED_USER_DTO")
                        userRepository?.updateUser(TonicApplication.getRealm(), user)
                    }
                }
            }.subscribe({ user ->
                _userDto.value = user
                // Every delivered user, from any source, runs these steps in this order: phone
                // caching, Mixpanel identity, Braze, Mixpanel people properties, then the
                // registration flag.
                savePhoneNumbers(user)
                identifyUserPhoneNumber(user)
                setBrazeAttributes(user)
                setMixPanelPeopleProps(user)
                setBrazeCustomAttributes(user)
                firstTimeOpeningFromRegistration(user)
            }, { throwable ->
                NewRelic.recordHandledException(Exception(throwable.message), hashMapOf<String, Any>("custom_action_name" to "Error Get user details ViewModel"))
            }))
    }

    /**
     * get user from encrypted shared preferences
     * @return Observable<UserDto>
     */
    fun getUserFromSharedPrefs(): Observable<UserDto> {
        // The JSON is read as soon as this method is called, but parsing waits until subscription,
        // so a Gson failure arrives as an Observable error that triggers the fallback.
        val userJson = TonicSharedPreferences.getEncryptedObjectJson("ENCRYPTED_USER_DTO") as String
        return Observable.fromCallable<UserDto> { Gson().fromJson<UserDto>(userJson, UserDto::class.java) }
    }

    /**
     * get user from Realm
     * @return Observable<UserDto>
     */
    fun getUserFromRealmDB(): Observable<UserDto> {
        // In RxJava 2 a null from fromCallable becomes a NullPointerException error, so a missing
        // Realm user falls through to the API.
        return Observable.fromCallable {
            userRepository?.getOwnUser(TonicApplication.getRealm())
        }
    }

    /**
     * get user from API
     * @return Observable<UserDto>
     */
    fun getUserFromApi(): Observable<UserDto> {
        // Looks up the user by the user id stored in shared preferences.
        return UserService().retrieveLastInfo(TonicApplication.getUserIdFromSharedPreferences())
    }

    /**
     * save user ( phone,phoneCountryCode ) to SharedPreferences
     * @param userDto current user
     */
    private fun savePhoneNumbers(userDto: UserDto?) {
        // Each value is stored only when the stored copy is null or empty, so an existing phone or
        // country code is never overwritten.
        if (userDto != null) {

            val phoneCountryCodeFromSharedPreferences = TonicApplication.getPhoneCountryCodeFromSharedPreferences()
            if (phoneCountryCodeFromSharedPreferences == null || phoneCountryCodeFromSharedPreferences.isEmpty()) {
                TonicApplication.savePhoneCountryCodeToSharedPreferences(userDto.phoneCountryCode)
            }

            val phoneNumberFromSharedPreferences = TonicApplication.getPhoneNumberFromSharedPreferences()
            if (phoneNumberFromSharedPreferences == null || phoneNumberFromSharedPreferences.isEmpty()) {
                TonicApplication.savePhoneNumberToSharedPreferences(userDto.phone)
            }
        }
    }

    /**
     * identify user into Mixpanel
     * @param userDto current user
     */
    private fun identifyUserPhoneNumber(userDto: UserDto?) {
        // Mixpanel's distinct id is the country code joined directly to the phone, for example
        // "34" and "600111222" give "34600111222", so both parts must be present.
        if (userDto != null && userDto.phoneCountryCode != null && userDto.phone != null) {
            MixPanelAnalytics.identify("${userDto.phoneCountryCode}${userDto.phone}")
            MixPanelAnalytics.updateAllPermissions()
        }
    }

    /**
     * set user and attributes into Braze if user wasn't Already sent to Braze
     * @param userDto current user
     */
    private fun setBrazeAttributes(userDto: UserDto?) {
        // This checks the Braze flag but does not set it here, so every new user delivery calls
        // BrazeCore until that flag is stored.
        val wasSettedIntoSharedPreferences = TonicApplication.wasBrazeAttributesSettedIntoSharedPreferences()
        if (userDto != null && !wasSettedIntoSharedPreferences) {
            BrazeCore.setAttributes(context!!, userDto)
        }
    }

    private fun setMixPanelPeopleProps(userDto: UserDto?) {
        val wasSettedIntoSharedPreferences = TonicApplication.isMixpanelAttributesUpdatedIntoSharedPreferences()
        // The flag is saved only after the properties are sent, so they are sent at most once per
        // flag state, and only for a user with an id.
        if (userDto != null && userDto.id != null && !wasSettedIntoSharedPreferences) {
            MixPanelCore.setPeoplePropertiesFromUserDto(userDto)
            TonicApplication.saveMixpanelAttributesUpdatedIntoSharedPreferences(true)
        }
    }

    /**
     * set user custom attributes into Braze if user wasn't Already saved to Braze
     * @param userDto current user
     */
    private fun setBrazeCustomAttributes(userDto: UserDto?) {
        // The same guard as setBrazeAttributes, using the separate custom-attributes flag, which
        // is also not set here.
        val wasSettedIntoSharedPreferences = TonicApplication.wasSetBrazeCustomAttributes()
        if (userDto != null && !wasSettedIntoSharedPreferences) {
            BrazeCore.setCustomAttributes(context!!, userDto)
        }
    }

    /**
     * track user acquired
     */
    fun trackUserAcquired(userDto: UserDto?) {
        // The Mixpanel event needs a country; the Branch event is sent whether or not a user is
        // given.
        if (userDto != null && userDto.country != null) {
            MixPanelAnalytics.trackUserAcquired(userDto.country!!.code)
        }
        BranchCustomEvents.trackUserAcquired(context)
    }

    /**
     * marks the first opening of the main screen after registration as done
     * when no user is given or the user already has a country
     * @param userDto current user
     */
    fun firstTimeOpeningFromRegistration(userDto: UserDto?) {
        // Acts only while the registration flag is set; a user without a country leaves the flag
        // set, so the check repeats on the next delivery.
        if (TonicApplication.getRegisteredFirstTimeMainScreen()) {

            if (userDto == null ||
                userDto.country != null) {
                TonicApplication.setRegisteredFirstTimeMainScreen()
            }
        }
    }

    /**
     * get user ip
     */
    fun getIpAdress() {
        try {
            // Nothing is fetched offline. The outer try covers only setting up the launch;
            // failures inside the coroutine reach the handler instead.
            if (context != null && NetworkUtils.isNetworkAvailable() ) {
                val exceptionHandler = CoroutineExceptionHandler{context, exception ->
                    // we can track the Error here on NewRelic and keep our code without crash
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "CoroutineExceptionHandler",
                        "Main",
                        exception.message,
                        "",
                        "Method(getIpAdress): Handled crash in coroutine")
                }

                coroutineScope.launch(exceptionHandler) {
                    // The !! throws if the response has no ip; that throw is caught by
                    // exceptionHandler and logged, and nothing is saved.
                    val ipResponse = instRepository.getIp()
                    val ip = ipResponse.ip
                    if (ip!!.isNotEmpty()) TonicApplication.saveIpAddressToSharedPreferences(ip)
                    else TonicApplication.saveIpAddressToSharedPreferences("")
                }
            }
        }catch (ex: Exception){
            NewRelicManager.trackAppScreenErrorCustomEvent("getIp", "Main", ex.message, "",
                    "Method(getIpAdress): get user ip")
        }
    }

    /**
     * Use this method to schedule renew token
     */
    fun scheduleRenewToken() {
        // The worker runs only while the device is connected and the battery is not low.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

        // 15 minutes is WorkManager's minimum interval for periodic work.
        val renewTokenRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
            RenewTokenWorker::class.java, 15L, TimeUnit.MINUTES)
                .setConstraints(constraints).build()

        val workManager = WorkManager.getInstance(context)
        // With KEEP, an already enqueued worker under the same name is left as it is, so its
        // schedule is not reset.
        workManager.enqueueUniquePeriodicWork(RenewTokenWorker.WORKER_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                renewTokenRequest)
    }

    fun sendBotomBarEvent(feature: AppFeature, event: AppEvent, menuName: String) {
        // The same tracking path as sendDrawerEvent, with the menu name in place of a drawer
        // property.
        val currentTime = DateUtils.getTimeInMillis("UTC")
        InstrumentationManager.trackBottomBarEvent(feature.description, event.description,
                menuName, currentTime!!)
    }

    /**
     * tracking notification enabled or disabled
     */
    fun trackingNotifications() {
        // Reports only the current permission state as the string "enabled" or "disabled"; nothing
        // is stored.
        val enabled = PushNotificationHelper.checkPushNotificationsPermission(context)
        val status = if (enabled) "enabled" else "disabled"
        NewRelicManager.trackCustomEvent("Push Notifications Permission", status)
    }

    /**
     * Use this method to check if push token is set on the back-end, if
     * not send it
     */
    fun checkPushToken() {
        // The flag is not set in this method, so every call while it is false asks Firebase for
        // the token again.
        val isSet = TonicSharedPreferences.getBoolean("PUSH_TOKEN_BACKEND")
        if (!isSet) {
            FirebaseMessagingService.getPushToken { token ->
                    val userId = _userDto.value?.id
                    coroutineScope.launch {
                        val pushRepository = PushRepository()
                        // The !! throws inside the coroutine if Firebase hands back a null token.
                        pushRepository.sendPushTokenToServer(userId.toString(), token!!)
                    }
            }
        }
    }

    /**
     * Use this method to check jobs section visibility through remote configs
     */
    fun checkJobsSectionThroughRemoteConfig() {

        // The !! throws if no locale is found. The checks run in this order and the first match
        // wins, so a locale string containing both "ES" and "PT" uses the PT key; no match leaves
        // the section shown.
        val locale = LocaleManager.getCurrentLocaleStandardFormat(context)
        var hideJobsSection = false

        if (locale!!.contains("PT")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_PT")
        } else if (locale.contains("ES")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_ES")
        } else if (locale.contains("IT")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_IT")
        } else if (locale.contains("FR")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_FR")
        } else if (locale.contains("DE")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_DE")
        } else if (locale.contains("GB")) {
            hideJobsSection = TonicRemoteConfigs.getBoolean("hide_jobs_bottom_bar_for_GB")
        }

        // Stored first so that later broadcasts know whether remote config has the final say; the
        // .value write requires the main thread.
        _hideJobsThroughRemoteConfigs = hideJobsSection
        _hideJobsSection.value = hideJobsSection
    }

    /**
     * this method changes the visibility of jobs section depending of the jobs section visibility
     * in home screen
     * @param hideJobsThroughContent true or false
     */
    private fun checkJobsSectionThroughContent(hideJobsThroughContent: Boolean) {
        // Content-driven visibility applies only when remote config did not hide the section.
        if (!_hideJobsThroughRemoteConfigs) {
            _hideJobsSection.value = hideJobsThroughContent
        }
    }

    /**
     * BroadcastReceive for jobs section in home page
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A broadcast without the extra counts as "show".
                val hideJobsSection = it.getBooleanExtra("hideJobSection", false)
                checkJobsSectionThroughContent(hideJobsSection)
            }
        }
    }

    fun registerReceiver() {
        context?.let {
            // Registered on the application context, so it stays registered past this view model
            // unless removeReceiver is called.
            LocalBroadcastManager.getInstance(it.applicationContext).registerReceiver(mReceiver, IntentFilter(JOBS_SECTION_RECEIVER))
        }
    }

    fun removeReceiver(){
        context?.let {
            LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(mReceiver)
        }
    }

    /**
     * A read-only view of the badge flag for observers.
     */
    val isJobsBadgeVisible: LiveData<Boolean> get() = _isJobsBadgeVisible

    /**
     * sync the jobs badge status
     */
    fun syncJobsBadges() {
        // The repository is created lazily; viewModelScope is cancelled automatically when the
        // view model is cleared, and postValue may be called from any thread.
        if (!::jobsRepository.isInitialized) jobsRepository = JobsRepository()
        viewModelScope.launch {
            try {
                _isJobsBadgeVisible.postValue(jobsRepository.syncBadges())
            } catch (ex: Exception) {
                NewRelicManager.trackAppScreenErrorCustomEvent("JOBSBADGES", "HomeView",
                    ex.message, "", "Method(syncJobsBadges): Error when try to sync jobs badges")
            }
        }
    }

    /**
     * clear the jobs badge
     */
    fun clearJobsBadgeStatus(isVisible : Boolean) {
        if (!::jobsRepository.isInitialized) jobsRepository = JobsRepository()
        viewModelScope.launch {
            try {
                // A hidden badge needs no update, so the server call is skipped.
                if (!isVisible) return@launch
                jobsRepository.updateJobsBadge()
                // The local badge is hidden only after the server update succeeds; a failure is
                // logged and leaves the badge as it was.
                _isJobsBadgeVisible.postValue(false)
            } catch (ex: Exception) {
                NewRelicManager.trackAppScreenErrorCustomEvent("JOBSBADGES", "HomeView",
                    ex.message, "", "Method(changeJobsBadgeStatus): Error when try to update value to jobs badges")
            }
        }
    }
}
