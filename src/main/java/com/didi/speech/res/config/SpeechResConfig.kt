/*
 * Reads the speech-resource settings from `ConfigCenter` under one config name: an on/off switch,
 * a tracking flag and a JSON list of download entries. The list is parsed into `DownloadModel`
 * items with Gson type tokens. An empty value or a parse failure gives an empty list rather than
 * an error.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.util.ConfigCenter
import com.didi.speech.res.util.JsonUtil
import com.didi.speech.res.util.Logger2
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG: String = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK: String = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun allow(): Boolean {
        return ConfigCenter.getSwitch(SPEECH_RES_CONFIG)
    }

    fun enableTrack(): Boolean {
        // The default of 1 turns tracking on when the key is absent, and a stored 1.0 also counts
        // as enabled after `toInt`.
        val value = ConfigCenter.getValue(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number
        return value.toInt() == 1
    }

    fun getDownloadResList(): List<DownloadModel?> {
        // When the key is absent, the fallback text from `SpeechResDefaultConfig` is parsed
        // instead.
        val resListConfig = ConfigCenter.getValue(
            SPEECH_RES_CONFIG,
            KEY_RES_LIST, SpeechResDefaultConfig.defaultResListConfig
        ) as String

        // The anonymous `TypeToken` subclass keeps the full generic list type, which erasure would
        // otherwise drop.
        val resType = object : TypeToken<List<DownloadModel?>?>() {
        }.type

        val resList: List<DownloadModel> = convertJSON<DownloadModel>(resListConfig, resType)
        Logger2.i("download res list:$resList")
        return resList
    }

    /**
     * Never returns null: empty input, a thrown parse error (logged) and a null parse result all
     * yield a new empty list.
     */
    private fun <T> convertJSON(json: String?, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList<T>()
        }

        var list: List<T>? = null
        try {
            list = JsonUtil.fromJson<T>(json, type)
        } catch (throwable: Throwable) {
            Logger2.e("config json error:" + Log.getStackTraceString(throwable))
        }
        if (list == null) {
            list = ArrayList<T>()
        }
        return list
    }
}
