package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.messaging.MessageServiceProxy

/**
 * Whether the push channel is connected now.
 */
object PushConnectionState {
    @JvmStatic
    fun isConnected() = MessageServiceProxy.getInstance().isConnected
}
