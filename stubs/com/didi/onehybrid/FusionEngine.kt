// Stand-in for the maker's hybrid web container engine (FusionKit), which no registry serves: it
// keeps its config and the bridge modules registered by name, and answers a web view's resource
// requests through the container's interceptors (the offline packages) before the network.
package com.didi.onehybrid

import android.webkit.WebResourceResponse
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resourceintercept.RealResourceChain
import com.didi.onehybrid.offline.OfflineBundleInterceptor
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap

object FusionEngine {
    val config = Config()
    private val modules = ConcurrentHashMap<String, Class<*>>()
    private val interceptors = listOf<WebResourceInterceptor>(OfflineBundleInterceptor())

    fun registerModule(name: String, module: Class<*>) {
        modules[name] = module
    }

    /** The bridge module registered under the name; null when none is. */
    fun getModule(name: String): Class<*>? = modules[name]

    /**
     * The interceptors' answer to a web view's request; null lets the web view load it itself. A
     * resource's statusCode is its source (offline, cache, ...), so the answer is a plain 200.
     */
    fun intercept(request: ICacheRequest): WebResourceResponse? {
        val resource = RealResourceChain(interceptors, 0, request).proceed(request) as CacheWebResource? ?: return null
        val headers = resource.responseHeaders.orEmpty().mapValues { it.value.orEmpty() }
        return WebResourceResponse(resource.mimeType, resource.encoding, 200, "OK", headers,
            ByteArrayInputStream(resource.data ?: ByteArray(0)))
    }

    class Config {
        /** How many web resources the memory cache keeps. */
        var cacheSize = 32
    }
}
