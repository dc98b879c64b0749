/*
 * Keeps the last PassportConfig passed to register. It stays null until then, and each later call
 * replaces it.
 */
package com.didi.sdk.business.api

/**
 * Holds the passport config registered at start.
 */
class PassportRegistry private constructor() {
    @Volatile
    var config: PassportConfig? = null
        private set

    fun register(config: PassportConfig) {
        this.config = config
    }

    companion object {
        private val INSTANCE = PassportRegistry()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
