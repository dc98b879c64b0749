package com.didi.sdk.business.api

/**
 * The driver-info service: who is told of each login change (kept by DriverInfoHolder).
 */
class DriverInfoServiceManager private constructor() {
    fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        DriverInfoHolder.getInstance().addListener(listener)
    }

    companion object {
        private val INSTANCE = DriverInfoServiceManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
