package com.didi.sdk.business.api

/**
 * Entry of the map business SDK: holds the config it was started with.
 */
class BusinessApi private constructor() {
    @Volatile
    var config: SdkConfig? = null
        private set

    fun init(config: SdkConfig) {
        this.config = config
    }

    /** The params every API request carries. */
    val commonParams: Map<String, Any?>
        get() = AppInfoHolder.getInstance().commonParams

    /** The API host, from the host setting. */
    val host: String
        get() = HostConfig.getInstance().getHost()

    companion object {
        private val INSTANCE = BusinessApi()

        @JvmField
        val instance = INSTANCE

        @JvmStatic
        fun get() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
