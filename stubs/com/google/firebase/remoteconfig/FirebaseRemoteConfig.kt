// Local stand-in for the Firebase SDK (firebase-config), used because the real one cannot be had
// here. Only what the app calls. There is no server: fetchAndActivate succeeds with nothing new,
// so the getters serve the defaults set with setDefaultsAsync, converted as the real SDK does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Lacks getDouble, getValue, fetch, activate and setConfigSettingsAsync of the real class.
 */
class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var values: Map<String, String> = emptyMap()

    /** Replaces the defaults; values are kept as their toString(), as the real SDK does. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        values = defaults.mapValues { it.value.toString() }
        return Tasks.forResult<Void>(null)
    }

    /** Result false: no fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** "" when the key has no value. */
    fun getString(key: String): String = values[key] ?: ""

    /** 1/true/t/yes/y/on (any case) are true; anything else, or no value, is false. */
    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    /** 0 when the key has no value or it is not a whole number. */
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
