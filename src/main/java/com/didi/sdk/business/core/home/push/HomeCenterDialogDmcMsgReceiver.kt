/*
 * Handles DMC push messages whose type is listed in getTargetMsgTypes. Each message's JSON payload
 * is logged, parsed with Gson into HomeCenterDialogModel, and handed to HomeCenterDialogWidget to
 * show.
 */
package com.didi.sdk.business.core.home.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.home.component.widgets.banner.HomeCenterDialogWidget
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.model.HomeCenterDialogMsg
import com.google.gson.Gson

class HomeCenterDialogDmcMsgReceiver: DmcDiPushListener<HomeCenterDialogMsg> {

    override fun onReceived(dmcMsg: DmcMsg<HomeCenterDialogMsg>) {
        // A message with null data or a null msgJson is dropped without logging anything.
        dmcMsg.data?.msgJson?.let {
            Logger2.getInstance().info(
                "HomeDmcDialogManager -> ",
                "homeCenterDialog dmc msgType = ${targetMsgTypes[0]}, msgJson = $it"
            )
            // If parsing fails, null is passed to show.
            HomeCenterDialogWidget.show(parseFromDmcJson(it))
        }
    }

    // Returns null when the JSON cannot be parsed
    private fun parseFromDmcJson(msg : String): HomeCenterDialogModel? {
        return try {
            // Catching Throwable swallows Gson syntax exceptions and also any Error.
            Gson().fromJson(msg, HomeCenterDialogModel::class.java)
        } catch (ignored: Throwable) {
            null
        }
    }

    override fun getTargetMsgTypes(): IntArray {
        // Exactly one type is returned, and the log line above reads index 0 of this array.
        return intArrayOf(991003);
    }
}
