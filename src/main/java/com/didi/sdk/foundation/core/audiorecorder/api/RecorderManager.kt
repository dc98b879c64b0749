package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The app's front to the recording service: the one provider registered for
 * AudioRecordServiceProvider.
 */
class RecorderManager private constructor() {
    val service: AudioRecordServiceProvider = ServiceLoader.load(AudioRecordServiceProvider::class.java).get()

    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        service.init(recordConfig, serviceConfig)
    }

    /** Answers at once when the microphone is granted, and asks for it otherwise. */
    fun requestRecordPermission(activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        service.requestMicPermission(activity, callback)
    }

    companion object {
        private val INSTANCE = RecorderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
