/*
 * Packages the travel-list request as a suspend function value taking a CoroutineScope; invoking
 * it sends a request with only the common parameters, plus the stored callback, through
 * NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "dGetTravelList" request.
 */
internal class GetTravelListLambda(
    private val callback: NetCallback<SFCTravelResponse>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(cs: CoroutineScope): Any?  {
        // No request-specific parameter is added, so each call carries only what commonParams
        // yields at that moment.
        return NetManager.getInstance().send(
            NetRequest.Builder()
                .method("dGetTravelList")
                .params(ApiParams.instance.commonParams)
                .build(),
            callback
        )
    }
}
