/*
 * Sends the ban as one dBanPassenger request carrying the app's common params and the oid; the
 * DBanResponse or error goes straight to the caller's callback.
 */
package com.peltelin.driver.order_serving.tripend.net

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.DBanResponse

/** The trip-end page's requests. */
class TripEndRequester {
    /** Bans the order's passenger from the driver's later orders. */
    fun banPassenger(oid: String?, callback: NetRequestCallback<DBanResponse>) {
        // The oid is added even when null.
        val request = NetRequest.Builder().path("dBanPassenger").addParams(AppInfoHolder.getInstance().commonParams)
            .addParam("oid", oid).build()
        NetManager.getInstance().send(request, callback)
    }
}
