// Stand-in for the recorder SDK's uploader (see com.didi.sdk.audiorecorder.AudioRecordManager):
// sends each finished file through the sender it is given, tells the listener how it went, and
// keeps the failed ones until resumeTasks sends them again.
package com.didi.sdk.audiorecorder.helper

import com.didi.sdk.audiorecorder.model.RecordResult
import java.util.concurrent.CopyOnWriteArrayList

class AudioUploader(
    private val listener: UploadListener,
    private val sender: (record: RecordResult, done: (errNo: Int, throwable: Throwable?) -> Unit) -> Unit
) {
    private val failed = CopyOnWriteArrayList<RecordResult>()

    fun upload(record: RecordResult) {
        record.uploadStatus = RecordResult.UPLOAD_RUNNING
        sender(record) { errNo, throwable ->
            if (errNo == 0) {
                record.uploadStatus = RecordResult.UPLOAD_SUCCEEDED
                listener.onSuccess(record)
            } else {
                record.uploadStatus = RecordResult.UPLOAD_FAILED
                failed.add(record)
                listener.onFail(record, errNo, throwable)
            }
        }
    }

    fun resumeTasks() {
        val retry = failed.toList()
        failed.removeAll(retry)
        retry.forEach(::upload)
    }

    interface UploadListener {
        fun onSuccess(recordResult: RecordResult)

        fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?)
    }
}
