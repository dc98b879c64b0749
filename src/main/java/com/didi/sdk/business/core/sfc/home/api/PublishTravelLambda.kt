/*
 * Packages travel publishing as a suspend function value taking a CoroutineScope; invoking it
 * builds one request from the common parameters, the current city and coordinates, and the
 * caller's map, then sends it with the stored callback through NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "dPublishTravel" request with the current city and location plus the given params.
 */
internal class PublishTravelLambda(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCPublishTravelResponse>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(cs: CoroutineScope): Any?  {
        // City and coordinates are read from LocationInfo when invoke runs, not when the object is
        // built, and the caller's params are added after them.
        return NetManager.getInstance().send(
            NetRequest.Builder()
                .method("dPublishTravel")
                .params(ApiParams.instance.commonParams)
                .param("city_id", LocationInfo.instance.cityId)
                .param("lat", LocationInfo.instance.lat)
                .param("lng", LocationInfo.instance.lng)
                .params(params)
                .build(),
            callback
        )
    }
}
