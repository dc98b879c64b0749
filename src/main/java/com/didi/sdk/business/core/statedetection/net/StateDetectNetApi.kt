/*
 * Builds the state-detection requests, each carrying the common params, and sends them through
 * NetManager. detect and updateDriverFeature report through a caller's callback. The two card
 * getters suspend in await until NetManager answers.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The state-detection requests; the detection's result comes back as a push. */
class StateDetectNetApi {
    /**
     * Sends only the API name and the common params. The callback gets the bare response.
     */
    fun detect(callback: NetRequestCallback<BaseNetResponse>) = NetManager.getInstance().send(request("dStateDetect"), callback)

    /** The order-selector card; throws when the request fails. */
    suspend fun getCyborgOrder(): StateDetectSelectorOrderListResponse? = await(request("dGetCyborgOrder"))

    /** The hot-map recommendation card; throws when the request fails. */
    suspend fun getHotMapRecommend(): StateDetectHotMapRecommendResponse? = await(request("dGetHotMapRecommend"))

    /**
     * Gson turns the list into a JSON array string sent as the features param. A null list becomes
     * an empty one, so "[]" is sent.
     */
    fun updateDriverFeature(features: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) =
        NetManager.getInstance().send(NetRequest.Builder().api("dUpdateDriverFeature").addParams(ApiParams.instance.commonParams)
            .addParam("features", Gson().toJson(features.orEmpty())).build(), callback)

    /**
     * The API name plus the common params, shared by every request except updateDriverFeature's,
     * which adds a param.
     */
    private fun request(api: String) = NetRequest.Builder().api(api).addParams(ApiParams.instance.commonParams).build()

    /**
     * reified T lets each getter pick its response type for the NetCallback. The coroutine stays
     * suspended until one of the two callbacks resumes it.
     */
    private suspend inline fun <reified T> await(request: NetRequest): T? = suspendCancellableCoroutine { continuation ->
        NetManager.getInstance().send(request, object : NetCallback<T> {
            // A null response resumes with null, which is why the getters return nullable types.
            override fun onReceiveResponse(id: String?, response: T?) = continuation.resume(response)

            // For id "a", errno 1 and errmsg "busy", the message reads "a: 1 busy". A null error
            // prints null for both parts.
            override fun onReceiveError(id: String?, error: BaseNetResponse?) =
                continuation.resumeWithException(IOException("$id: ${error?.errno} ${error?.errmsg}"))
        })
    }
}
