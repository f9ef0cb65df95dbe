/*
 * Stand-in for Firebase Remote Config, which is not served here: nothing is fetched, every value
 * is the default the app sets.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    fun getBoolean(key: String) = defaults[key]?.toString()?.toBoolean() ?: false

    fun getLong(key: String) = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
