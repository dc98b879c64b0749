package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.HostConfig

/**
 * One API request: a path under the API host, sent as a form POST of its params with its
 * headers.
 */
class NetRequest private constructor(
    val url: String,
    val params: Map<String, Any?>,
    val headers: Map<String, Any?> = emptyMap()
) {

    class Builder {
        private var path = ""
        private val params = LinkedHashMap<String, Any?>()

        fun path(path: String) = apply { this.path = path }

        fun addParam(key: String, value: Any?) = apply { params[key] = value }

        fun addParams(params: Map<String, Any?>) = apply { this.params.putAll(params) }

        fun build() = NetRequest(HostConfig.getInstance().getHost() + path, LinkedHashMap(params))
    }
}
