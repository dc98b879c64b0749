/*
 * Fans out three kinds of push messages (order cancelled, order paid, travel cancelled) from the
 * messaging service to any number of registered listeners. The three push listeners are attached
 * to the service only while at least one listener is registered. Each push callback and the manual
 * notify copy the listener set before delivering.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {

    // 订单行程推送消息监听
    interface OnTravelPushListener {
        /**
         * Default empty bodies let an implementer override only the events it cares about.
         */
        fun onReceiveOrderPaid(model: OrderPaidModel) {}
        fun onReceiveOrderCancel(model: OrderCancelModel) {}
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
    }

    // 监听对象
    private val travelPushListeners = Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    // 订单取消信息
    private val orderCancelledDiPushListener = OrderCancelledDiPushListener {
        // toList() takes a snapshot, so a listener that unregisters inside its callback does not
        // disturb this loop.
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderCancel(it)
        }
    }

    // 行程取消通知
    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(it)
        }
    }

    // 支付成功通知
    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderPaid(it)
        }
    }

    // 主动通知所有监听者行程已取消
    fun notifyTravelCancel(model: TravelCancelModel) {
        // Delivers a locally raised travel cancellation through the same fan-out as the push path.
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        // The push listeners are attached when the first listener arrives.
        if (travelPushListeners.add(listener) && travelPushListeners.size == 1) {
            MessageServiceProxy.getInstance().addDpushListener(orderCancelledDiPushListener)
            MessageServiceProxy.getInstance().addDpushListener(orderPayMsgDiPushListener)
            MessageServiceProxy.getInstance().addDpushListener(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // Runs even when the removed listener was never registered, detaching whenever the set is
        // empty.
        if (travelPushListeners.isEmpty()) {
            MessageServiceProxy.getInstance().removeDpushListener(orderCancelledDiPushListener)
            MessageServiceProxy.getInstance().removeDpushListener(orderPayMsgDiPushListener)
            MessageServiceProxy.getInstance().removeDpushListener(travelCancelMsgDiPushListener)
        }
    }

}
