// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): there is
// no console here, so the values are the defaults read from the XML resource given to setDefaultsAsync
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>); a fetch finds nothing new, so
// fetchAndActivate completes with false. Getters follow Firebase's typed rules.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // Only stored here: no fetch ever runs, so the minimum fetch interval has no effect.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val parsed = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) parsed[key!!] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        // Merges into earlier defaults, so keys from a previous call stay; Firebase replaces the
        // whole default set.
        synchronized(this) { defaults.putAll(parsed) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** No remote values to fetch, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    @Synchronized
    private fun raw(key: String): String? = defaults[key]

    fun getString(key: String): String = raw(key) ?: ""

    fun getLong(key: String): Long = raw(key)?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = raw(key)?.trim()?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(appContext()).also { instance = it }

        private fun appContext(): Context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            // no FirebaseApp without google-services values: take the running Application
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        }
    }
}
