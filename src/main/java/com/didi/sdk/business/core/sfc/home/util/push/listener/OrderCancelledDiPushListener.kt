/*
 * Turns push messages of type 13 into an OrderCancelModel and hands it to the callback given at
 * construction. Messages with no "oid" are dropped, and parse failures are logged rather than
 * thrown.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 订单取消消息监听者
 */
class OrderCancelledDiPushListener(private val block: (OrderCancelModel) -> Unit) : CommonDiPushListener {

    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }

    override fun getTargetMsgType() = 13


    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // optString returns an empty string for a missing key, so the check below catches both
            // a missing and a blank order id.
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) {
                return
            }
            // The message is parsed once per field read; only oid is required, so an empty text or
            // tts still builds a model.
            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")
            block.invoke(OrderCancelModel(oid, text, tts))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.getInstance().info(TAG, "parse passenger cancel err")
        }
    }
}
