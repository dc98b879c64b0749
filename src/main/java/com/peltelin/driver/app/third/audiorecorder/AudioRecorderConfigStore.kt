package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import com.peltelin.driver.app.DriverApp

/**
 * Keeps the last record config the server gave, for a start when the server cannot be reached.
 */
object AudioRecorderConfigStore {
    private const val SP_NAME = "audio_record_config"
    private const val KEY_APP_ID = "app_id"
    private const val KEY_TOKEN = "token"

    private val sp
        get() = DriverApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun saveConfig(appId: String, token: String) {
        sp.edit().putString(KEY_APP_ID, appId).putString(KEY_TOKEN, token).apply()
    }

    /** Null until a config was saved. */
    fun getConfig(): AudioRecorderInitHelper.BizAudioRecordConfig? {
        val appId = sp.getString(KEY_APP_ID, null) ?: return null
        val token = sp.getString(KEY_TOKEN, null) ?: return null
        return AudioRecorderInitHelper.BizAudioRecordConfig(appId, token)
    }
}
