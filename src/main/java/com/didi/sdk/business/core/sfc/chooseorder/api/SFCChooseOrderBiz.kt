/*
 * Sends three network requests about one travel, each keyed by travel_id: loading the choose-order
 * page, fetching pre-cancel information, and cancelling. Each method switches to the IO
 * dispatcher, builds a NetRequest from the shared common parameters plus its own, and passes it
 * with the caller's callback to NetManager. Results reach the caller only through that callback,
 * since the functions return Unit.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state; each call reads common parameters and location from their singletons when it
 * builds the request.
 */
object SFCChooseOrderBiz {
    suspend fun getSfcChooseOrderPage(travelId: String,
                                      callback: NetRequestCallback<SFCChooseOrderResponse>) {
        withContext(Dispatchers.IO) {
            // City and coordinates are read inside the IO block, so they reflect the position when
            // the block runs.
            val request = NetRequest.Builder()
                    .setApi("dGetSfcChooseOrderPage")
                    .addParams(BusinessApi.getInstance().commonParams)
                    .addParam("travel_id", travelId)
                    .addParam("city_id", LocationInfo.getInstance().getCityId())
                    .addParam("lat", LocationInfo.getInstance().getLat())
                    .addParam("lng", LocationInfo.getInstance().getLng())
                    .build()
            // The function resumes once execute returns, and whether the response has arrived by
            // then depends on NetManager, so handle completion in the callback.
            NetManager.getInstance().execute(request, callback)
        }
    }

    suspend fun getPreCancelTravelInfo(travelId: String,
                                       callback: NetRequestCallback<SFCPreCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                    .setApi("dGetPreCancelTravelInfo")
                    .addParams(BusinessApi.getInstance().commonParams)
                    .addParam("travel_id", travelId)
                    .build()
            NetManager.getInstance().execute(request, callback)
        }
    }

    suspend fun cancelTravel(travelId: String,
                             callback: NetRequestCallback<SFCCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                    .setApi("dCancelTravel")
                    .addParams(BusinessApi.getInstance().commonParams)
                    .addParam("travel_id", travelId)
                    .build()
            NetManager.getInstance().execute(request, callback)
        }
    }
}
