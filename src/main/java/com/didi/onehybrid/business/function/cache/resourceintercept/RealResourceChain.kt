/*
 * Runs a list of interceptors in order, with each chain object remembering its position. proceed
 * hands the current interceptor a new chain for the next position that carries the given request.
 * The interceptor may call proceed on it to continue, or return a resource itself. Past the end of
 * the list the result is null.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog
import java.io.IOException

class RealResourceChain(private val interceptors: List<WebResourceInterceptor>
                        , private val index: Int, request: ICacheRequest) : WebResourceInterceptor.Chain {

    private val request: ICacheRequest = request
    private val TAG = "RealResourceChain"

    @Throws(IOException::class)
    override fun proceed(request: ICacheRequest): ICacheWebResource? {
        // With two interceptors, the chain at index 2 ends the walk and returns null.
        return if (index >= interceptors.size) {
            null
        } else {
            val chain = RealResourceChain(interceptors, index + 1, request)
            val interceptor = interceptors[index]
            FusionLog.log(TAG, "Chain--- ${interceptor::class.java.name} proceed start ...")
            val result = interceptor.intercept(chain)
            FusionLog.log(TAG, "Chain--- ${interceptor::class.java.name} proceed end ,response is null ${result == null} ...")
            result
        }
    }

    override fun request(): ICacheRequest {
        return this@RealResourceChain.request
    }

}
