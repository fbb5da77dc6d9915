/*
 * Wraps three SharedPreferences stores: the BRANCH_PROPS_SHARED_PREFS file for Gson-serialized
 * objects, a Keystore-backed encrypted file for JSON strings, and the TONIC_SHARED_PREFERENCES
 * file for recent searches, booleans and strings. Objects are turned into JSON with Gson before
 * writing and parsed back on read, so a reader must use the same key and expect the same shape
 * that the writer used. The encrypted store and its master key are created when the object is
 * first accessed, using TonicApplication's app context, and every later encrypted call reuses that
 * single instance.
 */
package com.lannozo.database

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.main.TonicApplication

import org.json.JSONObject

object TonicSharedPreferences {
    const val ENCRYPTED_SHARED_PREFS = "ENCRYPTED_SHARED_PREFS"
    const val BRANCH_PROPS_SHARED_PREFS = "BRANCH_PROPS_SHARED_PREFS"
    const val BRANCH_LINK_PROPERTIES_KEY = "BRANCH_LINK_PROPERTIES_KEY"
    const val TONIC_SHARED_PREFERENCES = "TONIC_SHARED_PREFERENCES"
    const val RECENT_SEARCH_RESULTS = "RECENT_SEARCH_RESULTS"
    const val ENCRYPTED_USER_DTO = "ENCRYPTED_USER_DTO"
    const val PUSH_TOKEN_BACKEND = "PUSH_TOKEN_BACKEND"
    const val SENDBIRD_PUSH_TOKEN = "sendbird_push_token"
    const val JOBS_ID:String= "JOBS_ID"

    /**
     * getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore and generates
     * the key only if it does not exist yet, so the same key decrypts data written in earlier
     * runs.
     */
    val masterKeyAlias: String =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Keys are encrypted with deterministic AES-SIV so the same plain key always maps to the same
     * stored entry for lookups, while values use AES-GCM.
     */
    val encryptedSP: SharedPreferences = EncryptedSharedPreferences.create(
        ENCRYPTED_SHARED_PREFS,
        masterKeyAlias,
        TonicApplication.getAppContext(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun setPreferenceObject(context: Context, data: Any?, key: String?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(BRANCH_PROPS_SHARED_PREFS, Context.MODE_PRIVATE).edit()
        val gson = Gson()
        val json = gson.toJson(data)
        editor.putString(key, json)
        // commit writes to disk synchronously and blocks the caller, unlike the apply used by the
        // save functions below.
        editor.commit()
    }

    fun getPreferenceObjectJson(context: Context, key: String?): Any? {
        val sharedPreferences =
            context.getSharedPreferences(BRANCH_PROPS_SHARED_PREFS, Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString(key, "")
        return gson.fromJson(json, JSONObject::class.java)
    }

    fun clear(context: Context) {
        val preferences =
            context.getSharedPreferences(BRANCH_PROPS_SHARED_PREFS, Context.MODE_PRIVATE)
        preferences.edit().clear().apply()
    }

    fun clearEncryptedSharedPrefs() {
        encryptedSP.edit().clear().apply()
    }

    fun setEncryptedObject(data: Any?, key: String?) {
        val encryptedEditor = encryptedSP.edit()
        val gson = Gson()
        val stringJsonObject = gson.toJson(data)
        encryptedEditor.putString(key, stringJsonObject)
        encryptedEditor.commit()
    }

    /**
     * Returns the stored JSON text without parsing it, or an empty string when the key is absent;
     * callers must deserialize it themselves.
     */
    fun getEncryptedObjectJson(key: String?): Any? {
        return encryptedSP.getString(key, "")
    }

    fun setRecentSearch(context: Context, data: Any?, key: String?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
        val gson = Gson()
        val json = gson.toJson(data)
        editor.putString(key, json)
        editor.commit()
    }

    fun getRecentSearch(context: Context, key: String?): Any? {
        val sharedPreferences =
            context.getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString(key, "")

        // TypeToken keeps the generic element type, which erasure would otherwise drop, so Gson
        // builds SearchHitsDto items rather than untyped maps.
        val type = object : TypeToken<List<SearchHitsDto?>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun saveBoolean(key: String, value: Boolean) {
        val sharedPreferences: SharedPreferences? = TonicApplication.getAppContext()
            .getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        if (sharedPreferences == null) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String): Boolean {
        return TonicApplication.getAppContext()
            .getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(key, false)
    }

    fun saveString(key: String, value: String) {
        val sharedPreferences: SharedPreferences? = TonicApplication.getAppContext()
            .getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        if (sharedPreferences == null) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String): String? {
        return TonicApplication.getAppContext()
            .getSharedPreferences(TONIC_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString(key, "")
    }
}
