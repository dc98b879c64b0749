/*
 * Packages the travel-status check as a suspend function value taking a CoroutineScope; each
 * invoke builds a fresh request from the common parameters plus the travel id and passes it to
 * NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "dCheckTravelStatus" request for the given travel id.
 */
internal class CheckTravelStatusLambda(
    private val travelId: String,
    private val callback: NetCallback<CheckTravelStatusResponse>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(cs: CoroutineScope): Any?  {
        // Whatever send returns becomes the lambda's result unchanged, and the stored callback is
        // handed to send as is.
        return NetManager.getInstance().send(
            NetRequest.Builder()
                .method("dCheckTravelStatus")
                .params(ApiParams.instance.commonParams)
                .param("travel_id", travelId)
                .build(),
            callback
        )
    }
}
