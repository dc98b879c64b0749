/*
 * Builds a request named dGetDestCity from the current city id and coordinates, then passes it
 * with the caller's callback to the network manager on the IO dispatcher.
 */
package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCSelectCityBiz {

    /**
     * 获取到达城市信息
     */
    suspend fun getDestCity(callback: NetRequestCallback<SFCDestCityResponse>) {
        // The result reaches callback and is not returned, and the caller stays suspended until
        // sendRequest returns.
        withContext(Dispatchers.IO) {
            // City id, lat and lng are read from the LocationInfo singleton on each call, so they
            // hold whatever it stores at that moment.
            val params = NetRequest.Builder()
                .setName("dGetDestCity")
                .setBaseUrl(BusinessApi.instance.host)
                .addParam("city_id", LocationInfo.instance.cityId)
                .addParam("lat", LocationInfo.instance.lat)
                .addParam("lng", LocationInfo.instance.lng)
                .build()
            NetManager.instance.sendRequest<SFCDestCityResponse>(params, callback)
        }
    }
}
