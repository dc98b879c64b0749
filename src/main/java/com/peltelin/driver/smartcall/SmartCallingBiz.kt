/*
 * Sends a call-status report as a dUploadCallStatus request to the configured base URL, carrying
 * the order id, phone id, phone type and status code. The request is built and sent on a
 * background thread through ThreadUtils, so callers such as the push receiver can call it from any
 * thread.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import kotlin.jvm.JvmStatic

/**
 * Uploads the status of a security call to the server.
 */
class SmartCallingBiz {

    companion object {

        /**
         * JvmStatic lets Java callers use this as a static method of SmartCallingBiz.
         */
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?, phoneType: Int?, status: Int?,
            oid: String?, callback: NetRequestCallback<BaseNetResponse>?
        ) {
            ThreadUtils.execute {
                // The request is built inside the task, so the base URL is read when the task runs
                // rather than at call time.
                val request = NetRequest.Builder().url(ApiConfig.getInstance().baseUrl)
                    .method("dUploadCallStatus")
                    .param("oid", oid)
                    .param("phone_id", phoneId)
                    .param("phone_type", phoneType)
                    .param("status", status)
                    .build()
                NetManager.getInstance().send(request, callback)
            }
        }
    }
}
