/*
 * Handles push messages of type 3300 by reading "travel_id" and "text" from one parsed JSONObject
 * and passing them as a TravelCancelModel to the callback. Each raw message is logged before
 * parsing, and messages without a travel id are ignored.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 行程取消消息监听器
 */
class TravelCancelMsgDiPushListener(private val block: (TravelCancelModel) -> Unit) : CommonDiPushListener {
    override fun getTargetMsgType(): Int {
        // 行程取消
        return 3300
    }

    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        Logger2.getInstance()
            .info(TAG, "commonMsgType = $targetMsgType, data = $msg")
        parseFromPushMsg(msg)
    }


    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // Parsed once and reused for both fields; a malformed payload throws here and goes to
            // the catch below.
            val jsonObject = JSONObject(msg)
            val travelId = jsonObject.optString("travel_id")
            // text is read before the travel id check, and an empty text still yields a model as
            // long as travel_id is present.
            val text = jsonObject.optString("text")
            if (StringUtils.isEmpty(travelId)) {
                return
            }
            block.invoke(
                TravelCancelModel(
                    travelId,
                    text
                )
            )
        } catch (e: Exception) {
            // Only a fixed message is logged here, without the exception or a stack trace.
            Logger2.getInstance().info(TAG, "parse error")
        }
    }

}
