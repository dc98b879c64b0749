/*
 * A single shared registry whose getter calls ConfigServiceProvider.getInstance() each time
 * instead of keeping a reference.
 */
package com.didi.sdk.business.api

/**
 * Where the app's services are found.
 */
class ServiceRegistry private constructor() {
    fun getConfigServiceProvider() = ConfigServiceProvider.getInstance()

    companion object {
        private val INSTANCE = ServiceRegistry()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
