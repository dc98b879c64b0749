package com.didi.sdk.business.api

import com.didi.sdk.business.api.upgrade.UpgradeConfig

/**
 * Holds the config the app's upgrades are looked up with.
 */
class UpgradeManager private constructor() {
    @Volatile
    var config: UpgradeConfig? = null
        private set

    fun setUpgradeConfig(config: UpgradeConfig) {
        this.config = config
    }

    companion object {
        private val INSTANCE = UpgradeManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
