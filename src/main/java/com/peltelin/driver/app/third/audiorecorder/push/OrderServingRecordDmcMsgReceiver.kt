/*
 * Listens for push messages of one type, logs each, and forwards the payload's record info to the
 * shared order cache, keyed by order id.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        Logger2.getInstance()
            .log(
                "OrderServingRecordDmcMsgReceiver -> ",
                "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}"
            )

        // Messages without a payload are logged but not forwarded.
        val recordMsg = dmcMsg.data ?: return
        OrderCache.getInstance().updateRecordInfo(
            recordMsg.orderId(),
            recordMsg.recordInfo()
        )
    }

    override fun getTargetMsgTypes() = intArrayOf(991004)
}
