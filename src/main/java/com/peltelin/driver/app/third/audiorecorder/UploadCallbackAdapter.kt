/*
 * Bridges the network layer's request callback to the recorder SDK's upload callback. A received
 * response is passed on as success and an error as a bare onError. If the callback is null, both
 * outcomes are dropped.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class UploadCallbackAdapter(
        private val callback: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback?
) : NetRequestCallback<AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse> {

    override fun onReceiveResponse(
            id: String?,
            result: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse
    ) {
        callback?.onSuccess(result)
    }

    /**
     * The request id and error response are not passed on, so the uploader learns only that the
     * upload failed.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        callback?.onError()
    }
}
