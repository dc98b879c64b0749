/*
 * Declares the recording service's contract, which RecorderManager loads once and forwards to.
 * init takes the record config, whose audio folder the recorder writes into, together with the
 * app's service config. Each listener kind has its own register and unregister pair.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/**
 * The recording service (found through the SPI): set up for a config, it records, uploads what it
 * recorded, tells its listeners, and asks for the microphone.
 */
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isInitialized(): Boolean

    fun isRecording(): Boolean

    fun startRecord()

    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun registerRecordUploadListener(listener: AudioRecordUploadListener)

    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    fun sliceAudioFile()

    fun resumeUploadTasks()

    fun isMicPermissionGranted(): Boolean

    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    /**
     * The scene-taking check and request differ here only by name; in MicPermissionChecker a check
     * answers at once when the permission is granted, while a request goes straight to the
     * permission flow.
     */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
