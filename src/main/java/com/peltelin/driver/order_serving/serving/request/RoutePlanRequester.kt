/*
 * Sends one dQueryRoutePlanning request for a travel id. The answer comes back as
 * QueryRoutePlanningResponse, whose route_list lists the travel's stops in the order they are
 * served.
 */
package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/** Asks for the route plan of a carpool travel. */
class RoutePlanRequester {
    /**
     * The request carries the common app params plus travel_id, and NetManager delivers the answer
     * to callback.
     */
    fun requestRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse?>) {
        val request = NetRequest.Builder().path("dQueryRoutePlanning").addParams(AppInfoHolder.getInstance().commonParams)
            .addParam("travel_id", travelId).build()
        NetManager.getInstance().send(request, callback)
    }
}
