package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

/**
 * One link of the chain that answers a web view's resource request: it answers it, or hands it on
 * with chain.proceed.
 */
interface WebResourceInterceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?

    interface Chain {
        /** The answer of the interceptors after this link; null when none answers. */
        @Throws(IOException::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?

        fun request(): ICacheRequest
    }
}
