package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.foundation.net.NetManager

/**
 * How the DRN (React Native) side is set up: the application it runs in and its params.
 */
class DRNConfig private constructor(val application: Application, val params: Params?) {
    class Builder {
        private var params: Params? = null

        fun setParams(params: Params) = apply { this.params = params }

        fun build(application: Application) = DRNConfig(application, params)
    }

    /**
     * The http client DRN pages send through, and the params of requests without and with the
     * app's common params; the params are made anew at each call.
     */
    class Params private constructor(
        val httpClient: NetManager?,
        val emptyParams: () -> Map<String, Any?>,
        val commonParams: () -> Map<String, Any?>
    ) {
        class Builder {
            var httpClient: NetManager? = null
            var emptyParams: () -> Map<String, Any?> = { emptyMap() }
            var commonParams: () -> Map<String, Any?> = { emptyMap() }

            fun build() = Params(httpClient, emptyParams, commonParams)
        }
    }
}
