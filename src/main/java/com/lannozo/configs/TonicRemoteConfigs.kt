/*
 * Wraps Firebase Remote Config in a lazily set-up singleton that also holds the parameter key
 * names used across the app. The first call to syncConfigValues or to any getter binds the
 * Firebase instance and sets a one-hour minimum fetch interval. It also loads in-app defaults from
 * an XML resource, then starts an asynchronous fetch-and-activate. Getters return whatever values
 * are active at call time.
 */
package com.lannozo.configs

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lannozo.R

object TonicRemoteConfigs {

    const val RECENT_SEARCH_SIZE = "recent_search_size"
    /**
     * Private, so other code reaches this key only through getSHARE_INSTRUMENTATION_SERVICE.
     */
    private val SHARE_INSTRUMENTATION_SERVICE = "share_through_instrumentation_service_enabled"
    const val LOADERS_CME = "show_native_loader_in_cme_feature"
    const val LOADERS_MEDICAL_DEVICES = "show_native_loader_in_medical_device_feature"
    const val LOADERS_PRIVACY = "show_native_loader_in_privacy_feature"
    const val LOADERS_DR_TONIC = "show_native_loader_in_dr_tonic_bottombar_feature"
    const val LOADERS_JOBS = "show_native_loader_in_jobs_bottombar_feature"
    const val JOBS_BOTTOM_BAR_SECTION_FR = "hide_jobs_bottom_bar_for_FR"
    const val JOBS_BOTTOM_BAR_SECTION_DE = "hide_jobs_bottom_bar_for_DE"
    const val JOBS_BOTTOM_BAR_SECTION_ES = "hide_jobs_bottom_bar_for_ES"
    const val JOBS_BOTTOM_BAR_SECTION_IT = "hide_jobs_bottom_bar_for_IT"
    const val JOBS_BOTTOM_BAR_SECTION_GB = "hide_jobs_bottom_bar_for_GB"
    const val JOBS_BOTTOM_BAR_SECTION_PT = "hide_jobs_bottom_bar_for_PT"

    const val JOBS_NAVIGATOR_URL_KEY = "jobs_navigator_url"

    private lateinit var remoteConfig: FirebaseRemoteConfig

    private fun initConfigs() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 3600 seconds is one hour; fetches inside that window reuse the cached values instead
            // of contacting the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        val default = R.xml.remote_configs_default_prod

        // These defaults give the getters a value before any fetched value has been activated.
        remoteConfig.setDefaultsAsync(default)
    }

    fun syncConfigValues() {
        // Set-up runs once per process; later calls only fetch again.
        if (!::remoteConfig.isInitialized) {
            initConfigs()
        }
        // This returns immediately, and fetched values take effect only when the task completes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                }
            }

    }

    fun getLong(key: String): Long {
        // This starts set-up and a fetch but does not wait for it, so the first read returns a
        // default or previously activated value.
        if (!::remoteConfig.isInitialized) {
            syncConfigValues()
        }
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        if (!::remoteConfig.isInitialized) {
            syncConfigValues()
        }
        return remoteConfig.getString(key)
    }

    fun getBoolean(key: String): Boolean {
        if (!::remoteConfig.isInitialized) {
            syncConfigValues()
        }
        return remoteConfig.getBoolean(key)
    }

    /**
     * These return key names, not values; pass the result to the getters to read the value.
     */
    fun getRECENT_SEARCH_SIZE(): String {
        return RECENT_SEARCH_SIZE
    }

    fun getSHARE_INSTRUMENTATION_SERVICE(): String {
        return SHARE_INSTRUMENTATION_SERVICE
    }

}
