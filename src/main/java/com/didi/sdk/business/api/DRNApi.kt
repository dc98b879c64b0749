package com.didi.sdk.business.api

import com.didi.drn.DRNApplicationHolder
import com.didi.drn.bundle.params.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.DRNBundleManager

/**
 * Starts the DRN (React Native) side: the application its runtime runs in, and the bundle manager
 * with the app's params (the brand's app id as the access key id, the rest from the config's
 * common params at each call).
 */
class DRNApi private constructor() {
    /** The config DRN was started with; null before. */
    @Volatile
    var config: DRNConfig? = null
        private set

    fun init(config: DRNConfig) {
        this.config = config
        DRNApplicationHolder.setApplication(config.application)
        val params = { config.params?.commonParams?.invoke().orEmpty() }
        DRNBundleManager.init(config.application, BundleSDKParamsImpl(object : BundleManagementModuleConfig {
            override val accessKeyId get() = HotMapConfigHolder.getInstance().appId.toIntOrNull() ?: 0
            override val appVersion get() = params()["app_version"]?.toString().orEmpty()
            override val cityId get() = params()["city_id"]?.toString()?.toIntOrNull() ?: 0
            override val extraParams get() = params().toMutableMap()
            override val token get() = params()["token"]?.toString().orEmpty()
        }))
    }

    companion object {
        private val INSTANCE = DRNApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
