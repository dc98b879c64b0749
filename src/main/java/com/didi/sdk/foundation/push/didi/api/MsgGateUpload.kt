/*
 * Listens for app push message requests and decodes their raw bytes as a PushMsg. When the message
 * carries a p_id, it sends that id to the message monitor endpoint along with an arrived state and
 * the client token.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.ApiHost
import com.didi.sdk.foundation.push.JsonUtil
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * 消息送达后上传PushId
 */
@ServiceProvider(
    PushReceiveListener::class
)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {
    companion object {
        /**
         * Sent as the state value in every report.
         */
        private const val MSG_ARRIVED_PASS = 3
        /**
         * A single Wire instance is created on first use and then shared for all decoding.
         */
        private val sWire: Wire by lazy {
            Wire()
        }
    }

    private fun uploadPushId(pid: String) {
        val params = mapOf(
            "p_id" to pid,
            "state" to MSG_ARRIVED_PASS,
            "token" to PushClient.getClient().option.token
        )

        val request = NetRequest.Builder()
            .method(NetRequestType.GET)
            .baseUrl(
                NetManager.buildBaseUrl(ApiHost.getHost())
            )
            .path("/server/msgmonitor/update")
            .body(JsonUtil.toJson(params))
            .build()

        NetManager.getInstance().send(request, null)
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // runCatching turns a decoding failure into null, so malformed bytes are skipped
            // without throwing and no upload happens.
            runCatching {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            }.getOrNull()?.let {
                // Messages that have no p_id send no report.
                if (it.p_id != null) {
                    uploadPushId(it.p_id.toString())
                }
            }
        }
    }

    /**
     * The key is built from the same message type that onReceive checks.
     */
    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }
}
