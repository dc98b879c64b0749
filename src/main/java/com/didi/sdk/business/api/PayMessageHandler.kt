/*
 * Turns a pay message into a broadcast to the app's own receivers, carrying the order id and a
 * paid status.
 */
package com.didi.sdk.business.api

import android.content.Intent
import com.didi.sdk.business.api.serving.order.PayFlags
import com.didi.sdk.business.api.serving.order.ServingConstants.Intents
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq

/**
 * Tells the app's pages that an order was paid.
 */
class PayMessageHandler private constructor() {
    fun handle(msg: DriverMsgPayReq) {
        val context = ActivityStack.getInstance().appContext
        // setPackage keeps the broadcast inside this app's package. The status sent is always
        // PayFlags.PAY_DONE, whatever else the message holds.
        context.sendBroadcast(Intent(Intents.ActionNames.ACTION_GET_PAYMENT).setPackage(context.packageName)
            .putExtra(Intents.ExtraKeys.EXTRA_ORDER_ID, msg.oid)
            .putExtra(Intents.ExtraKeys.EXTRA_PAY_STATUS, PayFlags.PAY_DONE))
    }

    companion object {
        private val INSTANCE = PayMessageHandler()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
