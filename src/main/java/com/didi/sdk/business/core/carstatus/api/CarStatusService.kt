package com.didi.sdk.business.core.carstatus.api

/**
 * The car's status: online (taking orders) or offline, offline until the driver goes online.
 */
class CarStatusService private constructor() {
    @Volatile
    private var online = false

    fun isOnline() = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    companion object {
        private val INSTANCE = CarStatusService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
