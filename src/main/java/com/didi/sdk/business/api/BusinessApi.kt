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

    companion object {
        private val INSTANCE = BusinessApi()

        @JvmStatic
        fun get() = INSTANCE
    }
}
