package com.didi.sdk.business.api

/**
 * The app's own link scheme: links on it are the app's to handle. Applets (mini programs) run in a
 * host runtime that is not here: launching one makes it the current applet and logs it.
 */
class AppletLauncher private constructor() {
    /** The url of the applet last launched. */
    @Volatile
    var currentApplet: String? = null
        private set

    fun getScheme() = SCHEME

    fun launch(url: String?) {
        if (url.isNullOrEmpty()) return
        currentApplet = url
        Logger2.getInstance().info(TAG, "launch applet $url")
    }

    companion object {
        private const val SCHEME = "peltelindriver"
        private const val TAG = "AppletLauncher"
        private val INSTANCE = AppletLauncher()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
