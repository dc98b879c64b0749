/*
 * When the record config loads, stores its app id and token, then starts the recorder manager with
 * the config and an AudioRecordConfigImpl bound to the application.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application

import com.didi.sdk.foundation.core.audiorecorder.api.RecorderManager

internal class LoadRecordConfigCallbackImpl constructor(
        private val application: Application
) : AudioRecorderInitHelper.LoadRecordConfigCallback {

    override fun onSucceed(recordConfig: AudioRecorderInitHelper.BizAudioRecordConfig) {
        // Only success is handled here; no failure method is overridden in this class.
        AudioRecorderConfigStore.saveConfig(recordConfig.appId, recordConfig.token)
        RecorderManager.getInstance().init(
                recordConfig,
                AudioRecordConfigImpl(
                        recordConfig,
                        application))
    }
}
