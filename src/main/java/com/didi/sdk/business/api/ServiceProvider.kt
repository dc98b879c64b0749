package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.business.api.upgrade.UpgradeConfig

/**
 * Configs a host app may supply in place of the built-in ones; this app supplies none.
 */
class ServiceProvider private constructor() {
    fun getOmegaConfig(app: Application): OmegaConfig? = null

    fun createUpgradeConfig(app: Application): UpgradeConfig? = null

    companion object {
        private val INSTANCE = ServiceProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
