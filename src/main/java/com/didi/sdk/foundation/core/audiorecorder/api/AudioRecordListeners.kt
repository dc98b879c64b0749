package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordStateListener {
    fun onAudioRecordStart()

    fun onAudioRecordResume()

    fun onAudioRecordPause()

    fun onAudioRecordStop()
}

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

interface AudioRecordDurationListener {
    /** The seconds recorded so far. */
    fun onTimeTick(duration: Int)
}

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)

    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    data class SimpleRecord(
        val filePath: String,
        val duration: Int,
        val fileSize: Long,
        val startTime: Long,
        val endTime: Long,
        val orderId: String?,
        val uploadStatus: Int
    )
}

interface MicPermissionCheckCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}

/** Why the microphone is asked for; it picks the text of the dialog shown on a denial. */
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    companion object {
        /** Going online (the default). */
        const val DEFAULT = 0

        /** Recording stopped by itself because the permission is off. */
        const val AUTO_END_OFF = 1

        /** A trip that is recorded. */
        const val TRIP_CHECK = 2
    }
}
