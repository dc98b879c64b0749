package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.audiorecorder.AudioRecordManager as RecorderSdk

/**
 * What the parts of the recording service share, set by AudioRecordManager.init: the app context,
 * the logger, the reporter, the dispatcher, the uploader, and the recorder SDK's manager, which
 * follows the recorder's state.
 */
object AudioRecordContext {
    lateinit var context: () -> Context
    lateinit var logger: BizLogger
    lateinit var reporter: AudioRecordReporter
    lateinit var dispatcher: AudioRecordListenerDispatcher
    lateinit var uploader: AudioUploader

    val recorderManager: RecorderSdk
        get() = RecorderSdk.getInstance()
}
