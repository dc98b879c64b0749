package com.didi.sdk.business.api

import android.app.Application

/**
 * A log config the host app may supply; this app supplies none, so the log init builds its own.
 */
class LogConfigProvider private constructor() {
    fun getConfig(app: Application): LogConfig? = null

    companion object {
        private val INSTANCE = LogConfigProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
