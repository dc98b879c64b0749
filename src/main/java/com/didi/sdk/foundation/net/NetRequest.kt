package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import java.io.File

/**
 * One API request: a path under a base URL (the API host unless given), its params and headers,
 * and an optional JSON body, sent as its method says.
 */
class NetRequest private constructor(
    val url: String,
    val method: NetRequestType,
    val params: Map<String, Any?>,
    val headers: Map<String, Any?>,
    val body: String?,
    val files: Map<String, File>,
    val tag: String?
) {
    /** The thread the callback is called on: the main thread unless WORKER (OkHttp's). */
    var threadType = ThreadType.MAIN
        private set

    class Builder {
        private var baseUrl: String? = null
        private var path = ""
        private var method = NetRequestType.POST
        private var body: String? = null
        private val params = LinkedHashMap<String, Any?>()
        private val files = LinkedHashMap<String, File>()
        private val headers = LinkedHashMap<String, Any?>()
        private var tag: String? = null
        private var threadType = ThreadType.MAIN

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun url(url: String) = baseUrl(url)

        fun setBaseUrl(baseUrl: String) = baseUrl(baseUrl)

        fun path(path: String) = apply { this.path = path }

        /** The API method, a path under the base URL. */
        fun method(apiMethod: String) = path(apiMethod)

        fun setApi(apiMethod: String) = path(apiMethod)

        fun apiName(apiMethod: String) = path(apiMethod)

        fun setName(apiMethod: String) = path(apiMethod)

        fun api(apiMethod: String) = path(apiMethod)

        fun method(type: NetRequestType) = apply { method = type }

        fun body(json: String) = apply { body = json }

        fun setUrl(url: String) = url(url)

        fun setHost(host: String) = baseUrl(host)

        fun setThreadType(type: ThreadType) = apply { threadType = type }

        fun setType(type: NetRequestType) = method(type)

        /** NetManager keeps no cache, so there is none to switch off. */
        fun setCache(@Suppress("UNUSED_PARAMETER") cache: Boolean) = this

        /** The id the callback is given in place of the URL. */
        fun setTag(tag: String) = apply { this.tag = tag }

        /** A file sent as a part of a multipart POST, beside the params. */
        fun addFile(key: String, file: File) = apply { files[key] = file }

        fun addParam(key: String, value: Any?) = apply { params[key] = value }

        fun param(key: String, value: Any?) = addParam(key, value)

        fun addParams(params: Map<String, Any?>) = apply { this.params.putAll(params) }

        fun params(params: Map<String, Any?>) = addParams(params)

        /** The business line the gateway routes the request to, sent as the "businessLine" header. */
        fun header(businessLine: String) = apply { headers["businessLine"] = businessLine }

        /** NetManager signs no request, so there is no signing to switch off. */
        fun setNeedSign(@Suppress("UNUSED_PARAMETER") needSign: Boolean) = this

        /** The signed-in driver's session token, sent as the "token" param. */
        fun setToken(token: String?) = addParam("token", token)

        fun build() = NetRequest((baseUrl ?: HostConfig.getInstance().getHost()) + path, method,
            LinkedHashMap(params), LinkedHashMap(headers), body, LinkedHashMap(files), tag).also { it.threadType = threadType }
    }
}
