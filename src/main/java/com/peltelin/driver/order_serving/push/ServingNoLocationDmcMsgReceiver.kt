/*
 * Listens for push messages of one type, logs each one, and, when a payload is present, records a
 * tracking event carrying that payload's order id and order status.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg

class ServingNoLocationDmcMsgReceiver : DmcDiPushListener<ServingNoLocationMsg> {
    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        Logger2.getInstance().debug("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}")
        // A message whose data is null is only logged, and no event is tracked.
        dmcMsg.data?.let { data ->
            val eventParams = mapOf(
                "oid" to data.oid,
                "order_status" to data.orderStatus
            )
            EventTracker.getInstance().trackEvent("hh_tech_serving_no_location_push_resp_ck", eventParams)
        }
    }

    /**
     * Declares the single message type this listener handles; onReceived also calls it when
     * logging.
     */
    override fun getTargetMsgTypes(): IntArray = intArrayOf(991005)
}
