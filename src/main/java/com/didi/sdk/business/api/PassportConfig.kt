package com.didi.sdk.business.api

import android.app.Application

/**
 * How the passport runs: partly authorised (privacy terms not yet agreed) or fully.
 */
class PassportConfig private constructor(val app: Application, val isPartialAuthorized: Boolean) {
    class Builder {
        private var partialAuthorized = false

        fun setPartialAuthorized(partialAuthorized: Boolean) = apply { this.partialAuthorized = partialAuthorized }

        fun build(app: Application) = PassportConfig(app, partialAuthorized)
    }
}
