package com.didi.sdk.foundation.push.didi.listener.base

/**
 * A handler of the push channel's protobuf messages, registered as a service provider.
 */
interface DiPushListener {
    fun onMessage(msgType: Int, data: ByteArray)
}
