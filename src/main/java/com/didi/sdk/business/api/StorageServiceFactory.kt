/*
 * Implements the storage provider as a Kotlin object, so all four getters return this one
 * instance. getStorage opens the private SharedPreferences file of that name on the app context
 * and wraps it in a new PrefsStorage on every call.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.SharedPreferences

/**
 * Storages kept in SharedPreferences, one file per storage name.
 */
object StorageServiceFactory : StorageServiceProvider {
    @JvmStatic
    fun getInstance(): StorageServiceProvider = this

    @JvmStatic
    fun getProvider(): StorageServiceProvider = this
    fun getStorageService(): StorageServiceProvider = this

    @JvmStatic
    fun get(): StorageServiceProvider = this

    override fun getStorage(name: String): StorageServiceProvider.Storage =
        PrefsStorage(ActivityStack.getInstance().appContext.getSharedPreferences(name, Context.MODE_PRIVATE))

    private class PrefsStorage(private val prefs: SharedPreferences) : StorageServiceProvider.Storage {
        override fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

        // apply() updates memory at once and writes to disk in the background. A get right after
        // sees the value, but the process dying first can lose it.
        override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        override fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

        override fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    }
}
