package com.didi.sdk.business.api

/**
 * The app's own link scheme: links on it are the app's to handle.
 */
class AppletLauncher private constructor() {
    fun getScheme() = SCHEME

    companion object {
        private const val SCHEME = "peltelindriver"
        private val INSTANCE = AppletLauncher()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
