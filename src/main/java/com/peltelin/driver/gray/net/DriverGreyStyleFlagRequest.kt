/*
 * Asks the host's getIndexGrayStyle API whether the gray style should be on and reports the answer
 * to a GreyStyleFlagRequest.Callback. request builds the call and hands it to NetManager with a
 * private RequestCallback that wraps the caller's listener. Each response or error ends in either
 * onGrayEnabled or onGrayDisabled.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 灰度样式开关请求
 *
 */
class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val request = NetRequest.Builder()
            .setHost(HostConfig.getInstance().getHost())
            .setApi("getIndexGrayStyle")
            .setThreadType(ThreadType.WORKER)
            .build()

        NetManager.getInstance().send(request, RequestCallback(callback))
    }

    /**
     * Adapts NetManager's response and error callbacks to the gray-flag listener; requestId is
     * passed along but never used.
     */
    private class RequestCallback internal constructor(private val listener: GreyStyleFlagRequest.Callback) : NetRequestCallback<GrayStyleResponse> {

        override fun onReceiveResponse(requestId: String?, response: GrayStyleResponse?) {
            handleResponse(requestId, response);
        }

        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
            listener.onGrayDisabled()
        }

        private fun handleResponse(requestId: String?, response: GrayStyleResponse?) {
            val flag = response?.data
            // Fails closed: a null response, missing data or a false isGrayStyle() all disable the
            // style, so only an explicit true flag enables it.
            if (response == null || flag == null || !flag.isGrayStyle()) {
                listener.onGrayDisabled()
            } else {
                listener.onGrayEnabled()
            }
        }
    }
}
