/*
 * Builds the address that a bottom-bar web screen loads, either the jobs page or the Dr. Tonic
 * page depending on the BottomBarType given, and exposes it as LiveData along with empty-state and
 * loader flags. The flow starts at checkJWT, which renews the ID token when it has expired and
 * then calls createUserInfo; that method fills userInfo and then picks the jobs or Dr. Tonic
 * builder. The Dr. Tonic builder uses an address cached in shared preferences, or fetches it with
 * a content request and caches the result. Failures along these paths set the empty-state flag
 * instead of an address. A separate countdown timer switches the loader off after thirty seconds,
 * and showShareSheet passes parsed share data to DeeplinkShare.
 */
package com.lannozo.ui.bottom_bar.common

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.core.JsonProcessingException
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.ContentDto
import com.lannozo.dtos.ContentItemDto
import com.lannozo.dtos.ContentShareDto
import com.lannozo.main.Auth
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import com.lannozo.ui.bottom_bar.BottomBarType
import com.lannozo.updates.DeeplinkShare
import com.lannozo.utils.DateUtils
import com.lannozo.utils.Mapper
import com.lannozo.utils.PermissionsHelper
import com.lannozo.utils.UserHashIDUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BottomBarItemWebViewModel(private val context: Activity, private val type: BottomBarType) :
	ViewModel() {

	/**
	 * Holds the token-renewal subscription from checkJWT so that onCleared can dispose of it when
	 * the ViewModel is cleared.
	 */
	private val compositeDisposable = CompositeDisposable()

	/**
	 * Starts as "" (set in init), so observers see a real address only after
	 * createJobsNavigatorUrl posts one.
	 */
	private val _jobsUrl = MutableLiveData<String>()

	private val _drTonicUrl = MutableLiveData<String>()

	private val _showEmptyState = MutableLiveData<Boolean>()

	/**
	 * Gets no value in init, so it reads null until the loader timer finishes and posts false.
	 */
	private val _showLoader = MutableLiveData<Boolean>()

	private lateinit var _userRepository: UserRepository
	/**
	 * Keeps the last content request so that a new one can cancel it first.
	 */
	private lateinit var callItems: Call<ContentDto>

	/**
	 * Filled by createUserInfo with the token, locale, device, version and permission data; each
	 * put replaces any earlier value under the same key.
	 */
	var userInfo: JSONObject = JSONObject()
	private lateinit var realmInstance: Realm

	private var timer: CountDownTimer? = null

	/**
	 * Realm is fetched at construction, so getDrTonicUrlFromService normally finds realmInstance
	 * already set.
	 */
	init {
		_jobsUrl.value = ""
		_drTonicUrl.value = ""
		_showEmptyState.value = false
		initRealm()
	}

	override fun onCleared() {
		super.onCleared()
		compositeDisposable.clear()
	}

	fun getJobsUrl(): LiveData<String> {
		return _jobsUrl
	}

	fun getDrTonicUrl(): LiveData<String> {
		return _drTonicUrl
	}

	fun getShowEmptyState(): LiveData<Boolean> {
		return _showEmptyState
	}

	fun getShowLoader(): LiveData<Boolean> {
		return _showLoader
	}

	/**
	 * A token that has not expired goes straight to createUserInfo. Otherwise renewal goes through
	 * Firebase and falls back to Auth.renewTokenThroughTonicApi on error; doOnNext saves a
	 * non-empty fallback token, and the success handler saves the emitted token again.
	 */
	fun checkJWT() {

		val idToken = TonicApplication.getIdToken()
		if (!Auth.isTokenExpired(idToken!!)) {
			createUserInfo()
		} else {
			compositeDisposable.add(
				Auth.renewTokenThroughFirebase(true)
					.toObservable()
					.subscribeOn(Schedulers.io())
					// Firebase renewal failed: fall back to renewing through the Tonic API
					.onErrorResumeNext { t: Throwable ->
						Auth.renewTokenThroughTonicApi()
							.doOnNext { newToken ->
								if (newToken.isNotEmpty())
									TonicApplication.saveIdTokenToSharedPreferences(newToken)
							}
							.doOnError { throwable ->
								_showEmptyState.postValue(true)
								NewRelicManager.trackAppScreenErrorCustomEvent(
									"firebase/token",
									"Dr. Tonic ViewModel",
									throwable.message,
									"",
									"Method(checkJWT): Error when try to renew token through tonic api"
								)
							}
					}.doFinally {
						// doFinally runs after completion, error or disposal, so createUserInfo
						// runs whether or not renewal worked; on failure the empty-state flag has
						// already been posted.
						NewRelicManager.trackAppScreenErrorCustomEvent(
							"firebase/token",
							"Dr. Tonic ViewModel",
							"",
							"",
							"Method(checkJWT): Do finally call, save user info in local " +
									"storage"
						)
						createUserInfo()
					}.subscribe(
						{
							NewRelicManager.trackAppScreenErrorCustomEvent(
								"firebase/token",
								"Dr. Tonic ViewModel",
								"",
								"",
								"Method(checkJWT): Token renewed and saved into shared " +
										"preferences"
							)
							TonicApplication.saveIdTokenToSharedPreferences(it)

						}, { err ->
							_showEmptyState.postValue(true)
							NewRelicManager.trackAppScreenErrorCustomEvent(
								"firebase/token",
								"Dr. Tonic ViewModel",
								err.message,
								"",
								"Method(checkJWT): Error when try to renew token, token" +
										" is null in subscribe renew token"
							)
						}
					)
			)

		}

	}

	@Suppress("DEPRECATION")
	fun createUserInfo() {
		// A JSONException from any put lands in the catch below, which shows the empty state and
		// builds no address.
		try {
			val speciality = TonicApplication.getSpecialtyFromSharedPreferences()

			// The result of the permission check is stored as "audioGranted"; the block runs
			// whatever that result is.
			PermissionsHelper.checkRecordAudioPermission(context, false).also {
				userInfo.put("jwt", TonicApplication.getIdToken())
				userInfo.put(
					"lang",
					LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext())
				)
				userInfo.put("device", "Android")
				userInfo.put("osVersion", Build.VERSION.SDK_INT)
				userInfo.put("appVersion", "2.43.10")
				userInfo.put("speciality", speciality)
				userInfo.put("buildCode", 368)
				userInfo.put("tuid", UserHashIDUtil.getUserIDForTracking())
				userInfo.put("audioGranted", it)
			}

			// DR_TONIC builds the Dr. Tonic address, and every other BottomBarType builds the jobs
			// address.
			if (type == BottomBarType.DR_TONIC) {
				createDrTonicUrl()
			} else {
				createJobsNavigatorUrl()
			}
		} catch (err: JSONException) {
			_showEmptyState.postValue(true)
			err.printStackTrace()
		}
	}

	/**
	 * Reads the stored jobs base address under "JOBS_ID", then appends the source, the UTC
	 * timestamp and the tracking id.
	 */
	private fun createJobsNavigatorUrl() {
		val jobsUrl =
			TonicSharedPreferences.getString("JOBS_ID")
		val timestamp = DateUtils.getTimeInMillis("UTC")
		val tuid = UserHashIDUtil.getUserIDForTracking()

		// This uses postValue, so it can run on any thread. Example: a stored value X with ts
		// 1700000000000 and tuid abc gives X&sourceMenu=bottomBar&ts=1700000000000&tuid=abc.
		_jobsUrl.postValue(
			"$jobsUrl$SOURCE_MENU_QUERY_PARAMS$TIMESTAMP_QUERY_PARAMS$timestamp$TUID_QUERY_PARAMS$tuid"
		)

	}


	private fun createDrTonicUrl() {
		val url = TonicApplication.getDrTonicUrlIntoSharedPreferences()
		// An empty cached value means no address has been saved yet, so it is fetched from the
		// content service. Example: cached U, tuid abc and ts 1700000000000 give
		// U&sourceMenu=bottomBar&tuid=abc&ts=1700000000000.
		if (url.isNotEmpty()) {
			_drTonicUrl.postValue(
				"$url$QUERY_PARAMS${UserHashIDUtil.getUserIDForTracking()}$TIMESTAMP_QUERY_PARAMS${DateUtils.getTimeInMillis("UTC")}"
			)
		} else {
			getDrTonicUrlFromService()
		}
	}

	fun getDrTonicUrlFromService() {
		val maei = ServiceGenerator.createService(MyApiEndpointInterface::class.java)
		// Creates the repository on first use; the Realm check covers a realmInstance that has not
		// yet been set.
		if (!this::_userRepository.isInitialized) {
			_userRepository = UserRepository()
		}

		if (!this::realmInstance.isInitialized) {
			initRealm()
		}

		val ownUser = _userRepository.getOwnUser(realmInstance)

		// A user with no profession or no profession id sends an empty string.
		val professionId = ownUser.profession?.id?.toString() ?: ""

		// Cancels any earlier request before the new one is enqueued.
		if (::callItems.isInitialized) {
			callItems.cancel()
		}
		callItems = maei.getContentItemsWithExtraParams(professionId)
		callItems.enqueue(object : Callback<ContentDto?> {
			override fun onResponse(call: Call<ContentDto?>, response: Response<ContentDto?>) {
				// A successful response whose body or results are null posts nothing, so the
				// address stays as it was.
				if (response.isSuccessful) {
					val results = response.body()
					results?.let { content ->

						content.results?.let {
							// Takes the first item whose metaFeature contains any of the three Dr.
							// Tonic markers; if none matches, null is both saved and posted.
							val contentItemDto =
								it.find { contentItemDto: ContentItemDto? ->
									(contentItemDto?.attributes?.metaFeature?.contains(
										ContentMetafeature.DR_TONIC.value
									) == true) or (contentItemDto?.attributes?.metaFeature?.contains(
										ContentMetafeature.TONIC_AI.value
									) == true) or
										(contentItemDto?.attributes?.metaFeature?.contains(ContentMetafeature.TONICAI.value) == true)
								}
							TonicApplication.saveDrTonicUrlIntoSharedPreferences(contentItemDto?.url)
							_drTonicUrl.postValue(contentItemDto?.url)
						}

					}


				} else {
					// An HTTP error status shows the empty state and is tracked with the response
					// message.
					_showEmptyState.postValue(true)
					NewRelicManager.trackAppScreenErrorCustomEvent(
						"CoroutineExceptionHandler",
						"DrTonic",
						response.message(),
						"",
						"Method(getDrTonicUrl): Error in content request"
					)
				}
			}

			// A failure to reach the server or to read its response also shows the empty state.
			override fun onFailure(call: Call<ContentDto?>, t: Throwable) {
				_showEmptyState.postValue(true)
				NewRelicManager.trackAppScreenErrorCustomEvent(
					"CoroutineExceptionHandler",
					"DrTonic",
					t.message,
					"",
					"Method(getDrTonicUrl): onFailure in content request"
				)
			}
		})
	}

	/**
	 * readValue throws JsonProcessingException for malformed params, and the exception propagates
	 * to the caller.
	 */
	@Throws(JsonProcessingException::class)
	fun showShareSheet(params: String) {
		val contentShareDto =
			Mapper.getMapper().readValue(params, ContentShareDto::class.java)

		val userRepository = TonicApplication.getUserRepository()
		val realm = TonicApplication.getRealm()

		val loggedUser = userRepository.getOwnUserEntity(realm)

		// Sharing needs the parsed data and a logged user with a country, whose name is passed to
		// DeeplinkShare; otherwise the failure is only tracked.
		if (contentShareDto != null && loggedUser != null && loggedUser.country != null) {

			DeeplinkShare().showShareSheet(
				contentShareDto, loggedUser.country!!.name, context, params
			)

		} else {
			NewRelicManager.trackAppScreenErrorCustomEvent(
				"BottomBar",
				"WebViewBottombar",
				"",
				"",
				"Method(showShareSheet): error when try to share a content"
			)
		}

	}

	private fun initRealm() {
		realmInstance = TonicApplication.getRealm()
	}

	fun startLoaderTimer() {
		// Ticks each second with no work; only onFinish matters, and it posts false after 30000
		// ms.
		timer = object : CountDownTimer(THIRTY_SECONDS, 1000) {
			override fun onTick(millisUntilFinished: Long) {}

			override fun onFinish() {
				_showLoader.postValue(false)
			}
		}
		timer?.start()
	}

	fun releaseLoaderTimer() {
		try {

			// The finally block sets timer to null even if cancel throws, so the next
			// startLoaderTimer starts from a clear state.
			timer?.apply {
				this.cancel()
			}

		} catch (e: Exception) {
			NewRelicManager.trackAppScreenErrorCustomEvent(
				"WebViewBottombar",
				"WebViewBottombar",
				e.message,
				"",
				"Method(releaseLoaderTimer): crash when try to stop a timer"
			)
		} finally {
			timer = null
		}
	}
}
