/*
 * Handles pay pushes: a message whose order id is empty or matches the last recorded id is
 * dropped. Otherwise the message reaches PayMessageHandler, and every registered pay listener is
 * told the order is paid. The recorded id is companion state shared by all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayMessageHandler
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    companion object {
        private var sLastPushPayMsgOid: String = ""

        private fun validOrderId(oid: String?): Boolean {
            // Example: once order A is recorded, a second push for A returns false.
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        // Remember the oid only when it belongs to an order currently being served
        private fun refreshLatestOid(oid: String) {
            val serving = OrderServingService.getInstance()
            // An unknown order leaves the recorded id unchanged, so repeated pushes for it are not
            // filtered.
            serving.getOrderStore().getOrder(oid) ?: return
            sLastPushPayMsgOid = oid
        }

        private fun dispatchGotPaied(oid: String) {
            val payMsg = DisplayUtils.getString(R.string.has_paied)
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayStatusChanged(oid, true, payMsg)
            }
        }
    }

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // Wire.get turns a missing oid into an empty string, which validOrderId rejects.
        val oid = Wire.get(msg.oid, "")
        if (!validOrderId(oid)) return
        refreshLatestOid(oid)

        PayMessageHandler.getInstance().handle(msg)
        dispatchGotPaied(oid)
    }
}
