/*
 * Filters raw push-channel messages in two steps and hands parsed payloads to subclasses.
 * onMessage drops a message of another outer type and parses the rest as a PushMsg. It parses the
 * payload into T only when the inner type matches and a payload is present.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the app push messages whose payload is of its type, the payload parsed into T.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {
    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun onMessage(msgType: Int, data: ByteArray) {
        // The outer type is checked before any parsing, so the messages of other listeners cost no
        // work here.
        if (msgType != getMsgTypeEnum().value) return
        val push = wire.parseFrom(data, PushMsg::class.java)
        if (push.type == getPayloadTypeEnum().value && push.payload != null) {
            onReceived(wire, wire.parseFrom(push.payload.toByteArray(), getPayloadMsgTypeClazz()))
        }
    }

    companion object {
        /**
         * A single Wire shared by every listener and passed on to onReceived.
         */
        private val wire = Wire()
    }
}
