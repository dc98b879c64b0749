package com.didi.sdk.business.api

/**
 * The one setting every server the app talks to comes from: the system property `driver.host`
 * (a base URL ending in "/"), so runs and tests point the app at this machine.
 */
class HostConfig private constructor() {
    fun getHost(): String = System.getProperty(PROPERTY, DEFAULT_HOST)!!

    fun getMasHost(): String = getHost()

    fun getOmegaHost(): String = getHost()

    companion object {
        const val PROPERTY = "driver.host"
        private const val DEFAULT_HOST = "http://localhost:8080/"
        private val INSTANCE = HostConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
