/*
 * Builds one dGetTripDetail request from the app's common params and the trip's ids, then hands it
 * to NetManager; the reply goes only to the caller's callback.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Fetches a finished trip's details, its evaluation among them. */
class TripDetailRequester {
    fun requestTripDetail(oid: String, travelId: String?, needEvaluate: Boolean, isHistory: Boolean,
                          callback: NetRequestCallback<NTripDetailResponse?>) {
        // The two flags go as 1 or 0: needEvaluate true with isHistory false sends need_evaluate=1
        // and is_history=0.
        val request = NetRequest.Builder().path("dGetTripDetail").addParams(AppInfoHolder.getInstance().commonParams)
            .addParam("oid", oid).addParam("travel_id", travelId)
            .addParam("need_evaluate", if (needEvaluate) 1 else 0).addParam("is_history", if (isHistory) 1 else 0).build()
        NetManager.getInstance().send(request, callback)
    }
}
