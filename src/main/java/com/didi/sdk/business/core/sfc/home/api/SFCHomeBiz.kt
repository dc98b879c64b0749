/*
 * Builds requests for the ride-sharing home screen and sends them through NetManager on the IO
 * dispatcher. Each function follows the same path: switch to Dispatchers.IO, build a NetRequest
 * with an API name, then hand it and the caller's callback to NetManager.instance.request. Most
 * requests carry a header from AppConfig and the current city_id from LocationInfo, read at call
 * time rather than cached. Responses reach the caller through the NetCallback, not through the
 * suspend function's return value.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own, so calls may run in any order and concurrently; all shared values
 * come from the AppConfig, LocationInfo and ApiParams singletons.
 */
object SFCHomeBiz {

    suspend fun getBusinessArea(
        params: Map<String, Any>,
        callback: NetCallback<SFCBusinessAreaResponse>
    ) = withContext(Dispatchers.IO) {
        // city_id is added before the caller's map, so callers supply only the extra query fields.
        val request = NetRequest.Builder().apiName("dBusinessArea")
            .header(AppConfig.instance.businessLine)
            .param("city_id", LocationInfo.instance.getCityId())
            .params(params)
            .build()
        // The function's value is whatever request returns; the parsed SFCBusinessAreaResponse
        // arrives only via callback.
        NetManager.instance.request(request, callback)
    }

    suspend fun getBusinessOrderList(
        params: Map<String, Any>,
        callback: NetCallback<SFCOrderResponse>
    ) = withContext(Dispatchers.IO) {
        // Of the requests built here, only this one uses orderLine instead of businessLine as its
        // header.
        val request = NetRequest.Builder().apiName("dBusinessOrderList")
            .header(AppConfig.instance.orderLine)
            .param("city_id", LocationInfo.instance.getCityId())
            .params(params)
            .build()
        NetManager.instance.request(request, callback)
    }

    suspend fun getDestCountyInfo(
        targetCityId: Int,
        callback: NetCallback<SFCDestCountyResponse>
    ) = withContext(Dispatchers.IO) {
        // Sends the target city together with the device's current city, latitude and longitude.
        val request = NetRequest.Builder().apiName("dGetDestCountyInfo")
            .header(AppConfig.instance.businessLine)
            .param("target_city_id", targetCityId)
            .param("city_id", LocationInfo.instance.getCityId())
            .param("lat", LocationInfo.instance.getLatitude())
            .param("lng", LocationInfo.instance.getLongitude())
            .build()
        NetManager.instance.request(request, callback)
    }

    suspend fun getSfcIndex(
        callback: NetCallback<SFCIndexResponse>
    ) = withContext(Dispatchers.IO) {
        // Takes no caller parameters; only the current city selects the index data.
        val request = NetRequest.Builder().apiName("dSfcIndex")
            .header(AppConfig.instance.businessLine)
            .param("city_id", LocationInfo.instance.getCityId())
            .build()
        NetManager.instance.request(request, callback)
    }

    /** Whether the order can still be strived for (sent with the auth params). */
    suspend fun checkStriveOrder(oid: String, callback: NetCallback<BaseNetResponse>) =
        withContext(Dispatchers.IO, CheckStriveOrderLambda(oid, callback))

    /**
     * withContext runs the passed block object on the IO dispatcher, just as it runs the inline
     * lambdas above.
     */
    suspend fun checkTravelStatus(travelId: String, callback: NetCallback<CheckTravelStatusResponse>) =
        withContext(Dispatchers.IO, CheckTravelStatusLambda(travelId, callback))

    suspend fun getTravelList(callback: NetCallback<SFCTravelResponse>) =
        withContext(Dispatchers.IO, GetTravelListLambda(callback))

    suspend fun publishTravel(params: Map<String, Any>, callback: NetCallback<SFCPublishTravelResponse>) =
        withContext(Dispatchers.IO, PublishTravelLambda(params, callback))

    /** The departure times a driver may pick to invite the order. */
    suspend fun requestPsgStartTime(oid: String, callback: NetCallback<SFCTimePickerResponse>) =
        withContext(Dispatchers.IO) {
            // Sends no AppConfig header or city_id; it sends the shared common parameters plus the
            // order id.
            val request = NetRequest.Builder().apiName("dGetSfcTimePicker")
                .params(ApiParams.instance.commonParams)
                .param("oid", oid)
                .build()
            NetManager.instance.request(request, callback)
        }
}
