// Stand-in for the recorder SDK (see com.didi.sdk.audiorecorder.AudioRecordManager): one recorded
// file (duration in seconds, times in ms) and how its upload stands.
package com.didi.sdk.audiorecorder.model

data class RecordResult(
    val filePath: String,
    val duration: Int,
    val fileSize: Long,
    val startTime: Long,
    val endTime: Long,
    val orderId: String?,
    @Volatile var uploadStatus: Int = UPLOAD_WAITING
) {
    companion object {
        const val UPLOAD_WAITING = 0
        const val UPLOAD_RUNNING = 1
        const val UPLOAD_SUCCEEDED = 2
        const val UPLOAD_FAILED = 3
    }
}
