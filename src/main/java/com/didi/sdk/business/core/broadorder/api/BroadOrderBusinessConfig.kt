package com.didi.sdk.business.core.broadorder.api

import android.app.Application

/**
 * What the broad-order layer is started with: the app.
 */
class BroadOrderBusinessConfig private constructor(val app: Application) {
    class Builder {
        private lateinit var app: Application

        fun setApp(app: Application) = apply { this.app = app }

        fun build() = BroadOrderBusinessConfig(app)
    }
}
