/*
 * Turns user actions in the app into analytics events and sends them asynchronously through
 * InstrumentationRepository. Most track methods build an InstrumentationDto from event-specific
 * properties, a resource country looked up from the own user in Realm, a user block of device IP,
 * tracking id and role, a formatted timestamp and logger version 5.0. They then pass the DTO to
 * trackEvent. trackShareEvent instead parses a JSON string into a map and uses the map overload.
 * Both overloads send on the IO scheduler, report the outcome to New Relic on the main thread, and
 * keep each subscription in one shared CompositeDisposable that clearDisposable empties.
 */
package com.lannozo.manager

import com.lannozo.analytics.instrumentation.AppEvent
import com.lannozo.analytics.instrumentation.AppFeature
import com.lannozo.analytics.instrumentation.AppResourceCountry
import com.lannozo.analytics.instrumentation.DeeplinkProperty
import com.lannozo.analytics.instrumentation.ReferringParams
import com.lannozo.analytics.instrumentation.SidebarProperty
import com.lannozo.analytics.instrumentation.TopbarProperty
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.InstrumentationDto
import com.lannozo.dtos.InstrumentationPropertiesDto
import com.lannozo.dtos.InstrumentationUserDto
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.DeviceRepository
import com.lannozo.repository.InstrumentationRepository
import com.lannozo.utils.DateUtils
import com.lannozo.utils.Mapper

import com.newrelic.agent.android.NewRelic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * A Kotlin object, so this state exists once per process and the init block runs on first access;
 * every caller shares the same repositories, Realm reference and disposable container.
 */
object InstrumentationManager {

    /**
     * Nullable so clearDisposable can drop it; both trackEvent overloads recreate it before
     * sending if it is null.
     */
    private var instrumentationRepository: InstrumentationRepository? = null
    /**
     * Collects the Disposable of every send so that clearDisposable can cancel subscriptions still
     * in flight; the init block fills it, and each add first checks isInitialized.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Supplies the own user, tracking id and role for every event. The builders recreate it when
     * it is null, but trackShareEvent reads it as it is, so after clearDisposable and before any
     * builder runs, share events carry a null uid and role.
     */
    private var userRepository: UserRepository? = null
    /**
     * Realm handle passed to UserRepository.getOwnUser; it is taken from TonicApplication, and
     * within this object the reference is only dropped in clearDisposable, never closed.
     */
    private var realm: Realm? = null

    /**
     * Creates all shared dependencies up front so the first event needs no lazy setup; the null
     * checks in the track methods restore them after clearDisposable resets the fields.
     */
    init {
        initCompositeDisposable()
        initInstrumentationRepository()
        initUserRepository()
        initRealm()
    }

    private fun initCompositeDisposable() {
        compositeDisposable = CompositeDisposable()
    }

    private fun initUserRepository() {
        userRepository = UserRepository()
    }

    private fun initInstrumentationRepository() {
        instrumentationRepository = InstrumentationRepository()
    }

    private fun initRealm() {
        realm = TonicApplication.getRealm()
    }

    /**
     * Builds a sidebar event: feature and event names come from the caller, the sidebar item's
     * description becomes the resource name, and the caller's timestamp, not the current time, is
     * formatted into the event.
     */
    fun trackDrawerEvent(feature: String, event: String, property: SidebarProperty, timestamp: Long) {

        // Restores dependencies dropped by clearDisposable; every builder that reads the own user
        // repeats these two checks before touching the user or Realm.
        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        // Nullable because of the safe call; every later use goes through safe calls too, so a
        // missing user only leaves the resource country unset.
        val user = userRepository?.getOwnUser(realm)
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp)

        // A blank description leaves resourceName unset instead of sending an empty value; for
        // example "" or "   " is skipped while "Library" is set.
        if (property.description.isNotBlank()) { properties.setResourceName(property.description) }
        // If the user, its country or the country code is null, the let block never runs and null
        // is passed; otherwise the code is mapped through AppResourceCountry.getCountryNameByCode.
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })

        // The user block is filled the same way in every builder: device IP from DeviceRepository,
        // then tracking id and role from the user repository.
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature(feature)
        instrumentation.setEvent(event)
        instrumentation.setProperties(properties)
        // Every DTO built in this object carries logger version "5.0"; the share path, which sends
        // a raw map, does not add this field.
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        // Returns as soon as the send is scheduled; the outcome is only reported to New Relic,
        // never to the caller.
        trackEvent(instrumentation)
    }

    /**
     * Same shape as trackDrawerEvent, except the top bar description fills menuName and the event
     * also gets application and featureGroup.
     */
    fun trackTopbarEvent(feature: String, event: String, topbarProperty: TopbarProperty, timestamp: Long) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp)

        // Same blank rule as the sidebar description: "" and whitespace-only values leave menuName
        // unset.
        if (topbarProperty.description.isNotBlank()) { properties.setMenuName(topbarProperty.description) }
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature(feature)
        instrumentation.setEvent(event)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        // These two are set after setProperties has attached properties to the DTO; they reach the
        // sent event as long as the DTO holds this properties object rather than a copy, and they
        // must in any case come before trackEvent.
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(feature)

        trackEvent(instrumentation)
    }

    /**
     * Records an in-app review event; webResources, when not blank, is stored as sourceMenu, and
     * no application or featureGroup is set.
     */
    fun trackInAppReviews(feature: String, event: String, timestamp: Long, webResources: String) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp)

        if (webResources.isNotBlank()) { properties.setSourceMenu(webResources) }
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature(feature)
        instrumentation.setEvent(event)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        trackEvent(instrumentation)
    }

    /**
     * Sends a built DTO without blocking: the repository call is subscribed on the IO scheduler
     * and its result is observed on the Android main thread, where New Relic is told either way.
     */
    fun trackEvent(instrumentationDto: InstrumentationDto) {

        if (instrumentationRepository == null) { initInstrumentationRepository() }

        // run resolves sendInstrumentationEvent on the repository; if the field were still null,
        // the whole block, including registration of the disposable, would be skipped.
        instrumentationRepository?.run {
            val disposable = sendInstrumentationEvent(instrumentationDto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Boolean>() {

                        // The Boolean result is not inspected, so a false from the repository is
                        // logged to New Relic exactly like a true one, with the event name in the
                        // message.
                        override fun onSuccess(success: Boolean) {
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "Instrumentation",
                                    "Instrumentation event ${instrumentationDto.getEvent()}",
                                    "",
                                    "",
                                    "Method(trackEvent): onSuccess"
                            )
                        }

                        // A failed send is only logged with the exception message; there is no
                        // retry and the event is dropped.
                        override fun onError(e: Throwable) {
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "Instrumentation",
                                    "Instrumentation event ${instrumentationDto.getEvent()}",
                                    e.message,
                                    "",
                                    "Method(trackEvent): Error when try to call instrumentation service"
                            )
                        }

                    })
            // Guarantees the container exists before add; the init block normally has set it
            // already.
            if (!::compositeDisposable.isInitialized) { initCompositeDisposable() }
            // Registering the subscription lets clearDisposable cancel it; a send cancelled this
            // way reports neither success nor error.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Sends a prebuilt map payload instead of a DTO, as trackShareEvent does; it follows the same
     * threading and disposal rules as the DTO overload.
     */
    fun trackEvent(payload: Map<Any, Any>) {
        if (instrumentationRepository == null) { initInstrumentationRepository() }

        instrumentationRepository?.run {
            val disposable = sendInstrumentationEvent(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Boolean>() {

                        // Success is logged without any event name, since the map payload is not
                        // read here.
                        override fun onSuccess(success: Boolean) {
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "Instrumentation",
                                    "InstrumentationManager",
                                    "",
                                    "",
                                    "Method(trackEvent): onSuccess"
                            )
                        }

                        // On failure the whole payload is written into the New Relic message, so
                        // every entry of the map, including the user block, appears in that log
                        // entry.
                        override fun onError(e: Throwable) {
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "Instrumentation",
                                    "InstrumentationManager",
                                    e.message,
                                    "",
                                    "Method(trackEvent): Error when try to call instrumentation service payload: $payload"
                            )

                            // Besides the custom event, a handled exception is recorded with the
                            // original error text under errorMessage; the Exception is created
                            // here with a fixed message, so its stack trace points to this
                            // callback rather than to the failure.
                            val attributes: MutableMap<String, Any?> = HashMap()
                            attributes["errorMessage"] = e.localizedMessage
                            NewRelic.recordHandledException(Exception("Error when try send drawer instrumentation event"),
                                    attributes)
                        }

                    })
            if (!::compositeDisposable.isInitialized) { initCompositeDisposable() }
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Resets the shared state: pending sends are disposed, and the repositories and Realm
     * reference are dropped.
     */
    fun clearDisposable() {
        // clear disposes every registered subscription but leaves the container usable, so later
        // trackEvent calls can still add to it; dispose would make it dispose anything added
        // afterwards.
        if (::compositeDisposable.isInitialized) { compositeDisposable.clear() }
        // Nulling these makes the next builder or trackEvent call create fresh instances through
        // the init helpers.
        instrumentationRepository = null
        userRepository = null
        realm = null
    }
    
    /**
     * Records a change of the app icon badge counter; feature and event come from the AppFeature
     * and AppEvent enums, and the timestamp is the current UTC time rather than a caller value.
     */
    fun trackIconBadgeUpdate(
            counterBefore: Int,
            counterNow: Int,
            triggerType: String,
            campaignName: String,
            updateType: String
    ) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        // The !! makes a null from getTimeInMillis throw NullPointerException here, before
        // anything is sent; the same holds in every builder that reads the current time.
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        // run applies all badge fields to properties in one scope; for example a badge going from
        // 3 to 0 is sent as counterBefore 3 and counterNow 0, with trigger, campaign and update
        // type exactly as given.
        properties.run {
            setApplication("Lannozo - Doctors")
            setFeatureGroup("Icon Badge")
            setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
            setCounterBefore(counterBefore)
            setCounterNow(counterNow)
            setTriggerType(triggerType)
            setCampaignName(campaignName)
            setUpdateType(updateType)
        }
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.ICONBADGE.description)
        instrumentation.setEvent(AppEvent.ICON_BADGE_UPDATED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        trackEvent(instrumentation)
    }

    /**
     * Records a sent chat message with no caller input; the event's feature is the literal "Chat"
     * while featureGroup comes from AppFeature.CHAT.description, so the two are maintained
     * separately.
     */
    fun trackMessageSent(){

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setFeatureGroup(AppFeature.CHAT.description)
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature("Chat")
        instrumentation.setEvent("Chat Message Sent")
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        trackEvent(instrumentation)
    }

    /**
     * Records opening of the customer service email prompt under the settings feature; like the
     * privacy policy and terms builders below, it sends only country, application and featureGroup
     * as properties.
     */
    fun trackCustomerServiceEmailPromptOpened(){

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.SETTINGS.description)
        instrumentation.setEvent(AppEvent.SETTINGS_CS_EMAIL_PROMPT_OPENED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        // Set after setProperties, under the same condition as in trackTopbarEvent.
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.SETTINGS.description)
        trackEvent(instrumentation)
    }

    /**
     * Same settings-event shape as the email prompt, differing only in the SETTINGS_PP_OPENED
     * event.
     */
    fun trackPrivacyPolicyOpened(){

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.SETTINGS.description)
        instrumentation.setEvent(AppEvent.SETTINGS_PP_OPENED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.SETTINGS.description)
        trackEvent(instrumentation)
    }

    /**
     * Same settings-event shape again, with the SETTINGS_TU_OPENED event.
     */
    fun trackTermsOfUseOpened(){

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.SETTINGS.description)
        instrumentation.setEvent(AppEvent.SETTINGS_TU_OPENED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.SETTINGS.description)
        trackEvent(instrumentation)
    }

    /**
     * Records a global search with its query text and total result count; for example query
     * "fever" with 12 hits sends searchQuery "fever" and numberSearchResultsTotal 12.
     */
    fun trackGlobalSearchResourceSearched(searchQuery: String, numberSearchResultsTotal: Int){
        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setSearchQuery(searchQuery)
        properties.setNumberSearchResultsTotal(numberSearchResultsTotal)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.GLOBALSEARCH.description)
        instrumentation.setEvent(AppEvent.GLOBAL_SEARCH_RESOURCE_SEARCHED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.GLOBALSEARCH.description)
        trackEvent(instrumentation)
    }

    /**
     * Records a click on a search result; every argument is nullable and, except for
     * searchResultSection, is passed to the properties even when null.
     */
    fun trackGlobalSearchResourceClicked(boResourceId: String?, title: String?, tab: String?, searchResultSection: String?, searchSectionRank: Int?){
        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setBackofficeResourceId(boResourceId)
        properties.setTitle(title)
        properties.setTab(tab)
        // Only a non-null, non-empty section is stored: null and "" are skipped, while " " is
        // still set because isNotEmpty does not trim.
        if(searchResultSection?.isNotEmpty() == true){
            properties.setSearchResultSection(searchResultSection)
        }
        // The rank is passed as given, so a null rank reaches the properties as null.
        properties.setSearchSectionRank(searchSectionRank)
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.GLOBALSEARCH.description)
        instrumentation.setEvent(AppEvent.GLOBAL_SEARCH_RESULT_CLICKED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.GLOBALSEARCH.description)
        trackEvent(instrumentation)
    }

    /**
     * Records that global search was opened; only country, application and featureGroup are sent
     * as properties.
     */
    fun trackGlobalSearchOpened() {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.GLOBALSEARCH.description)
        instrumentation.setEvent(AppEvent.GLOBAL_SEARCH_OPENED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.GLOBALSEARCH.description)
        trackEvent(instrumentation)
    }

    /**
     * Records a switch of result tab, sending the query, the tab's section name and its result
     * count; unlike the clicked event, the section is set unconditionally, even when empty.
     */
    fun trackGlobalSearchTabClicked(searchQuery: String, searchResultSection: String, numberSearchResultsSection: Int){
        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setSearchQuery(searchQuery)
        properties.setSearchResultSection(searchResultSection)
        properties.setNumberSearchResultsSection(numberSearchResultsSection)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.GLOBALSEARCH.description)
        instrumentation.setEvent(AppEvent.GLOBAL_SEARCH_TAB_CLICKED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.GLOBALSEARCH.description)
        trackEvent(instrumentation)
    }

    /**
     * Records that the search field was cleared; its properties match those of
     * trackGlobalSearchOpened.
     */
    fun trackGlobalSearchFieldCleared() {
        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val millis = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(millis!!)
        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)
        instrumentation.setFeature(AppFeature.GLOBALSEARCH.description)
        instrumentation.setEvent(AppEvent.GLOBAL_SEARCH_FIELD_CLEARED.description)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)
        properties.setApplication("Lannozo - Doctors")
        properties.setFeatureGroup(AppFeature.GLOBALSEARCH.description)
        trackEvent(instrumentation)
    }

    /**
     * Records a bottom bar tap with the caller's timestamp; feature doubles as featureGroup, and
     * menuName is always set, even when empty, unlike the blank check in trackTopbarEvent.
     */
    fun trackBottomBarEvent(feature: String, event: String, menuName: String, timestamp: Long) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp)

        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setMenuName(menuName)
        properties.setFeatureGroup(feature)
        properties.setApplication("Lannozo - Doctors")

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature(feature)
        instrumentation.setEvent(event)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        trackEvent(instrumentation)
    }

    /**
     * Forwards a share event given as a JSON string: the object under the "instrumentation" key
     * becomes the payload, the current timestamp and a user block are added, and the map goes
     * through the map overload of trackEvent. Any parsing or casting failure is caught and
     * reported to New Relic instead of thrown.
     */
    fun trackShareEvent(payload: String) {
        try {
            val payloadMap = mutableMapOf<Any, Any>()
            // Whatever readValue throws for malformed or non-object input is caught by the handler
            // at the end of this method.
            val value = Mapper.getMapper()
                .readValue(payload, MutableMap::class.java) as MutableMap<String, Any>
            // A missing "instrumentation" key yields null, and casting null to the non-null map
            // type throws, so such payloads end in the catch block rather than in the empty
            // branch.
            val instrumentationMap = value["instrumentation"] as MutableMap<Any, Any>
            // Copying into a fresh mutable map keeps the additions below separate from the parsed
            // value.
            payloadMap.putAll(instrumentationMap)

            // An "instrumentation" object with no keys, e.g. {"instrumentation":{}}, is not sent
            // and is reported as empty.
            if (payloadMap.isNotEmpty()) {

                val timestamp = DateUtils.getTimeInMillis("UTC")
                val user = InstrumentationUserDto()
                val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp!!)

                user.setIp(DeviceRepository.getIp())
                user.setUid(userRepository?.getTrackingId())
                user.setRole(userRepository?.role)

                // These keys overwrite any timestamp or user already in the payload, so the
                // device's values always win; e.g.
                // {"instrumentation":{"event":"Shared","timestamp":"old"}} is sent with event
                // Shared and the current timestamp.
                payloadMap["timestamp"] = formattedTimeStamp!!
                payloadMap["user"] = user

                trackEvent(payloadMap)
            } else {
                NewRelicManager.trackAppScreenErrorCustomEvent(
                    "instrumentation/share",
                    "InstrumentationManager",
                    "",
                    "",
                    "Method(trackShareEvent): share payload is empty: $payload"
                )
            }
        } catch (e: Exception) {
            // Reports the exception message and the raw payload string; nothing is rethrown, so
            // callers never see share failures.
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "instrumentation/share",
                "InstrumentationManager",
                e.message,
                "",
                "Method(trackShareEvent): Error in parser share payload: $payload"
            )
        }
    }

    /**
     * Records a chat interaction at the current UTC time; feature also fills featureGroup, and
     * menuName and type are optional through empty-string checks.
     */
    fun trackChatEvent(feature: String, eventName: String, menuName: String, type: String) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties =
            InstrumentationPropertiesDto()
        val instrumentationUser =
            InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val timestamp = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp!!)

        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setFeatureGroup(feature)
        properties.setApplication("Lannozo - Doctors")

        // Only the exact empty string is skipped, so " " is still sent as menuName; type below
        // follows the same rule for messageType.
        if (menuName != "") {
            properties.setMenuName(menuName)
        }
        if (type != "") {
            properties.setMessageType(type)
        }

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature(feature)
        instrumentation.setEvent(eventName)
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        trackEvent(instrumentation)
    }

    /**
     * Records a deeplink click from its referring parameters; isReferral is always sent, while
     * redirect URL, campaign, canvas and canvas step are added only when present.
     */
    fun trackDeeplinkClickedEvent(referringParams: ReferringParams) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val timestamp = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp!!)

        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setFeatureGroup(AppFeature.DEEPLINKS.description)
        properties.setApplication("Lannozo - Doctors")

        properties.setIsReferral(referringParams.isReferral)

        // isNullOrEmpty rejects both null and ""; the !! that follows reads the property a second
        // time and depends on it still being non-null.
        if (!referringParams.redirectUrl.isNullOrEmpty()) {
            properties.setRedirectUrl(referringParams.redirectUrl!!)
        }

        if (!referringParams.campaignName.isNullOrEmpty()) {
            properties.setCampaignName(referringParams.campaignName!!)
        }

        if (!referringParams.canvasName.isNullOrEmpty()) {
            properties.setCanvasName(referringParams.canvasName!!)
        }

        if (!referringParams.canvasStepName.isNullOrEmpty()) {
            properties.setCanvasStepName(referringParams.canvasStepName!!)
        }

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        // Feature and event are string literals here, while featureGroup uses
        // AppFeature.DEEPLINKS.description.
        instrumentation.setFeature("Deeplinks")
        instrumentation.setEvent("Deeplink Clicked")
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        trackEvent(instrumentation)
    }

    /**
     * Records the resource a deeplink opened, combining referral data with data about the target
     * feature; either part may be null, and a null part adds no properties.
     */
    fun trackDeeplinkResourceOpen(deeplinkProps: DeeplinkProperty) {

        if (userRepository == null) { initUserRepository() }
        if (realm == null) { initRealm() }

        val instrumentation = InstrumentationDto()
        val properties = InstrumentationPropertiesDto()
        val instrumentationUser = InstrumentationUserDto()
        val user = userRepository?.getOwnUser(realm)
        val timestamp = DateUtils.getTimeInMillis("UTC")
        val formattedTimeStamp = DateUtils.formatTimeStampToIso8601(timestamp!!)

        properties.setResourceCountry(user?.country?.code?.let { AppResourceCountry.getCountryNameByCode(it) })
        properties.setFeatureGroup(AppFeature.DEEPLINKS.description)
        properties.setApplication("Lannozo - Doctors")

        // The apply body runs only when referringParams is non-null; inside, fields are still read
        // through deeplinkProps with !! rather than through the receiver, so each !! depends on
        // referringParams not changing in between.
        deeplinkProps.referringParams?.apply {
            // isReferral is sent whenever referring data exists; the other referral fields follow
            // only when non-null and non-empty.
            properties.setIsReferral(deeplinkProps.referringParams!!.isReferral)

            if (!deeplinkProps.referringParams?.campaignName.isNullOrEmpty()) {
                properties.setCampaignName(deeplinkProps.referringParams!!.campaignName!!)
            }

            if (!deeplinkProps.referringParams?.referralType.isNullOrEmpty()) {
                properties.setReferralType(deeplinkProps.referringParams!!.referralType!!)
            }

            if (!deeplinkProps.referringParams?.referralId.isNullOrEmpty()) {
                properties.setReferralId(deeplinkProps.referringParams!!.referralId!!)
            }

            if (!deeplinkProps.referringParams?.redirectUrl.isNullOrEmpty()) {
                properties.setRedirectUrl(deeplinkProps.referringParams!!.redirectUrl!!)
            }

            if (!deeplinkProps.referringParams?.deeplinkUrl.isNullOrEmpty()) {
                properties.setDeeplinkUrl(deeplinkProps.referringParams!!.deeplinkUrl!!)
            }
        }

        // Each non-empty featureData field is stored under a redirected property, e.g. a
        // featureGroup of "Library" becomes redirectedFeatureGroup "Library", so the target's
        // country stays separate from the user's resourceCountry.
        deeplinkProps.featureData?.apply {
            if (!deeplinkProps.featureData?.featureGroup.isNullOrEmpty()) {
                properties.setRedirectedFeatureGroup(deeplinkProps.featureData!!.featureGroup!!)
            }

            if (!deeplinkProps.featureData?.feature.isNullOrEmpty()) {
                properties.setRedirectedFeature(deeplinkProps.featureData!!.feature!!)
            }

            if (!deeplinkProps.featureData?.resourceCountry.isNullOrEmpty()) {
                properties.setRedirectedResourceCountry(deeplinkProps.featureData!!.resourceCountry!!)
            }

            if (!deeplinkProps.featureData?.resourceName.isNullOrEmpty()) {
                properties.setRedirectedResourceName(deeplinkProps.featureData!!.resourceName!!)
            }

            if (!deeplinkProps.featureData?.menuName.isNullOrEmpty()) {
                properties.setRedirectedMenuName(deeplinkProps.featureData!!.menuName!!)
            }
        }

        instrumentationUser.setIp(DeviceRepository.getIp())
        instrumentationUser.setUid(userRepository?.getTrackingId())
        instrumentationUser.setRole(userRepository?.role)

        instrumentation.setFeature("Deeplinks")
        instrumentation.setEvent("Deeplink Resource Opened")
        instrumentation.setProperties(properties)
        instrumentation.setLoggerVersion("5.0")
        instrumentation.setTimestamp(formattedTimeStamp)
        instrumentation.setUser(instrumentationUser)

        // As with every builder, the DTO is handed to trackEvent and this method returns before
        // the send completes.
        trackEvent(instrumentation)
    }
}
