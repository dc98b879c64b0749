/*
 * Turns broad-order push messages into calls on the shared manager and holder. A new-order message
 * is converted and dispatched. Cancel and grab-result messages reach the holder's listeners only
 * when they name the order it holds. Every result goes through deliverPush, so whether the held
 * order is also dropped depends on the cache switch.
 */
package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCallbacks
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStrivenDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

// The broad-order pushes, found by the message service through META-INF/services: a new order is
// dispatched; a result for the held order goes to its listeners.

private fun deliver(oid: String?, event: (BroadOrderCallbacks.Listener) -> Unit) =
    BroadOrderManager.getInstance().getOrderHolder().deliverPush(oid ?: "") { event(it) }

/**
 * Builds the grab result a push carries: the order id, the text to speak, and the push's message
 * as errmsg.
 */
private fun result(oid: String?, tts: String?, msg: String?) =
    BroadOrderStriveResult(oid).apply { this.tts = tts; errmsg = msg }

@ServiceProvider(DiPushListener::class)
class BroadOrderPushReceiver : BroadOrderDiPushListener() {
    /**
     * Replaces the held order; the holder resets its finished flag only when the new order is a
     * different object.
     */
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) =
        BroadOrderManager.getInstance().dispatchOrder(BroadOrder.from(msg))
}

@ServiceProvider(DiPushListener::class)
class OrderCancelledPushReceiver : OrderCancelledDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {
        // The cancellation keeps its own type, so listeners get onOrderCanceledPush rather than a
        // strive result.
        val cancelled = BroadOrderResultCancelled(Wire.get(msg.oid, ""), msg.tts, msg.msg)
        deliver(msg.oid) { it.onOrderCanceledPush(cancelled) }
    }
}

@ServiceProvider(DiPushListener::class)
class OrderStriveFailPushReceiver : OrderStriveFailDiPushListener() {
    /**
     * A failed grab reported by push reaches the same onStriveFailed as a failed grab request.
     */
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) =
        result(msg.oid, msg.tts, msg.msg).let { r -> deliver(msg.oid) { it.onStriveFailed(r) } }
}

@ServiceProvider(DiPushListener::class)
class OrderStriveSucceedPushReceiver : OrderStriveSucceedDiPushListener() {
    /**
     * Success by push and success by the grab request's errno 0 both end in onStriveSucceed.
     */
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) =
        result(msg.oid, msg.tts, msg.msg).let { r -> deliver(msg.oid) { it.onStriveSucceed(r) } }
}

@ServiceProvider(DiPushListener::class)
class OrderStrivenPushReceiver : OrderStrivenDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) =
        result(msg.oid, msg.tts, msg.msg).let { r -> deliver(msg.oid) { it.onOrderStrived(r) } }
}
