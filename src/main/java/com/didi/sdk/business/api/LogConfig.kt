/*
 * Gathers Logger2's settings through a Builder whose setters each return the builder, so calls
 * chain. build() copies the fields into a LogConfig whose properties cannot change afterwards, and
 * Logger2.init takes that config.
 */
package com.didi.sdk.business.api

import android.app.Application

/**
 * How Logger2 runs: the log server, who the logs belong to, and how a crash is written down.
 */
class LogConfig private constructor(
    val context: Application,
    val hotMapConfig: HotMapConfigHolder.HotMapConfig?,
    val serverUrl: String,
    val deviceId: String,
    val token: String,
    val crashMessageHandler: ((Throwable?) -> String)?
) {
    class Builder {
        /**
         * This has no default, so calling build() before setContext throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context: Application
        private var hotMapConfig: HotMapConfigHolder.HotMapConfig? = null
        /**
         * The server URL, device id and token default to empty strings rather than null when their
         * setters are never called.
         */
        private var serverUrl = ""
        private var deviceId = ""
        private var token = ""
        /**
         * If this is left null, Logger2's crash handler writes no crash line and only passes the
         * crash on.
         */
        private var crashMessageHandler: ((Throwable?) -> String)? = null

        fun setContext(context: Application) = apply { this.context = context }

        fun setHotMapConfig(config: HotMapConfigHolder.HotMapConfig?) = apply { hotMapConfig = config }

        fun setServerUrl(url: String) = apply { serverUrl = url }

        fun setDeviceId(id: String) = apply { deviceId = id }

        fun setToken(token: String) = apply { this.token = token }

        fun setCrashMessageHandler(handler: (Throwable?) -> String) = apply { crashMessageHandler = handler }

        fun build() = LogConfig(context, hotMapConfig, serverUrl, deviceId, token, crashMessageHandler)
    }
}
