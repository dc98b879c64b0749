package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.audiorecorder.AudioRecordManager as RecorderSdk

/**
 * Sets the recorder SDK up for a record config: a recorder that writes into the config's audio
 * folder and hands each finished file to an uploader, which sends it through the app's uploader
 * (an answer with errno 0 is a success). The recorder's and the uploader's events go to the
 * dispatcher. The passport and order managers are read by the controller, not here.
 */
object AudioRecordManager {
    /** The errno of an upload that got no answer. */
    const val ERRNO_NO_ANSWER = -1

    @Suppress("UNUSED_PARAMETER")
    fun init(
        context: () -> Context,
        serviceFlag: () -> Int,
        logger: BizLogger,
        eventTracker: BizEventTracker,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManager,
        orderServingManager: BizOrderServingManager,
        uploadService: BizAudioUploader
    ) {
        AudioRecordContext.context = context
        AudioRecordContext.logger = logger
        AudioRecordContext.reporter = AudioRecordReporter(eventTracker, serviceFlag)
        AudioRecordContext.dispatcher = dispatcher
        val uploader = AudioUploader(dispatcher) { record, done ->
            uploadService.upload(record.filePath, record.orderId, record.startTime, record.endTime,
                object : BizAudioUploader.UploadCallback {
                    override fun onSuccess(response: BizAudioUploader.UploadResponse) = done(response.errno, null)

                    override fun onError() = done(ERRNO_NO_ANSWER, null)
                })
        }
        AudioRecordContext.uploader = uploader
        RecorderSdk.getInstance().recorder = AudioRecorder(recordConfig.getAudioDir(), uploader::upload).apply {
            recordListener = dispatcher
            errorListener = dispatcher
            durationListener = dispatcher
        }
    }
}

/**
 * Tracks the recording service's events through the app's tracker, each with the service flag.
 */
class AudioRecordReporter(private val tracker: BizEventTracker, private val serviceFlag: () -> Int) {
    fun onPermissionState(granted: Boolean) = track(EVENT_MIC_PERMISSION, "granted" to granted)

    fun reportUploadSuccess(record: RecordResult) =
        track(EVENT_UPLOAD, "result" to 1, "order_id" to record.orderId, "duration" to record.duration, "file_size" to record.fileSize)

    fun reportUploadFailure(record: RecordResult, errNo: Int, throwable: Throwable?) =
        track(EVENT_UPLOAD, "result" to 0, "order_id" to record.orderId, "errno" to errNo, "error" to throwable?.toString())

    fun reportLoginState(isLogin: Boolean) = track(EVENT_LOGIN, "is_login" to isLogin)

    fun reportOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        track(EVENT_ONLINE, "is_online" to isOnline, "by_set_online" to triggeredBySetOnline)

    private fun track(eventId: String, vararg attrs: Pair<String, Any?>) =
        tracker.trackEvent(eventId, mapOf("service_flag" to serviceFlag(), *attrs))

    companion object {
        const val EVENT_MIC_PERMISSION = "tech_audio_record_mic_permission"
        const val EVENT_UPLOAD = "tech_audio_record_upload"
        const val EVENT_LOGIN = "tech_audio_record_login"
        const val EVENT_ONLINE = "tech_audio_record_online"
    }
}
