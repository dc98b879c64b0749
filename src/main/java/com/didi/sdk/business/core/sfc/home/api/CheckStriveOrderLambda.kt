/*
 * Packages one network call as a suspend function value taking a CoroutineScope; invoking it
 * builds the request and hands it, with the stored callback, to the shared NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the "dCheckStriveOrder" request for the given order id.
 */
internal class CheckStriveOrderLambda(
    private val oid: String,
    private val callback: NetCallback<BaseNetResponse>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(cs: CoroutineScope): Any?  {
       // The base parameters come from authParams rather than commonParams, and the order id is
       // added after them.
       return NetManager.getInstance().send(
            NetRequest.Builder()
                .method("dCheckStriveOrder")
                .params(ApiParams.instance.authParams)
                .param("oid", oid)
                .build(),
            callback
        )
    }
}
