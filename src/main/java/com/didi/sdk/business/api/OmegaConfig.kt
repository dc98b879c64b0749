/*
 * Holds the event-tracking setup, built by chained Builder setters. The Provider hands over the
 * company id, the package names and the token when asked.
 */
package com.didi.sdk.business.api

import android.app.Application

/**
 * How events are tracked: the collection hosts, and who the events belong to.
 */
class OmegaConfig private constructor(
    val app: Application,
    val masHost: String,
    val omegaHost: String,
    val provider: Provider?
) {
    interface Provider {
        fun getCompanyId(): String

        fun getPackageName(): String

        fun getVirtualPackageName(): String

        fun getToken(): String
    }

    class Builder {
        /**
         * This has no default, so build() before setApp throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * The hosts default to empty strings and the provider to null when their setters are not
         * called.
         */
        private var masHost = ""
        private var omegaHost = ""
        private var provider: Provider? = null

        fun setApp(app: Application) = apply { this.app = app }

        fun setMasHost(host: String) = apply { masHost = host }

        fun setOmegaHost(host: String) = apply { omegaHost = host }

        fun setProvider(provider: Provider) = apply { this.provider = provider }

        fun build() = OmegaConfig(app, masHost, omegaHost, provider)
    }
}
