/*
 * Wraps a platform WebResourceRequest, which may be null, forwarding its getters with null or
 * false defaults. Query parameters are parsed on demand and cached in the shared ParamPool.cache,
 * keyed by the full URL string.
 */
package com.didi.onehybrid.android.webwrapper

import android.net.Uri
import android.webkit.WebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.util.UrlUtils
import com.didi.onehybrid.util.pool.ParamPool

class WebResourceRequestImpl(
        private val origin : WebResourceRequest?
) : IWebResourceRequest {
    
    override fun getUrl(): Uri? {
        return origin?.url
    }

    override fun getUrlHost(): String? {
        return origin?.url?.host
    }

    override fun isForMainFrame(): Boolean {
        return origin?.isForMainFrame ?: false
    }

    override fun isRedirect(): Boolean {
        return origin?.isRedirect ?: false
    }

    override fun hasGesture(): Boolean {
        return origin?.hasGesture() ?: false
    }

    override fun getMethod(): String? {
        return origin?.method
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return origin?.requestHeaders
    }

    // Parsed query parameters are cached per URL string.
    override fun getRequestQuery(): Map<String, String>? {
        try {
            val url = (origin?.url ?: return null).toString()
            var query = ParamPool.cache[url]
            // An empty cached map counts as a miss, so a URL without parameters is split again on
            // every call.
            if (query == null || query.isEmpty()) {
                val urlSplit = UrlUtils.split(url)
                // Only a non-empty query part is parsed and cached; otherwise the cache lookup
                // result, null or empty, is returned.
                if (urlSplit.second != null && urlSplit.second.isNotEmpty()) {
                    val paramMap = UrlUtils.parseParams(urlSplit.second)
                    query = paramMap
                    ParamPool.cache[url] = paramMap
                }
            }
            return query
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
