/*
 * Ties the base listener to DriverOrderCancelledReq pushes by fixing their message type, payload
 * type and payload class; subclasses supply the rest.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>(){
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    /**
     * The returned class must match the generic argument given to AbsNormalDiPushListener, and the
     * Class<DriverOrderCancelledReq> return type makes the compiler check this.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq>  = DriverOrderCancelledReq::class.java
}
