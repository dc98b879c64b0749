package com.didi.sdk.business.api

import android.app.Application

/**
 * Where and for whom toggles are fetched: the toggle server, the namespace, and the request
 * params, built anew by paramsProvider on each fetch.
 */
class ApolloConfig private constructor(
    val context: Application,
    val baseUrl: String,
    val namespace: String,
    val paramsProvider: () -> MutableMap<String, Any?>
) {
    class Builder {
        private lateinit var context: Application
        private var baseUrl = ""
        private var namespace = ""
        private var paramsProvider: () -> MutableMap<String, Any?> = { mutableMapOf() }

        fun context(context: Application) = apply { this.context = context }

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun namespace(namespace: String) = apply { this.namespace = namespace }

        fun paramsProvider(provider: () -> MutableMap<String, Any?>) = apply { paramsProvider = provider }

        fun build() = ApolloConfig(context, baseUrl, namespace, paramsProvider)
    }
}
