package com.didi.onehybrid.api.wrapper

import com.didi.onehybrid.business.function.cache.resource.ICacheRequest

/**
 * A web view's request for a resource; it is the request the container's resource interceptors
 * answer.
 */
interface IWebResourceRequest : ICacheRequest {
    fun getUrlHost(): String?

    fun isForMainFrame(): Boolean

    fun isRedirect(): Boolean

    fun hasGesture(): Boolean

    fun getMethod(): String?

    fun getRequestHeaders(): Map<String, String>?

    /** The url's query params. */
    fun getRequestQuery(): Map<String, String>?

    fun getOriginEntity(): Any?
}
