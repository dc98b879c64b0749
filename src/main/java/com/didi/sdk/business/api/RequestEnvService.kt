package com.didi.sdk.business.api

/**
 * Where the driver API lives, under the host setting.
 */
class RequestEnvService private constructor() {
    fun getApiV1DriverUrl() = HostConfig.getInstance().getHost() + "api/v1/driver/"

    companion object {
        private val INSTANCE = RequestEnvService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
