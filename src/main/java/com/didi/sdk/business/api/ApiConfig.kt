package com.didi.sdk.business.api

/**
 * The API's base URL, from the host setting.
 */
class ApiConfig private constructor() {
    val baseUrl: String
        get() = HostConfig.getInstance().getHost()

    companion object {
        private val INSTANCE = ApiConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
