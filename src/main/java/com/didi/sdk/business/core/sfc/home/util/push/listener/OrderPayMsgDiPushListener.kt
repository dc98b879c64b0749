/*
 * Turns push messages of type 303 into an OrderPaidModel that holds only the order id, then passes
 * it to the callback. Every received message is logged in full before parsing.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 已支付订单Push消息监听器
 */
class OrderPayMsgDiPushListener(private val block: (OrderPaidModel) -> Unit) : CommonDiPushListener {
    override fun getTargetMsgType(): Int {
        return 303
    }

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        // targetMsgType reads getTargetMsgType(), so every log line shows 303 next to the raw
        // payload.
        Logger2.getInstance()
            .info(TAG, "commonMsgType = $targetMsgType, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // A message without "oid" gives an empty string here and ends without calling the
            // callback.
            val orderId = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(orderId)) {
                return
            }
            block.invoke(OrderPaidModel(orderId))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.getInstance().info(TAG, "parse error")
        }
    }
}
