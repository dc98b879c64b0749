/*
 * Fixes the three type keys the base listener filters and parses by, so that subclasses get only
 * paid-order pushes, already parsed into DriverMsgPayReq.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Takes the pushes that an order was paid.
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDriverMsgPayReq

    /**
     * onReceived gets the payload parsed as this class.
     */
    final override fun getPayloadMsgTypeClazz() = DriverMsgPayReq::class.java
}
